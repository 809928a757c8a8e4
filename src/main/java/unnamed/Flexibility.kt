/*
 * Three values: inflexible, and the upper or lower bound of a flexible type.
 */
package unnamed

internal enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;
}
