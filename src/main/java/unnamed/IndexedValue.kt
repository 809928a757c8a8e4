package unnamed

/**
 * Holds a value together with its index. Equality and copy come from the data class.
 */
public data class IndexedValue<out T>(
    /** The index of the value. */
    public val index: Int,
    /** The value. */
    public val value: T
)
