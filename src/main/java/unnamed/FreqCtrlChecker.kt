package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.model.CommonReport
import com.hihonor.hos.provider.FreControlProvider
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.hos.FreqCtrFilterParam
import com.hihonor.smartservice.base.hos.FreqCtrlTriggerResult
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import com.hihonor.smartservice.base.hos.HosReportEvent
import com.hihonor.smartservice.base.hos.ReportEventExtra

/**
 * Frequency control of operation resources. The host counts the clicks and exposures recorded here
 * and reports the frequency-control ids that reached their limit to [FreControlProvider].
 */
object FreqCtrlChecker {
    /**
     * instance is the object itself.
     */
    val instance get() = this

    /**
     * One triggered result for each param that carries an id the host last reported as triggered.
     */
    fun check(params: List<FreqCtrFilterParam>): List<FreqCtrlTriggerResult> {
        // Only results the host flagged as triggered count, and latestResults is read once per
        // call.
        val triggered = FreControlProvider.latestResults.filter { it.trigger }
        return params.mapNotNull { param ->
            val hit = triggered.firstOrNull { result ->
                param.frequencyCtrlInfoList.orEmpty().any { it.frequencyCtrlId == result.frequencyCtrlId }
            }
            // Params without a hit are dropped, so the result may be shorter than params and is
            // not aligned by index.
            hit?.let { FreqCtrlTriggerResult(it.frequencyCtrlFlag, it.frequencyCtrlId, param.identifies, true) }
        }
    }

    fun checkFrequency(params: List<FreqCtrFilterParam>) = check(params)

    /**
     * Records an event of [type] (the [EventType] value: 0 exposure end, 1 click) with its [value]
     * (the exposure duration) for every frequency-control id of a resource.
     */
    fun recordEvent(type: String, infoList: List<FrequencyCtrlInfo>?, value: String) {
        // A null or empty list sends nothing to the host.
        if (infoList.isNullOrEmpty()) return
        // A null frequency-control id is sent as the empty string.
        val extra = infoList.map { ReportEventExtra(it.frequencyCtrlId.orEmpty(), it.frequencyCtrlFlag) }
        HosGlobal.commonEvent(CommonReport("frequencyControl", type, toJson(HosReportEvent(type, value, extra))))
    }

    /**
     * Despite the name, this records an event and queries nothing; duration becomes the value.
     */
    fun check(type: String, infoList: List<FrequencyCtrlInfo>?, duration: String) = recordEvent(type, infoList, duration)

    /**
     * Records with an empty value.
     */
    fun updateFrequency(type: String, infoList: List<FrequencyCtrlInfo>?) = recordEvent(type, infoList, "")
}
