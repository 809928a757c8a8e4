package com.hihonor.servicecore.utils.encrypt

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AesGcmCipher

/**
 * Caches results in both directions in one process-wide map, so a plaintext and its ciphertext
 * share one key space.
 */
internal object AesGcmKeyStore {

    /**
     * The alias is not part of any key: a value cached under one alias is returned for every
     * alias.
     */
    private val aesGcmKeyStoreCache = ConcurrentHashMap<String, String>()

    fun encrypt(alias: String, original: String): String {
        // A cache hit skips the cipher, so repeat encryptions of the same text return the same
        // ciphertext.
        val cache = queryOriginalOrKeyStoreCache(original)
        return if (cache.isNullOrEmpty()) {
            val keyStore = AesGcmCipher.encrypt(alias, original)
            // cache
            insertOriginalOrKeyStoreCache(keyStore, original)
            // Both directions are stored so that decrypting this output later is also a lookup.
            insertOriginalOrKeyStoreCache(original, keyStore)
            keyStore
        } else {
            cache
        }
    }

    fun encryptAsync(alias: String, original: String, result: (String) -> Unit) {
        val cache = queryOriginalOrKeyStoreCache(original)
        if (cache.isNullOrEmpty()) {
            // The cipher runs on the IO dispatcher; the callback is then posted to the main
            // thread.
            GlobalScope.launch(Dispatchers.IO) {
                val keyStore = AesGcmCipher.encrypt(alias, original)
                // cache
                insertOriginalOrKeyStoreCache(keyStore, original)
                insertOriginalOrKeyStoreCache(original, keyStore)

                MainScope().launch {
                    result(keyStore)
                }
            }
        } else {
            // Even a cache hit is delivered asynchronously on the main thread, never inline.
            MainScope().launch {
                result(cache)
            }
        }
    }

    fun decrypt(alias: String, keyStore: String): String {
        val cache = queryOriginalOrKeyStoreCache(keyStore)
        return if (cache.isNullOrEmpty()) {
            val original = AesGcmCipher.decrypt(alias, keyStore)
            // cache
            insertOriginalOrKeyStoreCache(keyStore, original)
            insertOriginalOrKeyStoreCache(original, keyStore)
            original
        } else {
            cache
        }
    }

    fun decryptAsync(alias: String, keyStore: String, result: (String) -> Unit) {
        val cache = queryOriginalOrKeyStoreCache(keyStore)
        if (cache.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                val original = AesGcmCipher.decrypt(alias, keyStore)
                // cache
                insertOriginalOrKeyStoreCache(keyStore, original)
                insertOriginalOrKeyStoreCache(original, keyStore)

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
     * Clears both directions at once; later calls go back to the cipher.
     */
    fun releaseCache() {
        aesGcmKeyStoreCache.clear()
    }

}
