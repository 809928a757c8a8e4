/*
 * Exposes ConfigUseCase as AppConfigApi. It parses the stored config JSON into RAG items, looks up
 * single values by key, and starts a background config fetch.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.RagConfigInfo
import com.hihonor.smartservice.base.data.network.model.bean.RagItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class CardAppConfigApiImpl(
    private val configUseCase: ConfigUseCase,
) : AppConfigApi {

    /**
     * The JSON is parsed on every read. Missing JSON falls back to an empty list, and entries
     * without ragItemInfo are dropped.
     */
    override val ragItemInfo: List<RagItemInfo>?
        get() = try {
            (configUseCase.getConfigJson() ?: "[]")
                .let {
                    MoshiUtils.fromJson<List<RagConfigInfo>?>(
                        it, TypeUtils.newParameterizedType(
                            List::class.java, RagConfigInfo::class.java
                        )
                    )
                }
                ?.mapNotNull { it.ragItemInfo }
        } catch (ex: Throwable) {
            // Any read or parse failure yields null, not an empty list.
            Logger.e("getRagItemInfo ex")
            null
        }

    override fun getConfigValue(key: String): String = configUseCase.getValue(key)

    override fun getAppConfig() {
        // The fetch runs on IO, so this returns before fetchConfig finishes.
        CoroutineScope(Dispatchers.IO).launch {
            configUseCase.fetchConfig()
        }
    }
}
