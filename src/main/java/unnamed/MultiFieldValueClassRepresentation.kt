/*
 * Holds a value class's underlying property names paired with their types. Construction fails with
 * IllegalArgumentException when two entries share a name, because the map built from the list then
 * ends up smaller than the list.
 */
package unnamed

class MultiFieldValueClassRepresentation<Type : KotlinType> constructor(
    override val underlyingPropertyNamesToTypes: List<ApiResult<Name, Type>>
) : ValueClassRepresentation<Type>() {
    private val map = underlyingPropertyNamesToTypes.toMap()

    init {
        if (map.size != underlyingPropertyNamesToTypes.size)
            throw IllegalArgumentException("Some properties have the same names")
    }

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
}
