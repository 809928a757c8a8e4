package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope of the whole app: lives as long as the process, one failed job does not cancel the others. */
object ApplicationScope : CoroutineScope by CoroutineScope(SupervisorJob())
