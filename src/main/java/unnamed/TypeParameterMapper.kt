package unnamed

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
                    TypeProjections.toProjection(it.defaultType)
                }
            )
            .toMap()
        return ConstructorSubstitution.create(
            linkedHashMap
        )
    }
}
