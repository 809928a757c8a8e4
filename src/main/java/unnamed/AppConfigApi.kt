package unnamed

import com.hihonor.smartservice.base.data.network.model.bean.RagItemInfo

/**
 * The app's configuration from the cloud: plain values by key and the request throttling rules.
 */
interface AppConfigApi {
    val ragItemInfo: List<RagItemInfo>?

    fun getRagItems() = ragItemInfo

    /**
     * The return type is a non-null String; what an unknown key gives is left to the
     * implementation.
     */
    fun getConfigValue(key: String): String

    /** Fetches the configuration again, in the background. */
    fun getAppConfig()
}

typealias RagConfigSource = AppConfigApi
