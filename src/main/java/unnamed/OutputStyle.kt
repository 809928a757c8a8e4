/*
 * Lists the three output styles a caller can choose from.
 */
package unnamed

public enum class OutputStyle {
    PRETTY,

    DEBUG,

    NONE,
}
