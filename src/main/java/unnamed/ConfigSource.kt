/*
 * Declares one suspend call that fetches the app's configuration items, or null.
 */
package unnamed

import com.hihonor.smartservice.base.data.network.model.bean.ConfigItemInfo

interface ConfigSource {
    suspend fun getAppConfig(): MutableList<ConfigItemInfo>?
}
