/*
 * Classifies the active connection as Wi-Fi or a mobile generation, reads a signal strength for
 * it, and checks whether the device has internet capability. getSignalStrength first calls
 * getNetworkType to choose between a Wi-Fi RSSI read and a cellular dBm read, and returns 0
 * whenever that type is UNKNOWN. isNetworkConnected works on its own through NetworkCapabilities.
 * Results are the string constants in NetworkType.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import java.util.ArrayList

object NetworkUtils {
    private const val TAG = "NetworkUtils"

    /**
     * Returns the name of the currently used network type
     *
     * @param context the application context
     * @return WIFI,2G,3G,4G,5G or UNKNOWN
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context?): String {
        // The safe cast yields null when context is null or the service is missing, so the later
        // checks fall through to UNKNOWN.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        // A null or disconnected network info goes to the else branch, which logs a warning and
        // returns UNKNOWN.
        return if (networkInfo != null && networkInfo.isConnected) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                // Mobile links are ranked by subtype: NETWORK_TYPE_LTE gives "4G" and
                // NETWORK_TYPE_HSPA gives "3G", while any subtype not listed gives UNKNOWN.
                ConnectivityManager.TYPE_MOBILE -> {
                    //Get 2G 3G 4G 5G networks here
                    when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.SECOND_GENERATION
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.THIRD_GENERATION
                        TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.FOURTH_GENERATION
                        TelephonyManager.NETWORK_TYPE_NR -> NetworkType.FIFTH_GENERATION
                        else -> NetworkType.NETWORK_TYPE_UNKNOWN
                    }
                }
                else -> NetworkType.NETWORK_TYPE_UNKNOWN
            }
        } else {
            Logger.w(
                TAG,
                "Some exception occurred, no network type returned "
            )
            NetworkType.NETWORK_TYPE_UNKNOWN
        }
    }

    /**
     * Read instant network signal strength. Returns signal strength value
     * @param context the application context
     * @return the rssi of the wifi signal or the dBm of the mobile signal, 0 if unavailable.
     */
    fun getSignalStrength(context: Context?): Int {
        // UNKNOWN covers a null context, no connection and unlisted mobile subtypes, so no signal
        // read is tried for them.
        if (getNetworkType(context) == NetworkType.NETWORK_TYPE_UNKNOWN) {
            return 0
        }
        try {
            // wifi signal strength
            if (getNetworkType(context) == NetworkType.WIFI) {
                // The Wi-Fi manager comes from applicationContext, and a missing manager returns 0
                // straight away.
                val wifiManager: WifiManager =
                    context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                        ?: return 0
                val wifiInfo: WifiInfo? = wifiManager.connectionInfo
                // A null connection info gives 0, the same value used for "unavailable".
                return wifiInfo?.rssi ?: 0
            }
            // mobile network signal strength
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Cellular strength is read only on Android Q (API 29) and later, where
                // SignalStrength exposes cellSignalStrengths; older releases reach the final
                // return 0.
                val telephonyManager =
                    context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val dbmList = ArrayList<Int>()
                val cellSignalStrengths =
                    telephonyManager?.signalStrength?.cellSignalStrengths
                Logger.d("LTE,telephonyManager.signalStrength:${telephonyManager?.signalStrength?.cellSignalStrengths}")
                cellSignalStrengths?.forEach {
                    dbmList.add(it.dbm)
                    Logger.d("LTE,dBm:${it.dbm}")
                }
                if (dbmList.size > 0) {
                    // Only the first cell entry is used: for reported values [-95, -110] the
                    // result is -95.
                    return dbmList.first()
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a missing permission, is logged at debug level and the method
            // returns 0.
            Logger.d("get signal strength exception: ${e.message}")
        }
        return 0
    }

    /**
     * 是否有网络
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context?): Boolean {
        return try {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
            val network = cm?.activeNetwork
            val nw = cm?.getNetworkCapabilities(network)
            // Either capability is enough, and a null network or null capabilities evaluates to
            // false.
            nw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                    || nw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } catch (e: Exception) {
            val packageName = context?.packageName
            Logger.e(
                ("NetworkUtils is " + e.message
                        + ",context is " + packageName)
            )
            // When the check throws, the method logs the package name and reports the device as
            // connected.
            true
        }
    }

    /**
     * These strings are the only values getNetworkType returns.
     */
    object NetworkType {
        const val NETWORK_TYPE_UNKNOWN: String = "UNKNOWN"
        const val WIFI: String = "WIFI"
        const val SECOND_GENERATION: String = "2G"
        const val THIRD_GENERATION: String = "3G"
        const val FOURTH_GENERATION: String = "4G"
        const val FIFTH_GENERATION: String = "5G"
    }
}
