package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as TypeParameterOwner
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as ConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as TypeProjections

object TypeParameterMapper {
    @JvmStatic
    fun map(from: TypeParameterOwner, to: TypeParameterOwner): ConstructorSubstitution {
        val sourceGenericTypeParameters = from.declaredTypeParameters
        val targetGenericTypeParameters = to.declaredTypeParameters
        // Pairs parameters by position; zip stops at the shorter list, so extra parameters on
        // either owner stay unmapped.
        val linkedHashMap = sourceGenericTypeParameters.map { it.typeConstructor }
            .zip(
                targetGenericTypeParameters.map {
                    TypeProjections.asTypeProjection(it.defaultType)
                }
            )
            .toMap()
        return ConstructorSubstitution.createByConstructorsMap(
            linkedHashMap
        )
    }
}
