/*
 * Resolves the device position to a region code read from the extras of the first geocoder
 * Address. getAdCode and getCityCode each pass an extras key to getSyncLocationAddress. That
 * method checks the network, an enabled GPS or network provider and the permissions, then picks a
 * provider. It uses the last known fix if one exists, and otherwise suspends in getSyncNetLocation
 * for a fresh fix limited by LOCATION_TIME_OUT. getCityCodeByLocation then maps the location to
 * the code. The geocoder, location manager and permission array are lazy singletons shared by all
 * calls, and exceptions or missing data end in an empty string.
 */
package com.hihonor.smartservice.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationRequest
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.hihonor.framework.common.NetworkUtil
import com.hihonor.servicecore.utils.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers

object RecLocationManager {


    /**
     * 获取location超时时间
     * android S 及以上 getCurrentLocation LocationRequest setDurationMillis 控制位置获取超时
     * 低版本 主动控制获取超时
     */
    private const val LOCATION_TIME_OUT = 3000L
    /**
     * Extras keys looked up in the first Address; each public entry point passes one of them down
     * to getCityCodeByLocation.
     */
    private const val AD_CODE = "adcode"
    private const val CITY_CODE = "citycode"
    /**
     * Created on first use from getApplication(); Geocoder(context) uses the default locale.
     */
    private val geocoder: Geocoder by lazy {
        Geocoder(getApplication())
    }
    private val locationManager: LocationManager by lazy {
        val applicationContext = getApplication()
        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }


    /**
     * hasGetLocationCondition needs every entry granted, so from Q on a grant without background
     * location makes every lookup return an empty string.
     */
    private val accessPermissions: Array<String> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Suspends up to about LOCATION_TIME_OUT when no cached fix exists; the geocoder lookup then
     * blocks the calling thread.
     */
    suspend fun getAdCode(): String {
        return getSyncLocationAddress(AD_CODE)
    }
    suspend fun getCityCode(): String {
        return getSyncLocationAddress(CITY_CODE)
    }

    /**
     * 获取 adcode 或者 city code
     */
    private suspend fun getSyncLocationAddress(type: String): String {
        // Start time is used only for the duration in the final log line.
        val currentTime = System.currentTimeMillis()
        var code: String? = null
        try {
            // 有网络，并且有定位权限
            if (hasGetLocationCondition()) {
                val provider = getBestProvider()
                // 获取本地最新位置
                val lastKnowLocation = getLastKnownLocation(provider)
                if (lastKnowLocation != null) {
                    code = getCityCodeByLocation(lastKnowLocation, type)
                } else {
                    // 本地无最新位置，请求网络定位
                    val location = getSyncNetLocation(getApplication(), provider)
                    code = getCityCodeByLocation(location, type)
                }
            }
        } catch (e: Exception) {
            Logger.e("LocationManager->get location exception: ${e.message}")
        }
        Logger.i(
            "LocationManager->getLocalAddress->cityCode: $code," +
                "time: ${System.currentTimeMillis() - currentTime}"
        )
        return code ?: ""
    }

    /**
     * Asks the geocoder for at most one Address and returns the value stored under
     * manipulationExtraType in that Address's extras, converted with toString. For example, extras
     * {"adcode": 123456} with type "adcode" return "123456". A null location, a geocoder failure,
     * no result, missing extras or an absent key each give an empty string.
     */
    private fun getCityCodeByLocation(location: Location?, manipulationExtraType: String): String {
        if (location == null) {
            Logger.i("LocationManager->location is null")
            return ""
        }
        var address: List<Address>
        try {
            // 获取地区信息列表
            address = geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()

        } catch (ex: Exception) {
            // 获取失败按无结果处理
            address = emptyList()
        }
        if (address.isEmpty()) {
            return ""
        }
        val locality = address.getOrNull(0)
        Logger.i("LocationManager->locality is ${locality?.locality}")
        // The keySet search only confirms that the exact key is present; the value is read below.
        val cityCodeKey = address.getOrNull(0)?.extras?.keySet()?.find {
            it == manipulationExtraType
        }
        return if (cityCodeKey.isNullOrEmpty()) {
            ""
        } else {
            // toString accepts both numeric and string values in the bundle.
            address.getOrNull(0)?.extras?.get(cityCodeKey)?.toString() ?: ""
        }
    }

