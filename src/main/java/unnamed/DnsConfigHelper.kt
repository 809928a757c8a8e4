/*
 * Reads DNS-related settings either from a caller-supplied config map or, when that map is null,
 * from the "APP_CONFIG_FILE" shared preferences under the same key names. Each getter reads and
 * parses its own key, with no state kept between calls: dns_type and the cache timeout are plain
 * strings, while dns_rule and network_kit_config are JSON decoded with Moshi. isNetworkKitEnabled
 * is built on getNetworkKitConfig. Separately, the GRS host is resolved through GrsManager and a
 * Base64 token is loaded from a bundled asset.
 */
package unnamed

import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.network.http.bean.DnsRuleConfigBean
import com.hihonor.smartservice.base.network.http.bean.NetworkConfigBean
import com.hihonor.smartservice.utils.getApplication
import com.squareup.moshi.Types
import java.io.IOException
import java.io.InputStream
import kotlin.random.Random
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okio.ByteString.Companion.decodeBase64
import org.json.JSONException
import org.json.JSONObject

/**
 * DNS 配置管理器
 *
 * 负责解析和管理 DNS 相关配置，支持从 SP 或实时配置读取
 */
internal object DnsConfigHelper {

    /**
     * 判断是否启用 HttpDNS 优先策略
     *
     * @param configs 实时配置（可选，如果不提供则从 SP 读取）
     * @return true 表示 HttpDNS 优先，false 表示不启用
     */

    fun isHttpDnsFirst(configs: HashMap<String, Any>? = null): Boolean {
        // A non-null map is used even when it lacks the key, so preferences are only consulted
        // when configs itself is null.
        val dnsType = if (configs != null) {
            configs["dns_type"]?.toString()
        } else {
            SPUtils.getString(getApplication(), "APP_CONFIG_FILE", "dns_type", null)
        }

        // This is an exact, case-sensitive match, so a null or any other value gives false.
        return dnsType == "httpDnsFirst"
    }

    /**
     * 判断是否启用 NetworkKit IPRace（从参数获取）
     *
     * @param configs 实时配置（可选）
     * @return true 表示启用，false 表示禁用
     */
    fun isNetworkKitEnabled(configs: HashMap<String, Any>? = null): Boolean {
        val config = getNetworkKitConfig(configs)
        // A missing key or a failed parse yields a null config, which is not equal to "1", so the
        // result is false.
        val isEnabled = config?.dnsIpRaceEnable == "1"
        return isEnabled
    }

    /**
     * 获取 GRS 服务地址
     *
     * @return GRS 域名，如果未找到则返回空字符串
     */
    fun getGrsHost(): String {
        val country = DeviceInfo.getSimCountryIso(getApplication())
        val pkgName = AppUtils.packageInfo.packageName

        val grsRequestInfo = GrsRequestInfo("servicerecommend", pkgName, "ROOT", country)
        val grsManager = GrsManager(getApplication(), "servicerecommend")
        val originUrl = grsManager.resolveUrl(grsRequestInfo)

        // The result is an empty string when resolveUrl returns null or the URL cannot be parsed.
        val host = originUrl?.toHttpUrlOrNull()?.host.orEmpty()
        return host
    }

    /**
     * 获取 HttpDNS 缓存有效期
     *
     * @param configs 实时配置（可选）
     * @return 缓存有效期（秒）
     */
    fun getHttpDnsCacheTimeout(configs: HashMap<String, Any>? = null): Long {
        val cacheTimeoutHours = if (configs != null) {
            configs["HttpDnsCacheTimeOut"]?.toString()
        } else {
            SPUtils.getString(getApplication(), "APP_CONFIG_FILE", "HttpDnsCacheTimeOut", null)
        }

        // A missing or non-numeric value falls back to 24 hours.
        val timeoutHours = cacheTimeoutHours?.toLongOrNull() ?: 24L

        // 以分钟为单位加入 -30 到 29 分钟的随机偏移，再换算为秒
        val randomOffset = Random.nextInt(-30, 30)

        // Example: 24 hours with an offset of 10 gives (1440 - 10) * 60 = 85800 seconds.
        // Subtracting the offset moves the result by -29 to +30 minutes.
        val finalTimeout = (timeoutHours * 60 - randomOffset) * 60
        return finalTimeout
    }

    /**
     * 从 SP 获取 DNS 规则映射
     *
     * @param configs 实时配置（可选）
     * @return DNS 规则映射，key 为域名，value 为 IP 地址列表
     */
    fun getDnsRules(configs: HashMap<String, Any>? = null): Map<String, List<String>?>? {
        val dnsRulesJson = if (configs != null) {
            configs["dns_rule"]?.toString()
        } else {
            SPUtils.getString(getApplication(), "APP_CONFIG_FILE", "dns_rule", null)
        }

        return dnsRulesJson?.let {
            // A type token is needed because the generic Map type is erased at runtime. A null
            // parse result becomes an empty map.
            val dnsRuleMap = MoshiUtils.fromJson<Map<String, DnsRuleConfigBean>>(
                it,
                Types.newParameterizedType(Map::class.java, String::class.java, DnsRuleConfigBean::class.java)
            ).orEmpty()
            // Each domain keeps only its defaultIpv4 list, which may itself be null.
            dnsRuleMap.mapValues { (_, value) -> value.defaultIpv4 }
        }
    }

    /**
     * 获取 NetworkKit 配置
     *
     * @param configs 实时配置（可选，如果不提供则从 SP 读取）
     * @return NetworkKit 配置对象，如果不存在则返回 null
     */
    fun getNetworkKitConfig(configs: HashMap<String, Any>? = null): NetworkConfigBean? {
        val json = if (configs != null) {
            configs["network_kit_config"]?.toString()
        } else {
            SPUtils.getString(getApplication(), "APP_CONFIG_FILE", "network_kit_config", null)
        }

        // This is null when the key is absent.
        return json?.let { MoshiUtils.fromJson(it, NetworkConfigBean::class.java) }
    }

    /**
     * 从 assets 中读取 dns_config.json，并对其中的 token 字段进行 Base64 解码
     * 
     * @return 解码后的内容
     */
    fun loadDnsConfigFromAsset(): String? {
        return try {
            // If the asset is missing, open throws IOException, which is caught below and turned
            // into null.
            val inputStream: InputStream? = getApplication().assets
                ?.open("dns_config.json")
            // The reader is closed by use, even when parsing fails.
            inputStream?.bufferedReader()?.use {
                val jsonString = it.readText()
                try {
                    // 解析 JSON
                    val jsonObject = JSONObject(jsonString)
                    // 获取 token 字段中的内容
                    val tokenBase64 = jsonObject.getString("token")
                    // 对 base64 内容进行解码
                    val tokenEntity = tokenBase64.decodeBase64()
                    // getString throws JSONException when token is missing, which is handled
                    // below. decodeBase64 returns null for invalid Base64, so the method then
                    // returns null.
                    tokenEntity?.utf8()
                } catch (jsonE: JSONException) {
                    Logger.e("Log_NetworkRequestUtils", "loadDnsConfigFromAsset parse error:${jsonE.message}")
                    null
                }
            }
        } catch (e: IOException) {
            Logger.e("Log_NetworkRequestUtils", "loadDnsConfigFromAsset load error:${e.message}")
            null
        }
    }
}
