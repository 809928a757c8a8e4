package unnamed

/**
 * How nullable a type is, with one flexible state besides the two definite ones.
 */
enum class TypeNullability {

    /** Force flexibility: the type may or may not be nullable. */
    FORCE_FLEXIBILITY,

    /** Definitely nullable. */
    NULLABLE,

    /** Definitely not nullable. */
    NOT_NULL;
}
