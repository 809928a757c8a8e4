package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts the search card with the app: follows the privacy state and refreshes placed widgets.
 */
class SearchManager private constructor() {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later launches still
     * run on the IO pool.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun initCoreInfo() {
        SearchWidgetProviderImpl.getInstance2().registerPrivacyObservers()
    }

    fun startSearchDataRequest() {
        // The request runs in the background, so this returns before any data arrives.
        scope.launch {
            SearchWidgetProviderImpl.getInstance2().requestData(RequestReason.FROM_ON_UPDATE, "from_app_start")
        }
    }

    companion object {
        private val manager by lazy { SearchManager() }

        fun getInstance() = manager
    }
}
