package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object ScopeFactory {
    /**
     * Returns a new SupervisorJob for parent, which defaults to null.
     */
    @JvmStatic
    fun create(parent: Job? = null): CompletableJob = SupervisorJob(parent)
}
