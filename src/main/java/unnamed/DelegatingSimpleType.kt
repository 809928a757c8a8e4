package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as ViewItem
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScopeRef
import kotlin.reflect.jvm.internal.impl.types.KotlinType as BaseType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as TypeConstructorRef
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as SpecWrapper
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner as TypeRefiner

/**
 * Forwards constructor, arguments, nullability, member scope and annotations to delegate.
 */
abstract class DelegatingSimpleType : SimpleType() {
    protected abstract val delegate: SimpleType

    override fun getConstructor(): TypeConstructorRef
        = delegate.constructor

    override fun getArguments(): List<SpecWrapper>
        = delegate.arguments

    override fun isMarkedNullable(): Boolean
        = delegate.isMarkedNullable

    override fun getMemberScope(): MemberScopeRef
        = delegate.memberScope
    override fun getAnnotations(): ViewItem
        = delegate.annotations

    abstract fun createRefinedType(delegate: SimpleType): DelegatingSimpleType

    /**
     * Wraps the refined delegate in a new instance. The cast throws if refine returns null or a
     * non-SimpleType.
     */
    override fun refine(kotlinTypeRefiner: TypeRefiner): SimpleType {
        val refinedDelegate: BaseType? = kotlinTypeRefiner.refineType(delegate)
        return createRefinedType(refinedDelegate as SimpleType)
    }

}
