/*
 * Reads the comma-separated system property msc.config.fold_disp once, when the object is first
 * used, and fills read-only screen sizes and isFoldableDevice from it. resolveScreenSize needs at
 * least six fields. A nonzero second field selects the outward parser and zero selects the inward
 * one; each sets isFoldableDevice to true on success, or to false when a field is not a number.
 * resolveMaxScreenSize then keeps the largest field, but only once isFoldableDevice is set. All
 * sizes stay 0 if the property is missing, empty or too short.
 */
package com.hihonor.servicecore.utils

import android.text.TextUtils

object FoldableState {
    private const val TAG = "FoldableState "

    const val DISPLAY_FULL_SCREEN = 1

    const val DISPLAY_MAIN_SCREEN = 2

    const val DISPLAY_AUXILIARY_SCREEN = 3

    const val DISPLAY_AUXILIARY_COLLABORATE_SCREEN = 4

    /**
     * This is the minimum number of property fields. With exactly FOLD_DEVICE_NOT_FIX_RESOLUTION
     * fields, the inward parser also reads logical sizes from fields 6 and 7.
     */
    private const val FOLD_DEVICE_FIX_RESOLUTION = 6

    private const val FOLD_DEVICE_NOT_FIX_RESOLUTION = 8

    const val MAGIC_NUMBER_0 = 0

    const val MAGIC_NUMBER_1 = 1

    const val MAGIC_NUMBER_2 = 2

    const val MAGIC_NUMBER_3 = 3

    const val MAGIC_NUMBER_4 = 4

    const val MAGIC_NUMBER_5 = 5

    const val MAGIC_NUMBER_6 = 6

    const val MAGIC_NUMBER_7 = 7

    /**
     * Null or empty leaves the device treated as not foldable.
     */
    private val HW_FOLD_DISP =HonorFrameworkUtils.getSystemProperty("msc.config.fold_disp")

    /**
     * 主屏（内屏）宽度
     */
    var screenFoldMainWidth: Int = 0
        private set

    /**
     * 折叠区宽度
     */
    var screenFoldEdgeWidth: Int = 0
        private set

    /**
     * 副屏（外屏）宽度
     */
    var screenFoldSubWidth: Int = 0
        private set

    /**
     * 主屏（内屏）高度
     */
    var screenFoldMainHeight: Int = 0
        private set

    /**
     * 全屏的高度
     */
    var screenFoldFullHeight: Int = 0
        private set

    /**
     * Read from field 5 by both parsers.
     */
    var screenFoldRealFullHeight: Int = 0
        private set

    /**
     * 全屏的宽度
     */
    var screenFoldFullWidth: Int = 0
        private set

    /**
     * 内侧屏的竖向逻辑尺寸
     */
    var screenFoldMainLogicalHeight: Int = 0
        private set

    /**
     * 内侧屏的横向逻辑尺寸
     */

    var screenFoldMainLogicalWidth: Int = 0
        private set

    var isFoldableDevice: Boolean = false
        private set

    /**
     * 获取折叠部分屏幕的宽度
     */
    var foldingPartScreenWidth=0
        private set

    /**
     * The largest numeric field of the property; it stays 0 unless parsing marked the device
     * foldable.
     */
    var maxScreenSize = 0
        private set

    /**
     * Public and writable, starting as true; this object never changes it.
     */
    var displayNotchStatus: Boolean = true

    interface NotchChangeListener {
        fun onNotchSwitchChanged(status: Boolean)
    }

    /**
     * The order matters: resolveMaxScreenSize checks isFoldableDevice, which only
     * resolveScreenSize sets.
     */
    init {
        resolveScreenSize()
        resolveMaxScreenSize()
    }
    /**
     * 解析屏幕大小
     */

    private fun resolveScreenSize() {
        if (null == HW_FOLD_DISP || HW_FOLD_DISP.isEmpty()) {
            return
        }
        val foldDispSpec = HW_FOLD_DISP.split(",").toTypedArray()
        if (foldDispSpec.size < FOLD_DEVICE_FIX_RESOLUTION) {
            return
        }

        // If field 1 is not a number, foldingPartScreenWidth stays 0 and the inward parser runs.
        // Parsing field 1 fails there again, so isFoldableDevice ends up false.
        try {
            foldingPartScreenWidth = foldDispSpec[1].toInt()
        } catch (ex: NumberFormatException) {
            Logger.w(TAG, "folding part parameter not valid!")
            isFoldableDevice = false
        }
        if (0 != foldingPartScreenWidth) {
            resolveOutwardDevice(foldDispSpec)
        } else {
            resolveInwardDevice(foldDispSpec)
        }
    }

    private fun resolveMaxScreenSize() {
        if (FoldableState.isFoldableDevice
            && !HW_FOLD_DISP.isNullOrEmpty()
        ) {
            val size = HW_FOLD_DISP.split(",")
            for (sizeStr in size) {
                try {
                    // Empty or non-numeric fields become 0 through string2Int, so they never raise
                    // the maximum. Example: "1080,0,2200,2480,2200,2480" gives 2480.
                    maxScreenSize = getMaxValue(maxScreenSize, string2Int(sizeStr))
                } catch (e: NumberFormatException) {
                    Logger.w(TAG, "prop size format not valid:$sizeStr")
                }
            }
            Logger.w(TAG, "max size:$maxScreenSize")
        }
    }

