package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Process
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import unnamed.SignatureUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * App-related method tool class
 *
 */
object AppUtils {
    private const val TAG = "AppUtils"

    /**
     * Computed once per process on first access; an empty PackageInfo from a failed lookup stays
     * cached as version 0.
     */
    val APP_VERSION_CODE by lazy {
        getPackageInfo().versionCode
    }

    val APP_VERSION_NAME by lazy {
        // versionName may be null in PackageInfo, so an empty string stands in.
        getPackageInfo().versionName ?: ""
    }

    val processPid by lazy { Process.myPid() }

    /**
     * Convert byte array to hexadecimal string.
     *
     * @param bytes byte array
     * @return Hexadecimal string after conversion
     */
    private fun byte2HexString(bytes: ByteArray): String {
        val buffer = StringBuffer()
        for (b in bytes) {
            // Masking with 0xff turns negative bytes into 0..255, so 0xF0 gives "f0" rather than a
            // sign-extended "fffffff0".
            val i = b.toInt() and 0xff
            // Values below 16 get a leading zero so every byte is two digits, e.g. 0x0A becomes
            // "0a" and the result keeps an even length.
            if (i < 16) {
                buffer.append("0")
            }
            buffer.append(Integer.toHexString(i))
        }
        return buffer.toString()
    }

    /**
     * Obtain the upper-case SIGN of the APP.
     *
     * @param pkgName Package name of the APP whose signature needs to be obtained.
     * @return Upper-case SIGN
     */
    fun getAppSignUpperCase(pkgName: String?): String? =
        if (pkgName.isNullOrBlank()) {
            // Null or blank names return null without querying the signature helper.
            null
        } else {
            SignatureUtils.getSignUpperCase(serviceCoreGlobalContext, pkgName)
        }

    /**
     * Obtains the application version and other information.
     *
     * @return Application version and other information
     */
    fun getPackageInfo(): PackageInfo =
        try {
            // A null package manager yields an empty PackageInfo, so versionCode reads 0 and
            // versionName null.
            val manager = serviceCoreGlobalContext.packageManager ?: return PackageInfo()
            manager.getPackageInfo(
                serviceCoreGlobalContext.packageName,
                0,
            )
        } catch (e: NameNotFoundException) {
            Logger.e(TAG, e)
            PackageInfo()
        }

    val packageInfo: PackageInfo
        @JvmName("packageInfoOf") get() = getPackageInfo()

    /**
     * Obtains the SIGN of the APP installed on the current device.
     *
     * @param pkgName name of a package to obtain signature
     * @return SIGN string
     */
    fun getSign(pkgName: String?): String? {
        try {
            val packageManager = serviceCoreGlobalContext?.packageManager
            if (packageManager != null && pkgName != null) {
                // Only the first signer is hashed; apps with several signers compare on that one
                // alone.
                val signature = packageManager
                    .getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
                    .signatures[0]
                // The hex output is lower case, unlike the upper-case value from
                // getAppSignUpperCase, so the two must not be compared directly.
                val bytes = MessageDigest.getInstance("SHA256").digest(signature.toByteArray())
                val sign = byte2HexString(bytes)
                return sign
            }
        } catch (e: NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        // Missing package, null name or a missing digest algorithm all end here as null.
        return null
    }

    /**
     * Obtains the version code of the given package.
     */
    fun getVersionCode(packageName: String) = getVersionCodeByPackageName(packageName)

    /**
     * Obtains the version code based on the package name.
     *
     * @param packageName : Package Name
     * @return VersionCode
     */
    fun getVersionCodeByPackageName(packageName: String) = try {
        val packageInfo = serviceCoreGlobalContext.packageManager
            .getPackageInfo(packageName, 0)
        // longVersionCode exists from API 28; older devices widen the int versionCode to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: NameNotFoundException) {
        Logger.e(TAG, "getVersionCodeByPackageName NameNotFoundException")
        // An uninstalled package reports version 0, which is indistinguishable from a real code of
        // 0.
        0L
    }

    /**
     * Obtains the version name based on the package name.
     *
     */
    fun getVersionNameByPackageName(packageName: String): String = try {
        serviceCoreGlobalContext.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: NameNotFoundException) {
        Logger.e(TAG, "getVersionNameByPackageName NameNotFoundException")
        ""
    }

    /**
     * Check whether the service package exists.
     *
     * @param packageName : Package name of the service
     * @param minVersion : Minimum version of the service. The minimum version is not checked by default.
     * @return : Returns true if the service exists, otherwise returns false.
     */
    @SuppressLint("NewApi")
    fun isExistOfPackage(packageName: String?, minVersion: String? = null) = if (packageName.isNullOrEmpty()) {
        false
    } else {
        var versionLong = 0L
        if (minVersion != null) {
            try {
                // A non-numeric minVersion leaves versionLong at 0, so any installed version
                // passes, e.g. "abc" behaves like no minimum.
                versionLong = minVersion.toLong()
            } catch (e: NumberFormatException) {
            }
        }
        try {
            // longVersionCode needs API 28, which the NewApi suppression hides; older devices are
            // not guarded here.
            val mPackageInfo = serviceCoreGlobalContext.packageManager.getPackageInfo(
                packageName,
                0,
            )
            // Comparison version
            minVersion.isNullOrBlank() || mPackageInfo.longVersionCode >= versionLong
        } catch (e: NameNotFoundException) {
            false
        }
    }

    fun isUriHasResolve(uri: String, pkgName: String? = null): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (!pkgName.isNullOrEmpty()) {
            // Restricting to one package makes the check true only if that app resolves the URI.
            intent.setPackage(pkgName)
        }
        val resolveInfos =
            serviceCoreGlobalContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfos.isNotEmpty()
    }

    /**
     * Checks whether the given package is installed.
     *
     */
    fun isAppInstalled(packageName: String?) = isExistOfPackage(packageName)
}
