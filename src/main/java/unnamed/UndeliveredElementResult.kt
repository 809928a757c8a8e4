package unnamed

/**
 * A [PendingSend] that hands its element to [onUndeliveredElement]
 * once [remove] of the base class succeeds, as the send was never received.
 */
class UndeliveredElementResult<E : Any?>(
    pollResult: E,
    cont: ResumableContinuation<Unit>,
    private val onUndeliveredElement: (E) -> Unit
) : PendingSend<E>(pollResult, cont) {
    /**
     * The handler runs only after the base removal succeeds; a send that was received is never
     * reported.
     */
    override fun remove(): Boolean {
        if (!super.remove()) return false
        deliverUndelivered() // deliver element as undelivered to handler
        return true
    }

    override fun deliverUndelivered() {
        callUndeliveredElement(onUndeliveredElement, element, cont.context)
    }
}
