/*
 * Keeps a token and random key in memory, stores them encrypted in shared preferences, and
 * refetches them through TokenUseCase when they are missing or a forced refresh is allowed.
 * refreshTokens and clearToken both lock tokenCache, so they never interleave.
 */
package unnamed

import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import com.hihonor.servicecore.utils.encrypt.HuksUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public class JwtToken(
  private val callingClient: Int,
  private val tokenUseCase: TokenUseCase,
) : TokenHandler {

  /**
   * Stays zero until the first successful fetch, so the first forced refresh is never throttled.
   */
  private var lastUpdateTime: Long = 0
  private var tokenCache: MutableMap<String, String> = HashMap()
  override fun name(): String = "JWT_TOKEN_NAME"
  private var spTokenKey: String = "sp_token"
  private var spRandomKey: String = "sp_randomKey"

  /**
   * A callingClient of 3 gets suffixed preference keys, which keeps its stored values apart from
   * other callers'.
   */
  init {
    if (callingClient == 3) {
      spTokenKey += "_hos"
      spRandomKey += "_hos"
    }
  }

  override fun refreshTokens(forceUpdate: Boolean): Map<String, String> {
    synchronized(tokenCache) {
      val timeInterval = System.currentTimeMillis() - lastUpdateTime
      // A forced refresh is honored only when the last fetch is more than 5000 ms old. For
      // example, 3000 ms gives false and 6000 ms gives true, and a negative interval also gives
      // true.
      val doUpdate = forceUpdate && timeInterval !in 0L..5000L
      LogUtils.i("update:$doUpdate, timeInterval: $timeInterval")
      // Preferences are read only when either value is missing in memory.
      if (tokenCache["token"].isNullOrBlank() ||
        tokenCache["random_key"].isNullOrBlank()
      ) {
        val spToken = SPUtils
          .getString(serviceCoreGlobalContext, spTokenKey, "key_token_new", "")

        if (!spToken.isNullOrBlank()) {
          val localToken = EncryptionUtils.decrypt("ALIAS_ACCOUNT", spToken)
          tokenCache["token"] = localToken.toString()
          LogUtils.i("token is empty, get from sp")
        }

        val spRandomKey = SPUtils
          .getString(serviceCoreGlobalContext, this.spRandomKey, "key_random_new", "")

        if (!spRandomKey.isNullOrBlank()) {
          val localRandomKey = EncryptionUtils.decrypt("ALIAS_ACCOUNT", spRandomKey)
          tokenCache["random_key"] = localRandomKey.toString()
          LogUtils.i("randomKey is empty, get from sp")
        }
      }
      if (tokenCache["token"].isNullOrBlank()
        || tokenCache["random_key"].isNullOrBlank() || doUpdate
      ) {
        LogUtils.i("token or randomKey is null or forceUpdate:$doUpdate, get from remote")
        val certData = getRemoteToken()
        // If the fetch fails or returns a blank or "NULL" value, the cache and lastUpdateTime stay
        // unchanged, and the existing values are returned.
        if (!certData?.token.isNullOrBlank()
          && !certData?.token.equals("NULL", ignoreCase = true)
          && !certData?.randomKey.isNullOrBlank()
          && !certData?.randomKey.equals("NULL", ignoreCase = true)
        ) {
          tokenCache["token"] = certData?.token ?: ""
          // 按调用方选择密钥别名解密 randomKey
          tokenCache["random_key"] =
            when (callingClient) {
              2 ->
                HuksUtils.decryptByKey(
                  "alias_service_gallery_honor_rsa",
                  certData?.randomKey ?: "",
                )

              3 ->
                HuksUtils.decryptByKey(
                  "alias_hos_honor_rsa",
                  certData?.randomKey ?: "",
                )

              4 ->
                HuksUtils.decryptByKey(
                  "alias_smart_service_honor_rsa",
                  certData?.randomKey ?: "",
                )

              else ->
                HuksUtils.decryptByKey(
                  "alias_intelligent_honor_rsa",
                  certData?.randomKey ?: "",
                )
            }
          // The random key is stored after its alias-specific decryption, so the preference reload
          // above needs only ALIAS_ACCOUNT.
          SPUtils.save(
            serviceCoreGlobalContext, spTokenKey, "key_token_new",
            EncryptionUtils.encrypt("ALIAS_ACCOUNT", certData?.token)
          )
          SPUtils.save(
            serviceCoreGlobalContext, spRandomKey, "key_random_new",
            EncryptionUtils.encrypt(
              "ALIAS_ACCOUNT",
              tokenCache["random_key"] ?: ""
            )
          )
          lastUpdateTime = System.currentTimeMillis()
        }
      }
      // Returns a copy, so later cache changes do not reach callers.
      return tokenCache.toMap()
    }
  }

  override fun onResponseReceived(response: String) {}
  /**
   * Keeps only the characters at brace depth 1. For example, {"code":"206","d":{"x":1}} yields
   * "code":"206","d":, which the regex matches.
   */
  override fun matchesErrorCode(result: String): Boolean {
    var flag = 0
    val rampartUserKey = StringBuilder()
    for (element in result) {
      when {
        element == '{' -> flag++
        element == '}' -> flag--
        flag == 1 -> rampartUserKey.append(element)
      }
    }
    return ERROR_CODE_REGEX.find(rampartUserKey) != null
  }

  override fun clearToken() {
    // This runs asynchronously, so old values may remain briefly after the call returns.
    GlobalScope.launch(Dispatchers.IO) {
      synchronized(tokenCache) {
        tokenCache.clear()
        SPUtils.deleteAll(serviceCoreGlobalContext, spTokenKey)
        SPUtils.deleteAll(serviceCoreGlobalContext, spRandomKey)
      }
    }
  }

  private fun getRemoteToken(): CertData? {
    // Blocks the calling thread, which still holds the tokenCache lock, until the remote call
    // completes.
    return runBlocking {
      when (val token = tokenUseCase.getRemoteToken()) {
        is TokenResult.Success -> {
          token.token
        }

        is TokenResult.Failure -> {
          null
        }
      }
    }
  }

  companion object {
    private val ERROR_CODE_REGEX: Regex by lazy {
      // Matches code or errorCode whose value, quoted or not, holds 206 as a whole pipe-separated
      // element, such as "A|206".
      Regex("\"(code|errorCode)\"\\s*:\\s*[\"]?([\\w]*\\|)*\\b206\\b(\\|[\\w]*)*[\"]?")
    }
  }
}
