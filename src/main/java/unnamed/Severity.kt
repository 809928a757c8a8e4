/*
 * Three severity levels, declared in the order WARNING, ERROR, HIDDEN.
 */
package unnamed

enum class Severity {
    WARNING,

    ERROR,

    HIDDEN;
}