    /**
     * Parses the property of an outward-folding device: sub screen width(0),
     * folding part width(1), main screen width(2), screen height(3),
     * real full height(5)
     *
     * @param foldDispSpec String[]
     */
    private fun resolveOutwardDevice(foldDispSpec: Array<String>) {
        // Field 4 is ignored, and field 3 supplies both heights. Example: sub 1148, edge 84 and
        // main 1148 give a full width of 2380. Only NumberFormatException is caught, and fields
        // assigned before the failing one keep their values.
        try {
            screenFoldEdgeWidth = foldDispSpec[MAGIC_NUMBER_1].toInt()
            screenFoldSubWidth = foldDispSpec[MAGIC_NUMBER_0].toInt()
            screenFoldMainWidth = foldDispSpec[MAGIC_NUMBER_2].toInt()
            screenFoldFullWidth = (screenFoldEdgeWidth + screenFoldSubWidth
                    + screenFoldMainWidth)
            screenFoldRealFullHeight = foldDispSpec[MAGIC_NUMBER_5].toInt()
            screenFoldFullHeight = foldDispSpec[MAGIC_NUMBER_3].toInt()
            screenFoldMainHeight = foldDispSpec[MAGIC_NUMBER_3].toInt()
            isFoldableDevice = true
        } catch (e: NumberFormatException) {
            Logger.w(TAG, "prop parameter not valid!")
            isFoldableDevice = false
        }
    }

    /**
     * Parses the property of an inward-folding device
     *
     * @param foldDispSpec String[]
     */

    private fun resolveInwardDevice(foldDispSpec: Array<String>) {
        // Field 3 is not read, and the sub width is forced to 0. The logical height and width are
        // read only when there are exactly eight fields.
        try {
            screenFoldMainHeight = foldDispSpec[MAGIC_NUMBER_0].toInt()
            screenFoldEdgeWidth = foldDispSpec[MAGIC_NUMBER_1].toInt()
            screenFoldMainWidth = foldDispSpec[MAGIC_NUMBER_2].toInt()
            screenFoldFullWidth = foldDispSpec[MAGIC_NUMBER_4].toInt()
            val tempScreenFoldFullHeight = foldDispSpec[MAGIC_NUMBER_5].toInt()
            screenFoldFullHeight = tempScreenFoldFullHeight
            screenFoldRealFullHeight = tempScreenFoldFullHeight
            screenFoldSubWidth = 0
            val foldDevice: Boolean
            foldDevice = foldDispSpec.size == FOLD_DEVICE_NOT_FIX_RESOLUTION

            if (foldDevice) {
                screenFoldMainLogicalHeight = foldDispSpec[MAGIC_NUMBER_6].toInt()
                screenFoldMainLogicalWidth = foldDispSpec[MAGIC_NUMBER_7].toInt()
            }
            isFoldableDevice = true
        } catch (ex: NumberFormatException) {
            Logger.w(TAG, "prop parameter not valid!")
            isFoldableDevice = false
        }
    }

    /**
     * Convert the string to an int value, if it is empty or invalid, return the default value
     *
     * @param str String
     * @return int
     */
    fun string2Int(str: String): Int {
        // Uses 0 as the default, so an invalid string and "0" cannot be told apart.
        return string2Int(str, 0)
    }

    /**
     * Convert the string to an int value, if it is empty or invalid, return the default value
     *
     * @param str          String
     * @param defaultValue int
     * @return int
     */
    fun string2Int(str: String, defaultValue: Int): Int {
        // An empty or non-numeric string returns defaultValue; for example, "abc" gives the
        // default and logs an error.
        var result = defaultValue
        if (!TextUtils.isEmpty(str)) {
            try {
                result = str.toInt()
            } catch (e: NumberFormatException) {
                Logger.e(TAG, "string2Int NumberFormatException, str:$str")
            }
        }
        return result
    }

    /**
     * With the outward example above, this is 2380 − 1148 = 1232; it is 0 on a device that is not
     * foldable.
     */
    val coordinateOffsetInDoubleScreenMode: Int
        /**
         * Get the coordinate offset in double screen mode
         *
         * @return full screen width minus main screen width
         */
        get() = screenFoldFullWidth - screenFoldMainWidth

    /**
     * This is also true when the property was missing, because foldingPartScreenWidth then stays
     * 0.
     */
    val isInwardDevice: Boolean
        /**
         * 范围机器类型是不是内折
         *
         * @return 是不是内折
         */
        get() = foldingPartScreenWidth == 0

    /**
     * When the two values are equal, valueSecond is returned, which is the same number.
     */
    fun getMaxValue(valueFirst: Int, valueSecond: Int): Int {
        if (valueFirst > valueSecond) {
            return valueFirst
        } else {
            return valueSecond
        }
    }

}
