/*
 * Reports device facts for a service: the brand, model, ROM and API level, the device form
 * (tablet, foldable, flip), notch data, theme type, and test server addresses. It gets them from
 * system properties through HnFrameworkUtils, from vendor resources, and by reflection on vendor
 * classes. Most values are lazy and computed once per process. isLowMagicVersion, which is
 * magicApiLevel < 33, decides many branches: on low versions, every fold and flip check returns
 * false. whatEquipment combines these checks with the current orientation to pick one
 * EQUIPMENTTYPE code.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.hihonor.android.util.HwNotchSizeUtil
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object DeviceUtils {

    private const val TAG = "DeviceUtils"

    private const val CURRENT_THEME_TYPE_DEFAULT_VALUE = -2
    private const val METHOD_NAME_GETTHEMETYPE = "getThemeType"
    private const val THEME_TYPE_INT_VALUE_DEFAULT_VALUE = -1
    private const val THEME_TYPE_ZHIZHEN = "THEME_TYPE_ZHIZHEN"

    private const val THEME_TAG = "themeType"

    private const val DEVICE_ANDROID_EXT = "androidhwext"
    private const val DEVICE_BRAND = "BRAND"
    private const val DEVICE_VENDOR = "VENDOR"
    private const val DEVICE_STRING = "string"
    private const val DEVICE_CHARACTER = "ro.build.characteristics"

    private const val MOCK_TRACK_FILE = "MOCK_TRACK"
    private const val MOCK_TRACK_ADDRESS = "servicecenter.trackEvent.address"

    private const val MOCK_DATA_FILE = "MOCK_DATA"
    private const val MOCK_DATA_ADDRESS = "servicecenter.address"

    private const val LOG_TAG = "DeviceUtils"

    /**
     * Codes returned by whatEquipment, one for each pairing of device form and orientation;
     * callers compare against these constants.
     */
    object EQUIPMENTTYPE {
        //手机竖屏
        const val PHONE_V: Int = 0
        //手机横屏
        const val PHONE_H: Int = 17

        //折叠屏竖屏
        const val FOLDSCREEN_V: Int = 34
        //折叠屏横屏
        const val FOLDSCREEN_H: Int = 51

        //翻盖屏竖屏
        const val FLIPSCREEN_V: Int = 102
        //翻盖屏横屏
        const val FLIPSCREEN_H: Int = 119


        //Pad竖屏
        const val PAID_V: Int = 68
        //Pad横屏
        const val PAID_H: Int = 85
    }

    const val SDK_VERSION = Build.VERSION_CODES.TIRAMISU
    /**
     * Built from EM_VENDOR, so first access triggers the vendor resource lookup; getThemeType and
     * getThemeTypeIntValue reflect on this class name.
     */
    private val CLASS_NAME_RESOURCESEX: String by lazy {
        "com.${DeviceUtils.EM_VENDOR}.android.content.res.ResourcesEx"
    }

    /**
     * Fold screen type value that isFlipDevice matches and isLandScapeDevice excludes.
     */
    private const val VERTICAL_INWARD_FOLD: Int = 2

    //默认挖孔尺寸
    private val notchSizeArray: IntArray = intArrayOf(0, 0)

    /**
     * 服务中心测试服务器地址
     *
     */
    val EV: String by lazy {
        var mockAddress = ""
        // The address is read only when isSSLSafe1 is false; otherwise EV stays empty.
        if (!BuildConfigEx.isSSLSafe1()) {
            // A non-empty property wins and is saved to the MOCK_DATA preferences, so the address
            // survives after the property is cleared; otherwise the saved value is used, and the
            // result is empty if neither exists.
            mockAddress = HnFrameworkUtils.getSystemProperty(MOCK_DATA_ADDRESS, null) ?: ""
            if (mockAddress.isNotEmpty()) {
                SPUtils.save(serviceCoreGlobalContext, MOCK_DATA_FILE, MOCK_DATA_ADDRESS, mockAddress)
            } else {
                mockAddress = SPUtils.getString(serviceCoreGlobalContext, MOCK_DATA_FILE, MOCK_DATA_ADDRESS, "") ?: ""
            }
        }
        mockAddress
    }

    /**
     * 埋点测试服务器地址
     *
     */
    val TEV: String by lazy {
        var mockAddress = ""
        // Same property-then-preferences fallback as EV, stored in the MOCK_TRACK file.
        if (!BuildConfigEx.isSSLSafe1()) {
            mockAddress = HnFrameworkUtils.getSystemProperty(MOCK_TRACK_ADDRESS, null) ?: ""
            if (mockAddress.isNotEmpty()) {
                SPUtils.save(serviceCoreGlobalContext, MOCK_TRACK_FILE, MOCK_TRACK_ADDRESS, mockAddress)
            } else {
                mockAddress = SPUtils.getString(serviceCoreGlobalContext, MOCK_TRACK_FILE, MOCK_TRACK_ADDRESS, "") ?: ""
            }
        }
        mockAddress
    }


    /**
     * 获取手机品牌
     *
     */
    val BRAND: String by lazy {
        var brand = HnFrameworkUtils.getSystemProperty("ro.product.brand") ?: ""
        // Build.BRAND is used only on low API levels; on newer levels an empty property leaves
        // BRAND empty.
        if (isLowMagicVersion && brand.isEmpty()) {
            brand = Build.BRAND
        }

        brand
    }

    /**
     * 获取手机型号
     *
     */
    val MODEL: String by lazy {
        Build.MODEL ?: ""
    }

    /**
     * 获取ROM版本
     *
     */
    val MAGIC_UI_VERSION: String by lazy {
        Build.DISPLAY ?: ""
    }

    /**
     * 获取ROM版本
     *
     */
    val MAGIC_EMUI_UI_VERSION: String by lazy {
        // The property key depends on the API level, so MAGIC_EMUI_UI_VERSION reads a different
        // system property on low and new versions.
        val withHacMagicVersion = if (isLowMagicVersion) {
            "ro.build.version.emui"
        } else {
            "ro.build.version.magic"
        }
        HnFrameworkUtils.getSystemProperty(withHacMagicVersion) ?: ""
    }

    /**
     * True for a tablet by ro.build.characteristics, otherwise true only for a non-flip foldable
     * that is in full display mode.
     */
    fun isOpenTahitiOrPad(): Boolean {
        val isPadRet = isTablet()
        return if (isPadRet) {
            true
        } else {
            isTahitiAndOpenState()
        }
    }

    fun isTahitiAndOpenState(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            isFoldingScreenFull()
        }
    }

    fun isFoldingScreenFull(): Boolean {
        return if(isLowMagicVersion){
            false
        } else {
            // Requires a foldable whose fold type is not 2 and whose current display mode equals
            // the full mode value.
            isLandScapeDevice() && isFullDisplayMode()
        }
    }

    fun isLandScapeDevice(): Boolean {
        return if (isLowMagicVersion){
            false
        }else {
            (HnFrameworkUtils.isFoldable() && HnFrameworkUtils.getFoldScreenType() != VERTICAL_INWARD_FOLD)
        }
    }

    fun isFoldable(): Boolean {
        return if (isLowMagicVersion){
            false
        }else {
            HnFrameworkUtils.isFoldable()
        }
    }

    fun isFullDisplayMode(): Boolean {
        return if (isLowMagicVersion){
            false
        }else {
            // Compares the current mode with the framework's value for full mode; both are read
            // fresh on each call.
            val displayMode = HnFrameworkUtils.getDisplayMode()
            val displayModeFull = HnFrameworkUtils.getDisplayModeFull()
            displayMode == displayModeFull
        }
    }

    /**
     * The orientation comes from the given context's current configuration, so the result changes
     * with rotation.
     */
    fun isTahitiAndOpenStateOrPadVertical(context: Context): Boolean {
        return if (isTahitiAndOpenState()) {
            true
        } else isPad() && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun isLandScapeDeviceScreenFold(): Boolean {
        // A non-flip foldable that is currently not in full display mode, which whatEquipment
        // treats as a phone.
        return isLandScapeDevice() && !isFullDisplayMode()
    }

    fun isFlipDeviceScreenFull(): Boolean {
        return isFlipDevice() && isFullDisplayMode()
    }

    fun isInnerFoldingScreenFull(): Boolean {
        return isFlipDevice() && isFullDisplayMode()
    }

    fun isFlipDevice(): Boolean {
        return if (isLowMagicVersion){
            false
        }else {
            HnFrameworkUtils.getFoldScreenType() == VERTICAL_INWARD_FOLD
        }
    }

    fun isTablet(): Boolean {
        // Reads the property on every call with "" as default, unlike isPad, which caches its
        // read.
        return "tablet" == HnFrameworkUtils.getSystemProperty("ro.build.characteristics", "")
    }

    val isTablet: Boolean
        /**
         * The JvmName keeps this getter's JVM name from clashing with the isTablet() function;
         * isNotch below does the same.
         */
        @JvmName("tablet") get() = isTablet()

    val isNotch: Boolean
        @JvmName("notch") get() = isNotch()

    /**
     * A null context returns PHONE_V. Branch order matters: a folded non-flip foldable also
     * satisfies isLandScapeDevice, but it is caught first and mapped to a phone code. For example,
     * a folded foldable in portrait gives PHONE_V, not FOLDSCREEN_V. An orientation that is
     * neither portrait nor landscape skips every paired branch and ends at PHONE_H.
     */
    fun whatEquipment(context: Context?): Int {
        // 默认竖屏的状态
        var mSWGravity: Int = EQUIPMENTTYPE.PHONE_V
        if (context != null) {
            // On low API levels only pad and phone codes can result, because the fold and flip
            // checks are not consulted.
            if(isLowMagicVersion) {
                if(isPad() && context.resources.configuration.orientation == ORIENTATION_PORTRAIT){
                     mSWGravity = EQUIPMENTTYPE.PAID_V
                }else if(isPad() && context.resources.configuration.orientation == ORIENTATION_LANDSCAPE){
                     mSWGravity = EQUIPMENTTYPE.PAID_H
                }else if(context.resources.configuration.orientation == ORIENTATION_PORTRAIT){
                     mSWGravity = EQUIPMENTTYPE.PHONE_V
                }else {
                     mSWGravity = EQUIPMENTTYPE.PHONE_H
                }
            }else {
                // A flip device in full mode is classed as a phone, like a folded foldable.
                if ((isFlipDeviceScreenFull() || isLandScapeDeviceScreenFold()) && context.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    // 翻盖屏展开或折叠屏折叠时竖屏设置竖屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.PHONE_V
                } else if ((isFlipDeviceScreenFull() || isLandScapeDeviceScreenFold()) && context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // 翻盖屏展开或折叠屏折叠时横屏设置横屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.PHONE_H
                } else if (isLandScapeDevice() && context.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    // 折叠屏竖屏设置竖屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.FOLDSCREEN_V
                } else if (isLandScapeDevice() && context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // 折叠屏横屏设置横屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.FOLDSCREEN_H
                } else if (isFlipDevice() && context.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    // 翻盖屏竖屏设置竖屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.FLIPSCREEN_V
                } else if (isFlipDevice() && context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // 翻盖屏横屏设置横屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.FLIPSCREEN_H
                } else if (isPad() && context.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    // Pad竖屏设置竖屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.PAID_V
                } else if (isPad() && context.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // Pad横屏设置横屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.PAID_H
                } else if (context.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    // 手机竖屏设置竖屏的Gravity
                    mSWGravity = EQUIPMENTTYPE.PHONE_V
                } else {
                    mSWGravity = EQUIPMENTTYPE.PHONE_H
                }
           }
        }
        return mSWGravity
    }

    /**
     * 判断是否是炫彩手机
     *
     */
    val isPerfectionTheme: Boolean by lazy {
        // Computed once. The two reflective lookups default to different values (-2 and -1), so if
        // both fail the comparison gives false rather than a false match.
        if (isLowMagicVersion){
            false
        }else {
            getThemeType() == getThemeTypeIntValue(THEME_TYPE_ZHIZHEN)
        }
    }

    val magicApiLevel: Int by lazy {
        // Parses the magic API level property. An empty value gives 1, "33" gives 33, and a
        // non-numeric value throws NumberFormatException and also gives 1. So low version is
        // assumed unless a number of at least 33 is read.
        try {
            val magicApiVersion = this.MAGIC_API_VERSION
            Log.i(TAG, "APIlevel : $magicApiVersion ")
            if (!TextUtils.isEmpty(magicApiVersion)) {
                magicApiVersion.toInt()
            } else {
                1
            }
        } catch (e: Exception) {
            Log.e(TAG, "DeviceUtils get magicApiVersion error ${e.message}")
            1
        }
    }

    /**
     * 低版本API适配
     */
   val isLowMagicVersion: Boolean by lazy { magicApiLevel < 33 }

    /**
     * Gives Java callers a function form of the property under a distinct JVM name, avoiding a
     * clash with the property getter.
     */
    @JvmName("lowMagicVersion")
    fun isLowMagicVersion(): Boolean = isLowMagicVersion

    /**
     * 获取设备的Api版本
     */
    val MAGIC_API_VERSION: String by lazy {
         // An absent property yields "", which magicApiLevel turns into level 1.
         HnFrameworkUtils.getSystemProperty("ro.build.magic_api_level","") ?: ""
    }

    //设备类型
    val DEVICE_TYPE: String by lazy {
        // Decided once from ro.build.characteristics; later property changes are not seen.
        if (isTablet()) "PAD" else "PHONE"
    }

    /**
     * 品牌标识
     */
    private fun initBrandEx(): String =
        try {
            // Looks up the BRAND string in the androidhwext package. If the resource is missing,
            // getIdentifier gives 0, getString throws, and the catch returns "".
            val androidResource = serviceCoreGlobalContext.getResources()
            androidResource.
            getString(androidResource.
            getIdentifier(DEVICE_BRAND, DEVICE_STRING, DEVICE_ANDROID_EXT))
                .also { Log.i("initBrandEx", "initBrand ,brandStr = $it") }
        } catch (e: Throwable) {
            Log.w("initBrandEx", "initBrand error${e.message}")
            ""
        }

    /**
     * 厂商标识
     */
    private fun initVendorEx(): String =
        try {
            // Falls back to "hihonor" on failure. This value becomes part of reflected class
            // names, so it decides which notch and resource classes are loaded.
            val androidResource = serviceCoreGlobalContext.getResources()
            androidResource.
            getString(androidResource.
            getIdentifier(DEVICE_VENDOR, DEVICE_STRING, DEVICE_ANDROID_EXT))
                .also { Log.i("initVendorEx", "initVendor,vendorStr = $it") }
        } catch (e: Throwable) {
            Log.w("initVendorEx", "initVendor error${e.message}")
            "hihonor"
        }

    /**
     * Both vendor values are read once on first access and kept for the process.
     */
    val EM_BRAND by lazy {
        initBrandEx()
    }

    val EM_VENDOR by lazy {
        initVendorEx()
    }

    /**
     * 判断是否挖孔屏
     */
    fun isNotch(): Boolean {
        // Low API levels reach the notch class by reflection on a vendor-named class; newer levels
        // call HwNotchSizeUtil directly.
        return if (isLowMagicVersion){
            hasNotchInScreen()
        }else{
            HwNotchSizeUtil.hasNotchInScreen()
        }
    }

    private fun hasNotchInScreen(): Boolean {
        // The class name is built from EM_VENDOR, so it resolves only if the vendor resource
        // matches the package prefix. On any reflection failure, false is returned.
        return try {
            val notchClass = Class.forName("com.${EM_VENDOR}.android.util.HwNotchSizeUtil")
            val obj = notchClass.newInstance()
            val method = notchClass.getMethod("hasNotchInScreen")
            method.invoke(obj) as Boolean
        } catch (e: Exception) {
            Log.w(TAG, "hasNotchInScreen error ${e.message}")
            false
        }
    }

    /**
     * 获取挖孔屏尺寸
     */
    fun getNotchSize(orientation: Int): IntArray =
        try {
            // When EM_VENDOR is "hihonor", the int overload receives the orientation. Any other
            // vendor gets the no-argument overload, and the orientation is ignored. Any failure,
            // including a wrong return type, yields notchSizeArray.
            val notchClass = Class.forName("com.${EM_VENDOR}.android.util.HwNotchSizeUtil")
            val obj = notchClass.newInstance()
            if("hihonor" == EM_VENDOR) {
                val method = notchClass
                    .getMethod("getNotchSize", Integer.TYPE)

                method.invoke(obj, orientation) as IntArray
            } else {
                val method = notchClass
                    .getMethod("getNotchSize")
                method.invoke(obj) as IntArray
            }
        } catch (e: Exception) {
           notchSizeArray
        }

    /**
     * 获取系统的theme类型
     */
    fun getThemeType(): Int {
        // Stays -2 if the reflective call fails; catching Throwable also covers the cast to Int.
        var themeTypeInt = CURRENT_THEME_TYPE_DEFAULT_VALUE
        try {
            // The timing is used only for the debug log.
            val startTime = System.currentTimeMillis()
            themeTypeInt = invokeStaticFun(CLASS_NAME_RESOURCESEX, METHOD_NAME_GETTHEMETYPE, arrayOf(), arrayOf()) as Int
            val endTime = System.currentTimeMillis()
            Log.d(THEME_TAG, "getThemeType themeType = $themeTypeInt, time = ${endTime - startTime}")
        } catch (e: Throwable) {
            Log.e(THEME_TAG, "getThemeType Error: $e")
        }
        return themeTypeInt
    }

    /**
     * 获取theme类型对应的int值
     */
    fun getThemeTypeIntValue(themeType: String): Int {
        var themeTypeInt = THEME_TYPE_INT_VALUE_DEFAULT_VALUE
        try {
            val startTime = System.currentTimeMillis()
            // Reads a static int field named by themeType from the ResourcesEx class, defaulting
            // to -1.
            themeTypeInt = getIntFiled(CLASS_NAME_RESOURCESEX, themeType, THEME_TYPE_INT_VALUE_DEFAULT_VALUE)
            val endTime = System.currentTimeMillis()
            Log.d(THEME_TAG, "getThemeTypeIntValue value = $themeTypeInt, time = ${endTime - startTime}")
        } catch (e: Throwable) {
            Log.e(THEME_TAG, "getThemeTypeIntValue Error: $e")
        }
        return themeTypeInt
    }

    /**
     * Cached property read: once a non-null value is stored, later calls reuse it; a null result
     * is queried again on the next call.
     */
    private var padInfo: String? = null
    //是平板的时候返回true
    fun isPad(): Boolean {
        if (padInfo == null) {
            padInfo = HnFrameworkUtils.getSystemProperty(DEVICE_CHARACTER)
        }
        return ("tablet" == padInfo)
    }
}
