/*
 * Adapts exposure events for an ExpandListener. Each event is converted to ExposureData. States 1
 * and 2 always report through onDataChanged, then forward a start or end with the returned data
 * list when both the event's and the resource's registry flags allow it. Because the method always
 * returns false, DefaultViewExposureHelper also passes every event to its default listener.
 */
package com.hihonor.hos.api.operation.views.listener

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.IEventChangeListener
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.utils.HosLog

/**
 * @see [IEventChangeListener]的扩展实现
 *
 */
class ExpandEventChangeListener(private val listener: ExpandListener) :
    IEventChangeListener<ExposureEvent, Boolean> {
    /**
     * 数据观察时的回调方法。监听者实现此方法来响应变更数据。
     */
    override fun onChangeEvent(operationResource: OperationResource?, resource: ExposureEvent): Boolean {
        val exposureData: ExposureData = resource.toData()
        when (resource.state) {
            1 -> {
                // onDataChanged runs for states 1 and 2 regardless of the flags; any other state
                // is only logged.
                val dataHolder = listener.onDataChanged(operationResource, exposureData, resource.showId)
                if (resource.eventNotifyRegistry && operationResource?.eventNotifyRegistry() == true) {
                    dataHolder?.dataList?.let {
                        listener.onStartExposure(operationResource, exposureData, resource.showId, it)
                    }
                }
            }
            2 -> {
                val dataHolder = listener.onDataChanged(operationResource, exposureData, resource.showId)
                // Short exposures get no end callback: with a minimum of 1000 and a duration of
                // 800, onEndExposure is skipped though onDataChanged has already run.
                if (exposureData.duration >= listener.minDuration().toLong()
                    && resource.eventNotifyRegistry
                    && operationResource?.eventNotifyRegistry() == true
                ) {
                    dataHolder?.dataList?.let {
                        listener.onEndExposure(
                            operationResource, exposureData,
                            resource.showId, it
                        )
                    }
                }
            }
        }
        HosLog.prepare()
        HosLog.info("ExpandChangeListener->onChangeEvent->data:%s", exposureData)
        // Returning false never marks the event as handled, so the caller's default listener still
        // runs.
        return false
    }

    companion object {
        private const val TAG = "ExpandChangeListener"
    }
}
