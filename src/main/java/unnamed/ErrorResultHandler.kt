package unnamed

class ErrorResultHandler(val target: Target2) : ResultBase() {
    /**
     * This result always reports ERROR severity, regardless of its target.
     */
    override val status: Severity
        get() = Severity.ERROR
}
