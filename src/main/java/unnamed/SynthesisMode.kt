/*
 * Lists three selectable modes, from ALL through ONLY_NON_SYNTHESIZED to NONE.
 */
package unnamed

enum class SynthesisMode {
    ALL,

    ONLY_NON_SYNTHESIZED,

    NONE
}
