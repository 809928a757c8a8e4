/*
 * Maps each declared type parameter of from, by position, onto the default type of the matching
 * parameter of to.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeParameterMapper {
    @JvmStatic
    fun map(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
        val sourceGenericTypeParameters = from.declaredTypeParameters
        val targetGenericTypeParameters = to.declaredTypeParameters
        // zip stops at the shorter list, so two source parameters and one target parameter give a
        // one-entry map.
        val linkedHashMap = sourceGenericTypeParameters.map { it.typeConstructor }
            .zip(
                targetGenericTypeParameters.map {
                    TypeUtilsKt.asTypeProjection(it.defaultType)
                }
            )
            .toMap()
        return TypeConstructorSubstitution.createByConstructorsMap(
            linkedHashMap
        )
    }
}
