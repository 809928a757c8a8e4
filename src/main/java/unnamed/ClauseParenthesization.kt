/*
 * Three modes, each setting whether a clause is parenthesized and whether it always is.
 */
package unnamed

enum class ClauseParenthesization(
    val parenthesized: Boolean = false,
    val alwaysParenthesized: Boolean = false
) {
    NO_ARGUMENTS,
    UNLESS_EMPTY(parenthesized = true),
    ALWAYS_PARENTHESIZED(parenthesized = true, alwaysParenthesized = true)
}
