package unnamed

/**
 * User actions reported to the feed's action log; [code] is the action name in the request path.
 */
enum class ActionType(val code: String) {
    CLICK("click"),
    SHOW("show");

    /**
     * Same value as code; both name the action in the request path.
     */
    val actionName get() = code
}