    /**
     * Callers reach this only after hasGetLocationCondition has confirmed the permissions.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getSyncNetLocation(context: Context, provider: String): Location? {
        // Suspends until one of three SDK-specific paths resumes; a disabled provider resumes with
        // null at once.
        return suspendCancellableCoroutine { continuation ->
            if (!locationManager.isProviderEnabled(provider)) {
                continuation.resume(null)
            } else {
                // From S on, setDurationMillis makes the platform end the request, and the
                // callback then receives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    //S及以上版本,调起此方法，将会自动控制定位超时
                    locationManager.getCurrentLocation(
                        provider,
                        LocationRequest.Builder(0).setDurationMillis(LOCATION_TIME_OUT).build(),
                        null,
                        context.mainExecutor
                    ) {
                        Logger.i("LocationManager->getSyncNetLocation->getCurrentLocation: $it")
                        // Guarding on isActive avoids resuming a continuation that was already
                        // cancelled or resumed, because a second resume throws.
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //R版本，启动3s超时协程，超时后若仍未获取到位置则返回null
                    val timeoutCancel =
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(LOCATION_TIME_OUT)
                            //由于3s后才判断上下文是否激活，可能已经获取到location，提前调进了continuation.resume
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    locationManager.getCurrentLocation(
                        provider,
                        null,
                        context.mainExecutor
                    ) {
                        Logger.i("LocationManager->getSyncNetLocation->getCurrentLocation: $it")
                        // 超时协程与定位回调都可能恢复continuation，先判断isActive避免重复resume
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                        // Stops the pending timer once a result has arrived, so it does not sit
                        // idle for the rest of its delay.
                        if (timeoutCancel.isActive) {
                            timeoutCancel.cancel()
                        }
                    }
                } else {
                    //R以下版本，调起此方法，需要调用方主动控制超时
                    //启动3s超时协程，超时后若仍未获取到位置则返回null
                    val timeoutCancel =
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(LOCATION_TIME_OUT)
                            //由于3s后才判断上下文是否激活，可能已经获取到location，提前调进了continuation.resume
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    // Below R, requestSingleUpdate reports only real fixes on the main looper, so
                    // only the timer can end this path with null.
                    locationManager.requestSingleUpdate(
                        provider,
                        object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                Logger.i("LocationManager->getSyncNetLocation->requestSingleUpdate: $location")
                                // 超时协程与定位回调都可能恢复continuation，先判断isActive避免重复resume
                                if (continuation.isActive) {
                                    continuation.resume(location)
                                }
                                if (timeoutCancel.isActive) {
                                    timeoutCancel.cancel()
                                }
                            }
                        },
                        Looper.getMainLooper()
                    )
                }
            }
        }

    }

    /**
     * Returns null when the provider has no cached fix.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(provider: String): Location? {
        return locationManager.getLastKnownLocation(provider)
    }

    /**
     * Only enabled providers that match the low-power criteria are considered. When none matches,
     * the fallback is the fused provider on S and later, and the network provider below S.
     */
    private fun getBestProvider(): String {
        val criteria = Criteria().apply {
            accuracy = Criteria.NO_REQUIREMENT
            // 是否获取海拔高度
            isAltitudeRequired = false
            // 是否获取方向
            isBearingRequired = true
            // 是否使用花费费用
            isCostAllowed = true
            // 是否需要速度信息
            isSpeedRequired = false
            // 设置位置提供器要求的功耗
            powerRequirement = Criteria.POWER_LOW
            // 设置位置提供器提供的方向精度
            bearingAccuracy = Criteria.ACCURACY_LOW
            // 设置位置提供器提供的速度精度
            speedAccuracy = Criteria.ACCURACY_LOW
            // 设置位置提供器提供的水平精度
            horizontalAccuracy = Criteria.ACCURACY_LOW
            // 设置位置提供器提供的垂直精度
            verticalAccuracy = Criteria.ACCURACY_LOW
        }
        // 定义网络位置提供器名
        val networkProvider =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) LocationManager.FUSED_PROVIDER else {
                LocationManager.NETWORK_PROVIDER
            }
        // 获取最佳的位置提供器
        val provider = locationManager.getBestProvider(criteria, true) ?: networkProvider
        return provider
    }


    /**
     * 是否有获取位置的权限,并且处于联网状态
     * android 10以下需要判断 ACCESS_COARSE_LOCATION,10及以上需要同时判断 ACCESS_COARSE_LOCATION 与 ACCESS_BACKGROUND_LOCATION
     * @return Boolean true 满足条件
     */
    private fun hasGetLocationCondition(): Boolean {
        // 获取网络是否可用
        val hasNetwork = NetworkUtil.isNetworkAvailable(getApplication())
        // Without a network the provider and permission checks are skipped. One enabled provider,
        // GPS or network, is enough, even if getBestProvider later picks another one.
        val hasCondition = if (hasNetwork) {
            val isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkProvider =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // 是否允许获取位置
            val isProviderEnable = isGpsProvider || isNetworkProvider
            // 判断是否获取了对应的权限
            isProviderEnable && getApplication()
                .isPermissionGranted(accessPermissions)
        } else {
            false
        }
        Logger.i("LocationManager->hasGetLocationCondition->hasNetwork: $hasNetwork, hasCondition: $hasCondition")
        return hasCondition
    }
    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    private fun Context.isPermissionGranted(names: Array<out String>): Boolean {
        names.forEach { name ->
            if (ContextCompat.checkSelfPermission(this, name) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
