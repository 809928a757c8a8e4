/*
 * Intersects a list of Kotlin types. An empty list fails, one type returns itself, and longer
 * lists map each type to itself or, if flexible, to its delegate. An error input gives an error
 * type. A flexible input gives a flexible result bounded by the intersection of the mapped types
 * and of the upper bounds.
 */
package unnamed

fun intersectTypes(types: List<KotlinType>): KotlinType = when (types.size) {
    0 -> error("Expected some types")
    1 -> types.single()
    else -> {
        var hasErrorType = false
        var hasFlexible = false

        val intersectedTypes = types.map {
            hasErrorType = hasErrorType || ErrorTypes.isErrorType(it)
            when (it) {
                is ClassDescriptor -> it
                is FlexibleType -> {
                    hasFlexible = true
                    // A flexible error type is returned at once, before the combined error type is
                    // built.
                    if (ErrorTypes.isErrorType(it)) return it
                    it.delegate()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        when {
            // Any error-type input yields an error type that names all the inputs.
            hasErrorType ->
                ErrorTypeFactory.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())

            !hasFlexible -> IntersectionTypeConstructors.intersect(intersectedTypes)

            else ->
                KotlinTypeFactory.flexibleType(
                    IntersectionTypeConstructors.intersect(intersectedTypes),
                    IntersectionTypeConstructors.intersect(
                        types.map<KotlinType, KotlinType> { it.upperIfFlexible() }
                    )
                )
        }
    }
}
