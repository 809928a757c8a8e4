package unnamed

import android.os.Bundle
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.model.ExposureData

/**
 * HOS operation events of one resource, keyed by type: 0 a click, 1 a special event (actionName,
 * actionState, eventTime, actionData), 2 an exposure described by [exposureData].
 */
class ExposureEvent2(
    val params: Map<Int, Bundle>,
    val resource: OperationResource?,
    val exposureData: ExposureData? = null,
)
