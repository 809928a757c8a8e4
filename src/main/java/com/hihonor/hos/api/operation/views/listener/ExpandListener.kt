package com.hihonor.hos.api.operation.views.listener

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.model.ExposureData

/**
 * 代投曝光事件监听器, registered with MonitorView.agencyExposureEventListener and called through
 * [ExpandEventChangeListener].
 */
interface ExpandListener {

    /**
     * Called on every exposure start and end; a null holder or list means no start or end call
     * follows.
     */
    fun onDataChanged(operationResource: OperationResource?, data: ExposureData, showId: String?): DataHolder?

    fun onStartExposure(operationResource: OperationResource, data: ExposureData, showId: String?, dataList: List<Any?>)

    /**
     * dataList is the list from the DataHolder that onDataChanged returned for this exposure end.
     */
    fun onEndExposure(operationResource: OperationResource, data: ExposureData, showId: String?, dataList: List<Any?>)

    /**
     * Shortest exposure, in milliseconds, whose end is passed to [onEndExposure].
     */
    fun minDuration(): Int

    /**
     * Holds the list that onDataChanged passes on to the start and end calls.
     */
    class DataHolder(val dataList: List<Any?>?)
}
