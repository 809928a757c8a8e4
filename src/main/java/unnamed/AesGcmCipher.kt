/*
 * Encrypts and decrypts strings with an AES key that is looked up, or created, per alias in the
 * device keystore. Both operations get the key from secretKey, which is synchronized so two first
 * calls for one alias do not each generate a key. decrypt expects exactly the layout that encrypt
 * produces.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider
import com.hihonor.servicecore.utils.Logger
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM with a 256-bit key kept in the device keystore under the alias; the key is made on first
 * use. Output is Base64 (no wrap) of the 12-byte IV followed by the cipher text and tag. A failure
 * is logged and gives "".
 */
object AesGcmCipher {
    private const val TAG = "AesGcmCipher"
    private const val KEY_STORE = "HwKeystore"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    @Synchronized
    private fun secretKey(alias: String): SecretKey {
        HwUniversalKeyStoreProvider.install()
        // A KeyStore must be loaded before lookups; null loads it without a stream or password.
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        // Reached only when no key is stored under the alias; the new key then stays there for
        // later calls.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, HwUniversalKeyStoreProvider())
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    fun encrypt(alias: String, original: String): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher picks a fresh one on each call and it is read back
        // through cipher.iv. For example, 5 bytes of UTF-8 text give 12 IV + 5 + 16 tag = 33 bytes
        // before Base64.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(alias))
        Base64.encodeToString(cipher.iv + cipher.doFinal(original.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        Logger.e(TAG, "encrypt error: $e")
        ""
    }

    fun decrypt(alias: String, keyStore: String): String = try {
        val bytes = Base64.decode(keyStore, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first 12 bytes are taken as the IV, with a 128-bit tag. Input shorter than that, or
        // an altered tag, throws and yields "".
        cipher.init(Cipher.DECRYPT_MODE, secretKey(alias), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        // The rest, tag included, goes to doFinal, which checks the tag before returning the text.
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    } catch (e: Exception) {
        Logger.e(TAG, "decrypt error: $e")
        ""
    }
}
