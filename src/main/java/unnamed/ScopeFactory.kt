package unnamed

import kotlinx.coroutines.Job

object ScopeFactory {
    /**
     * Returns a new SupervisorChildJob for parent, which defaults to null.
     */
    @JvmStatic
    fun create(parent: Job? = null): ScopeJob = SupervisorChildJob(parent)
}
