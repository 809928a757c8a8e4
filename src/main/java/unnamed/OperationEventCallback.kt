/*
 * Dispatches each params entry of a report by its type. Types 0 and 1 record at once on the
 * calling thread, and type 2 records exposureData on an IO coroutine. A report without a resource
 * is dropped, and any other type is only logged.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Records HOS operation events on their resource: clicks, special events and exposures.
 */
class OperationEventCallback(private val context: Context) : ApiCallback<ExposureEvent2> {

    override fun onReport(data: ExposureEvent2) {
        val resource = data.resource ?: return
        data.params.forEach { (type, bundle) ->
            Logger.i("OperationEventCallback->report type:$type")
            when (type) {
                0 -> resource.recordClickEvent(bundle)
                1 -> resource.recordSpecialEvent(bundle)
                // This branch ignores the entry's bundle. Each entry starts a coroutine in a fresh
                // scope that nothing here keeps, cancels or waits for.
                2 -> CoroutineScope(Dispatchers.IO).launch { resource.recordExposureEvent(data.exposureData) }
            }
        }
    }
}
