/*
 * Reports whether the device has a usable active network, counting it as available when its
 * capabilities are validated or include internet access, and returning true whenever an exception
 * occurs.
 */
package com.hihonor.hos.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 判断设备是否联网
 */

public final class NetworkUtils {
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        try {
            Object systemService;
            // A null context, or a service that is not a ConnectivityManager, leaves the
            // capabilities null, and the check below then yields false.
            systemService = (context != null) ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
            ConnectivityManager connectivityManager = (systemService instanceof ConnectivityManager) ? (ConnectivityManager) systemService : null;
            Network network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(network) : null;
            // Unavailable only when the network is neither validated nor has internet capability
            return !((networkCapabilities != null ? !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) : true) &&
                    !(networkCapabilities != null ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : false));
        } catch (Exception e) {
            // Any exception is logged with the package name and the network is then reported as
            // available.
            HosErrorLogger.Logger.error("NetworkUtils is " + e.getMessage() + ",context is " + ((context != null) ? context.getPackageName() : null));
            return true;
        }
    }
}
