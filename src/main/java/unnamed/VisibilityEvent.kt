/*
 * Visibility event kinds, each paired with its string code.
 */
package unnamed

enum class VisibilityEvent(val code: String){
    ON_UPDATE("0"), ON_SHOW("2"), ON_HIDE("3")
}
