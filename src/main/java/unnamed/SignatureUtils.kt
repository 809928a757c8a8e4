package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.security.MessageDigest
import java.util.Locale

/**
 * Signing-certificate fingerprints of installed packages: SHA-256 of the first signature.
 */
object SignatureUtils {
    private const val TAG = "SignatureUtils"

    /** The hex fingerprint, or null when the package is missing or unsigned. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(context: Context, packageName: String): String? = try {
        // A package with no signatures gives null, as does a missing one; any other exception
        // reaches the caller.
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()
            ?.let { HexUtils.byteArray2HexStr(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.w(TAG, "getSignature: $packageName not found")
        null
    }

    /**
     * Upper-cased with Locale.ROOT so the result does not depend on the device locale.
     */
    @JvmStatic
    fun getSignUpperCase(context: Context, packageName: String): String? =
        getSignature(context, packageName)?.uppercase(Locale.ROOT)
}
