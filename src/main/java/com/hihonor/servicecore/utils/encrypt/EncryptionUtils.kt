/*
 * Forwards each call to AesGcmKeyStore after screening out blank content and the literal text
 * "null", which yield an empty string. Only encrypt accepts null content.
 */
package com.hihonor.servicecore.utils.encrypt

/**
 * 该工具类使用分组别名完成加密解密操作。
 *
 */
object EncryptionUtils {

    /**
     * 账号使用的别名常量。
     */
    const val ALIAS_ACCOUNT = "ALIAS_ACCOUNT"

    /**
     * Null or blank input and the literal text "null" map to "" without reaching the cipher or the
     * cache.
     */
    fun encrypt(alias: String, content: String?): String =
        if (content.isNullOrBlank() || content == "null") {
            ""
        } else {
            AesGcmKeyStore.encrypt(alias, content)
        }

    fun encryptAsync(alias: String, content: String, result: (String) -> Unit) {
        if (content.isBlank() || content == "null") {
            // Here the callback runs at once on the calling thread, unlike a forwarded call, which
            // posts it to the main dispatcher.
            result("")
        } else {
            AesGcmKeyStore.encryptAsync(alias, content, result)
        }
    }

    fun decrypt(alias: String, content: String): String =
        if (content.isBlank() || content == "null") {
            ""
        } else {
            AesGcmKeyStore.decrypt(alias, content)
        }

    fun decryptAsync(alias: String, content: String, result: (String) -> Unit) {
        if (content.isBlank() || content == "null") {
            result("")
        } else {
            AesGcmKeyStore.decryptAsync(alias, content, result)
        }
    }

    /**
     * Drops cached pairs for all aliases, not only ALIAS_ACCOUNT.
     */
    fun releaseEncryptionCache() {
        AesGcmKeyStore.releaseCache()
    }
}
