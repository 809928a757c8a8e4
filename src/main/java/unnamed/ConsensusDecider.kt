/*
 * Settles one decision for an operation that several callers may run: perform asks the subclass to
 * propose a value only while none is recorded. tryDecide installs the first value through a
 * compare-and-set on _consensus. Each call then passes the winning value to onDecided.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusDecider<T> : OperationDescriptor() {
    companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider::class.java, Any::class.java, "_consensus")
    }

    @Volatile
    private var _consensus: Any? = RetryDecision.noDecision

    open fun getDelay(): Long = 0

    abstract fun propose(affected: T): Any?

    final override fun perform(affected: Any?): Any? {
        val decision: Any? = if (_consensus === RetryDecision.noDecision) {
            tryDecide(propose(affected as T))
        } else {
            _consensus
        }

        onDecided(affected as T, decision)

        return decision
    }

    // Returns the decision that won, which may be another caller's.
    fun tryDecide(decision: Any?): Any? {
        val current = _consensus
        val noDecision = RetryDecision.noDecision
        if (current !== noDecision) {
            return current
        }
        // A failed compareAndSet means another caller installed its value first, so rereading
        // _consensus returns that value and all callers see one decision.
        if (CONSENSUS_UPDATER.compareAndSet(this, noDecision, decision)) {
            return decision
        }
        return _consensus
    }

    abstract fun onDecided(affected: T, failure: Any?)
    override fun atomicOp(): ConsensusDecider<*>? {
        return this
    }
}
