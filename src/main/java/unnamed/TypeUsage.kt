/*
 * Carries how a type is used, its type parameters and its annotations as public fields that may be
 * null. In this class the open accessors, withTypeArgument and hashCode all throw, so only the
 * fields give values unless a subclass overrides them.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.TypeUsage as UsageKind

open class TypeUsage(
    @JvmField val howThisTypeIsUsed: UsageKind,
    @JvmField val typeArguments: Set<TypeParameter>?,
    @JvmField val annotations: Annotations?
) {
    // 基类不提供实现，调用即抛出异常
    open fun getAnnotations(): Annotations? = throw NullPointerException()

    open fun getUsage(): UsageKind = throw NullPointerException()

    open fun getTypeArguments(): Set<TypeParameter>? = throw NullPointerException()

    open fun withTypeArgument(typeArgument: TypeParameter): TypeUsage = throw NullPointerException()

    override fun hashCode(): Int = throw NullPointerException()
}
