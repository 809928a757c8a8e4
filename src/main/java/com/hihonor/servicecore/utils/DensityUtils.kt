package com.hihonor.servicecore.utils

import android.content.res.Resources

/**
 * Converts dp values with the display density of the device.
 */
object DensityUtils {
    /**
     * Rounds half up with the system density: 10 dp at 2.75 gives 27.5 + 0.5, so 28 px.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
