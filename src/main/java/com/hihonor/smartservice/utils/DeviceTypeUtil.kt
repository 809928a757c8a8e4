/*
 * Maps the device form to a numeric code: 2 for a pad, 3 for a landscape device, 1 otherwise.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.DeviceUtils

/**
 * DeviceTypeUtil
 *
 * @ClassName DeviceTypeUtil
 */
object DeviceTypeUtil {
    private const val PHONE_TYPE_VALUE = 1
    private const val PAD_TYPE_VALUE = 2
    private const val FOLDABLE_TYPE_VALUE = 3

    /** 设备判断 */
    fun getDeviceType(): Int {
        return when {
            // The pad check comes first, so a device matching both checks gets 2.
            DeviceUtils.isPad() -> PAD_TYPE_VALUE
            DeviceUtils.isLandScapeDevice() -> FOLDABLE_TYPE_VALUE
            else -> PHONE_TYPE_VALUE
        }
    }
}
