/*
 * Three stability levels: STABLE plus two separately named unstable kinds.
 */
package unnamed

enum class StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
