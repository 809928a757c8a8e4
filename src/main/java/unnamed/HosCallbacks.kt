/*
 * Turns host responses into listener calls of the resource SDK. The three Inf classes only hold a
 * loader builder. Each loader callback asks groupsOf for a code and the space groups. It then
 * calls the builder's listener with converted resources when the code is 200, or with the code
 * otherwise. The common-resource and booth callbacks pass the raw data string through instead.
 * ExposureCallback resumes a suspended caller with the host's code.
 */
package unnamed

import com.hihonor.hos.api.global.BoothConfigListener
import com.hihonor.hos.api.global.RecommendResListener
import com.hihonor.hos.api.global.GroupSceneBizResourceLoadedListener
import com.hihonor.hos.api.operation.GroupResourceLoadedListener
import com.hihonor.hos.api.operation.GroupResourceLoader
import com.hihonor.hos.api.operation.GroupSceneBizResourceLoader
import com.hihonor.hos.api.operation.ResourceLoadedListener
import com.hihonor.hos.api.operation.ResourceLoader
import com.hihonor.hos.api.operation.model.ResourceGroupListModel
import com.hihonor.hos.utils.HosJsonUtils
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// The callbacks that turn the host's answers into the SDK's listener calls. A missing answer, and
// one whose body cannot be read, is reported as 9002 like a missing AIDL callback.

class ResourceLoaderInf(val builder: ResourceLoader.Builder)

class GroupResourceLoaderInf(val builder: GroupResourceLoader.Builder)

class GroupSceneBizResourceLoaderInf(val builder: GroupSceneBizResourceLoader.Builder)

/**
 * The space groups of a successful answer, or the code to report instead.
 */
private fun groupsOf(response: HosResponse?): Pair<Int, List<ResourceGroupListModel>?> {
    if (response == null) return Pair(9002, null)
    /**
     * A failed answer keeps the host's own code, so listeners see exactly what the host returned.
     */
    if (!response.isSuccess()) return Pair(response.code, null)
    return try {
        // Success with no data still yields code 200 with null groups, so the converters below
        // receive null and listeners get a loaded call.
        Pair(200, response.data?.let { HosJsonUtils.INSTANCE.doJsonToObj(it)?.spaceResourceGroupList })
    } catch (e: Exception) {
        HosLog.logError("resource answer unreadable:%s", e.message)
        Pair(9002, null)
    }
}

class ResourceLoadCallback(private val inf: ResourceLoaderInf) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        val (code, groups) = groupsOf(response)
        // The listener is read from the builder when the answer arrives, not when the callback is
        // created.
        val listener: ResourceLoadedListener = inf.builder.getResourceLoadedListener()
        if (code == 200) listener.onResourceLoaded(HosJsonUtils.INSTANCE.response2Resources(groups))
        else listener.onResourceFailed(code)
    }
}

class GroupResourceLoadCallback(private val inf: GroupResourceLoaderInf) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        val (code, groups) = groupsOf(response)
        val listener: GroupResourceLoadedListener = inf.builder.getResourceLoadedListener()
        if (code == 200) listener.onResourceLoaded(HosJsonUtils.INSTANCE.response2GroupResources(groups))
        else listener.onResourceFailed(code)
    }
}

class GroupSceneBizResourceCallback(private val inf: GroupSceneBizResourceLoaderInf) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        val (code, groups) = groupsOf(response)
        val listener: GroupSceneBizResourceLoadedListener = inf.builder.getGroupSceneBizResourceLoadedListener()
        // Unlike the two other loader callbacks, the failure also carries the host's message, an
        // empty string when the response or its message is null.
        if (code == 200) listener.onCommonResLoaded(HosJsonUtils.INSTANCE.response2GroupResources(groups))
        else listener.onCommonResFailed(code, response?.message ?: "")
    }
}

class CommonResCallback(private val listener: RecommendResListener) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        // Success without data still counts as loaded and passes an empty string rather than
        // failing.
        if (response != null && response.isSuccess()) listener.onCommonResLoaded(response.data ?: "")
        else listener.onCommonResFailed(response?.code ?: 9002)
    }
}

class BoothConfigCallback(private val listener: BoothConfigListener) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        // Same shape as CommonResCallback: an empty string on success without data, and the host
        // code or the fallback code otherwise.
        if (response != null && response.isSuccess()) listener.onBoothConfigLoaded(response.data ?: "")
        else listener.onBothConfigFailed(response?.code ?: 9002)
    }
}

/**
 * Resumes a waiting recordExposureEvent with the host's code.
 */
class ExposureCallback(private val continuation: CancellableContinuation<Int>) : HosResponseCallback() {
    override fun onResponse(response: HosResponse?) {
        // Resumes with any code the host sends, success or not; the suspended caller decides what
        // the code means.
        continuation.resume(response?.code ?: 9002)
    }
}
