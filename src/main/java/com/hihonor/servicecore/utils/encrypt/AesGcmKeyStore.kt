/*
 * Memoizes AesGcmCipher results per alias, so repeating an encryption or decryption skips the
 * cipher. On a miss it stores both directions at once, so decrypting a value it just produced, or
 * encrypting one it just decrypted, is served from the map. The async variants check the map on
 * the calling thread, run the cipher on the IO dispatcher only on a miss, and post the result
 * through a new MainScope.
 */
package com.hihonor.servicecore.utils.encrypt

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AesGcmCipher

/**
 * Caches results in both directions in one process-wide map; each key records its direction,
 * so a plaintext and its ciphertext never share a key.
 */
internal object AesGcmKeyStore {

    /**
     * The alias is part of every key: a value cached under one alias is returned only for that
     * alias.
     */
    private val aesGcmKeyStoreCache = ConcurrentHashMap<String, String>()

    fun encrypt(alias: String, original: String): String {
        // A cached empty string counts as a miss, so the cipher runs again for that input.
        val cache = queryOriginalOrKeyStoreCache(encryptKey(alias, original))
        return if (cache.isNullOrEmpty()) {
            val keyStore = AesGcmCipher.encrypt(alias, original)
            // cache
            insertOriginalOrKeyStoreCache(decryptKey(alias, keyStore), original)
            insertOriginalOrKeyStoreCache(encryptKey(alias, original), keyStore)
            keyStore
        } else {
            cache
        }
    }

    fun encryptAsync(alias: String, original: String, result: (String) -> Unit) {
        val cache = queryOriginalOrKeyStoreCache(encryptKey(alias, original))
        if (cache.isNullOrEmpty()) {
            // The cipher runs outside any caller lifecycle. If it throws, result is never invoked.
            // Two concurrent misses for the same input both run it, and the later write wins.
            GlobalScope.launch(Dispatchers.IO) {
                val keyStore = AesGcmCipher.encrypt(alias, original)
                // cache
                insertOriginalOrKeyStoreCache(decryptKey(alias, keyStore), original)
                insertOriginalOrKeyStoreCache(encryptKey(alias, original), keyStore)

                MainScope().launch {
                    result(keyStore)
                }
            }
        } else {
            // Even a hit is delivered by posting to the main dispatcher, not by calling result
            // directly.
            MainScope().launch {
                result(cache)
            }
        }
    }

    fun decrypt(alias: String, keyStore: String): String {
        val cache = queryOriginalOrKeyStoreCache(decryptKey(alias, keyStore))
        return if (cache.isNullOrEmpty()) {
            val original = AesGcmCipher.decrypt(alias, keyStore)
            // cache
            insertOriginalOrKeyStoreCache(decryptKey(alias, keyStore), original)
            insertOriginalOrKeyStoreCache(encryptKey(alias, original), keyStore)
            original
        } else {
            cache
        }
    }

    fun decryptAsync(alias: String, keyStore: String, result: (String) -> Unit) {
        val cache = queryOriginalOrKeyStoreCache(decryptKey(alias, keyStore))
        if (cache.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                val original = AesGcmCipher.decrypt(alias, keyStore)
                // cache
                insertOriginalOrKeyStoreCache(decryptKey(alias, keyStore), original)
                insertOriginalOrKeyStoreCache(encryptKey(alias, original), keyStore)

                MainScope().launch {
                    result(original)
                }
            }
        }else {
            MainScope().launch {
                result(cache)
            }
        }
    }

    private fun insertOriginalOrKeyStoreCache(key: String, value: String) {
        aesGcmKeyStoreCache[key] = value
    }

    private fun queryOriginalOrKeyStoreCache(key: String): String? = aesGcmKeyStoreCache[key]

    /**
     * The length prefix fixes where the alias ends: alias "a:b" with "c" gives "e3:a:b:c", while
     * alias "a" with "b:c" gives "e1:a:b:c".
     */
    private fun encryptKey(alias: String, original: String): String =
        "e${alias.length}:$alias:$original"

    private fun decryptKey(alias: String, keyStore: String): String =
        "d${alias.length}:$alias:$keyStore"

    /**
     * An async miss that is still in flight can write its pair back after this clear.
     */
    fun releaseCache() {
        aesGcmKeyStoreCache.clear()
    }

}
