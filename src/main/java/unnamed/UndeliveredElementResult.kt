package unnamed

/**
 * A [PendingSend] that hands its element to [onUndeliveredElement]
 * once [tryResume] of the base class succeeds.
 */
class UndeliveredElementResult<E : Any?>(
    pollResult: E,
    cont: ResumableContinuation<Unit>,
    private val onUndeliveredElement: (E) -> Unit
) : PendingSend<E>(pollResult, cont) {
    /**
     * The handler runs only after the base resume succeeds; a failed resume never reports the
     * element.
     */
    override fun tryResume(): Boolean {
        if (!super.tryResume()) return false
        deliverUndelivered() // deliver element as undelivered to handler
        return true
    }

    override fun deliverUndelivered() {
        callUndeliveredElement(onUndeliveredElement, element, cont.context)
    }
}
