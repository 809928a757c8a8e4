package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

/**
 * 资源类
 */
object ResourceUtils {
    private const val TAG = "ResourceUtils"

    /**
     * 根据资源 ID 获取 boolean
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的 boolean
     */
    fun getBooleanSafely(context: Context?, @BoolRes resourceId: Int): Boolean {
        // Every getter here returns a neutral default (false, 0, 0f, null or "") when the context
        // is null or the resource is missing. Only NotFoundException is caught; others propagate.
        var result = false
        try {
            if (context?.resources != null) {
                result = context.resources.getBoolean(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getBooleanSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取色值
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的色值
     */
    fun getColorSafely(context: Context?, @ColorRes resourceId: Int): Int {
        // 0 on failure is also the value of fully transparent black, so it cannot signal an error.
        var result = 0
        try {
            if (context?.resources != null) {
                // The single-argument form resolves the color without any theme.
                result = context.resources.getColor(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getColorSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取（像素）尺寸
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的尺寸
     */
    fun getDimensionPixelOffsetSafely(context: Context?, @DimenRes resourceId: Int): Int {
        var result = 0
        try {
            if (context?.resources != null) {
                // Truncates to whole pixels: 1.6px gives 1 and 0.3px gives 0.
                result = context.resources.getDimensionPixelOffset(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionPixelOffsetSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取（像素）尺寸
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的尺寸
     */
    fun getDimensionPixelSizeSafely(context: Context?, @DimenRes resourceId: Int): Int {
        var result = 0
        try {
            if (context?.resources != null) {
                // Rounds and keeps any non-zero size at least 1px: 1.6px gives 2 and 0.3px gives
                // 1.
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionPixelSizeSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取（像素）尺寸
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的尺寸
     */
    fun getDimensionSafely(context: Context?, @DimenRes resourceId: Int): Float {
        var result = 0f
        try {
            if (context?.resources != null) {
                // Raw pixel value with no rounding, e.g. 1.6px stays 1.6.
                result = context.resources.getDimension(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取 [Drawable]
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的 [Drawable]
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawableSafely(context: Context?, @DrawableRes resourceId: Int): Drawable? {
        var result: Drawable? = null
        try {
            if (context?.resources != null) {
                // The single-argument form loads the drawable without a theme.
                result = context.resources.getDrawable(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getDrawableSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取 float 值
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的 float
     */
    @SuppressLint("NewApi")
    fun getFloatSafely(context: Context?, @DimenRes resourceId: Int): Float {
        var result = 0f
        try {
            if (context?.resources != null) {
                // Reads a float-typed resource, not a dimension, so no unit conversion is applied.
                result = context.resources.getFloat(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getFloatSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取 integer 值
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的 integer
     */
    fun getIntegerSafely(context: Context?, @IntegerRes resourceId: Int): Int {
        var result = 0
        try {
            if (context?.resources != null) {
                result = context.resources.getInteger(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getIntegerSafely, error NotFoundException!")
        }
        return result
    }

    /**
     * 根据资源 ID 获取字符串
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的字符串
     */
    fun getStringSafely(context: Context?, @StringRes resourceId: Int): String {
        var result: String? = ""
        try {
            if (context?.resources != null) {
                result = context.resources.getString(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getStringSafely, error NotFoundException!")
            return ""
        }
        // The elvis keeps the return type non-null.
        return result ?: ""
    }

    /**
     * 根据资源 ID 获取文本
     *
     * @param context    [Context]
     * @param resourceId 资源 ID
     * @return 获取到的文本
     */
    fun getTextSafely(context: Context?, @StringRes resourceId: Int): CharSequence {
        var result: CharSequence? = ""
        try {
            if (context?.resources != null) {
                // getText keeps styling spans, which getString drops.
                result = context.resources.getText(resourceId)
            }
        } catch (ignored: Resources.NotFoundException) {
            Logger.e(TAG, "getTextSafely, error NotFoundException!")
            return ""
        }
        return result ?: ""
    }
}
