/*
 * Wraps optional vendor image and window-blur features that are reached by class and method name
 * through reflection helpers, and adds plain Bitmap scaling. Each wrapper catches every Throwable,
 * logs it, and falls back to a neutral result: false for feature queries, the input bitmap for
 * transforms, or nothing for setters. The setters target the nested LayoutParamsEx class, while
 * the feature query targets WindowManagerEx. reduceNoiseBitmap chains resizeImage with the
 * optional noise step, and it checks for support on each call.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.WindowManager

object ImageUtils {
    private const val CLASS_NAME_HWPICAVERAGENOISES =
        "com.hihonor.android.hwpicaveragenoises.HwPicAverageNoises"
    private const val METHOD_NAME_ISAVERAGENOISESUPPORTED =
        "isAverageNoiseSupported"
    private const val METHOD_NAME_JNINOISEBITMAP = "jniNoiseBitmap"
    private const val CLASS_NAME_BLURALGORITHM = "com.hihonor.iimagekit.blur.BlurAlgorithm"
    private const val METHOD_NAME_STYLEBLUR = "styleBlur"

    private const val TAG = "ImageUtils"

    /*模糊*/
    private var CLASS_NAME_WINDOW_MANAGEREX =
        "com." + DeviceUtils.EM_VENDOR + ".android.view.WindowManagerEx"
    /**
     * The "$" gives the JVM binary name of the nested LayoutParamsEx class inside WindowManagerEx;
     * both names depend on DeviceUtils.EM_VENDOR.
     */
    private var CLASS_NAME_LAYOUTPARAMSEX =
        CLASS_NAME_WINDOW_MANAGEREX + "\$LayoutParamsEx"
    private val METHOD_NAME_GETBLURFRATUREENABLED = "getBlurFeatureEnabled"
    private val METHOD_NAME_SETBLURENABLED = "setBlurEnabled"
    private val METHOD_NAME_SETBLURPROGRESS = "setBlurProgress"
    private val METHOD_NAME_SETBLURMODE = "setBlurMode"
    private val METHOD_NAME_SETBLURSTYLE = "setBlurStyle"

    // 应用程序获取该变量来判断当前设备是否支持“后台模糊”
    fun getBlurFeatureEnabled(): Boolean {
        var res = false
        try {
            val startTime = System.currentTimeMillis()
            // A null or non-Boolean result, including a missing class, leaves this at false.
            res = invokeStaticFun(
                CLASS_NAME_WINDOW_MANAGEREX,
                METHOD_NAME_GETBLURFRATUREENABLED,
                emptyArray()
            ) as? Boolean ?: false
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"getBlurFeatureEnabled error")
        }
        return res
    }

    /*模糊*/
    /**
     * 设置毛玻璃开关
     * @param view 应用窗口
     * @param enable true：毛玻璃开；false：毛玻璃否
     * 注意事项：预控力度不宜过大
     */
    fun setBlurEnabled(view: View, enable: Boolean) {
        try {
            Log.i("initVendorEx", "CLASS_NAME_WINDOW_MANAGEREX = $CLASS_NAME_WINDOW_MANAGEREX")
            val startTime = System.currentTimeMillis()
            // The parameter types use primitive boolean rather than java.lang.Boolean so that the
            // name-based lookup can match a method taking a primitive.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURENABLED,
                arrayOf(View::class.java,
                    Boolean::class.javaPrimitiveType!!
                ),
                view,
                enable
            )
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"setBlurEnabled error")
        }
    }

    /**
     * 设置模糊进度
     * @param view 应用窗口
     * @param value 模糊的进度，范围0.0～1.0，数值越大，模糊效果越重
     * 注意事项：该进度值控制该应用窗口的模糊程度，即透过该应用窗口看到的后续内容的模糊程度
     * 该接口可以由应用多次调用，动态设置模糊程度，建议该接口调用频率小于等于刷新率
     * 为了实现毛玻璃的渐入渐出，应用范围应设置为0.6<value<=1.0
     */
    fun setBlurProgress(view: View, value: Float) {
        try {
            val startTime = System.currentTimeMillis()
            // The value is passed through unchanged, so callers must keep it in the range given
            // above; this wrapper does not clamp it.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURPROGRESS,
                arrayOf(View::class.java,
                    Float::class.javaPrimitiveType!!
                ),
                view,
                value
            )
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"setBlurProgress error")
        }
    }

    /**
     * 设置模糊模式
     * @param view 应用窗口
     * @param mode 为应用设定模糊模式
     *          mode == 0：充满屏幕背景
     *          mode == 1：自设定宽高模糊区域
     */
    fun setBlurMode(view: View, mode: Int) {
        try {
            val startTime = System.currentTimeMillis()
            // Passes a primitive int mode, matched the same way as the other LayoutParamsEx
            // setters.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURMODE,
                arrayOf(View::class.java,
                    Int::class.javaPrimitiveType!!
                ),
                view,
                mode
            )
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"setBlurMode error")
        }
    }


    /**
     * 设置模糊颜色
     * @param layoutParams 该应用的WindowManager.LayoutParams
     * @param color 应用模糊面上覆盖的半透明颜色，用于快速更改背景主色调
     * @param mode 应用模糊效果类型
     */
    fun setBlurStyle(layoutParams: WindowManager.LayoutParams?, color: Int, mode: Int) {
        try {
            val startTime = System.currentTimeMillis()
            // Unlike the View setters, this goes through invokeInnerFun and passes layoutParams,
            // with two primitive int parameters for color and mode.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURSTYLE,
                layoutParams,
                arrayOf(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                ),
                color,
                mode
            )
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"setBlurStyle error")
        }
    }


    /**
     * Queried again on every call with no caching, so each reduceNoiseBitmap call repeats this
     * reflective lookup.
     */
    private fun isAverageNoiseSupported(): Boolean {
        var isAverageNoiseSupported = false
        try {
            val startTime = System.currentTimeMillis()
            isAverageNoiseSupported = (invokeStaticFun(
                CLASS_NAME_HWPICAVERAGENOISES,
                METHOD_NAME_ISAVERAGENOISESUPPORTED,
                emptyArray()
            ) as? Boolean) ?: false
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"isAverageNoiseSupported error")
        }
        return isAverageNoiseSupported
    }

    /**
     * Any failure, or a result that is not a Bitmap, returns the same bitmap that was passed in.
     */
    private fun jniNoiseBitmap(bitmap: Bitmap): Bitmap {
        var newBitmap = bitmap
        try {
            val startTime = System.currentTimeMillis()
            newBitmap = invokeStaticFun(
                CLASS_NAME_HWPICAVERAGENOISES,
                METHOD_NAME_JNINOISEBITMAP,
                arrayOf(Bitmap::class.java),
                bitmap
            ) as? Bitmap ?: bitmap
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"jniNoiseBitmap error")
        }
        return newBitmap
    }

    /**
     * Scales first, so the noise step works on the smaller target-size bitmap, not the source.
     */
    fun reduceNoiseBitmap(srcBitmap: Bitmap, dstBitmapWidth: Float, dstBitmapHeight: Float): Bitmap {
        val bitmap = resizeImage(srcBitmap, dstBitmapWidth, dstBitmapHeight)
        // When the noise feature is missing, the resized bitmap is returned without noise
        // reduction.
        return if (isAverageNoiseSupported()) {
            jniNoiseBitmap(bitmap)
        } else {
            bitmap
        }
    }

    /**
     * The width and height scales are computed separately, so the output takes the target size
     * even if the aspect ratio changes.
     */
    fun resizeImage(srcBitmap: Bitmap, dstBitmapWidth: Float, dstBitmapHeight: Float): Bitmap {
        // 位图缩放，宽和高需要固定比例
        val width = srcBitmap.width
        val height = srcBitmap.height

        // 计算缩放数据
        val scaleWidth = dstBitmapWidth / width
        // Example: a 200x100 source with a 100x100 target gives scales of 0.5 and 1.0, and the
        // output is 100x100.
        val scaleHeight = dstBitmapHeight / height

        // 设置缩放参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        var returnBm: Bitmap = srcBitmap
        try {
            // The true flag turns on filtering when pixels are resampled; on failure the source
            // bitmap is returned unscaled.
            returnBm = Bitmap.createBitmap(
                srcBitmap, 0, 0, width, height,
                matrix, true
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e)
        }
        return returnBm
    }

    /**
     * @param context 上下文
     * @param bitmap 进行模糊计算的源图
     * @param blurBitmap 计算模糊之后的输出图，注意：这个图必须是一个空的图
     * @param blurRadius 模糊的程度
     */
    fun blurBitmap(context: Context?, bitmap: Bitmap, blurBitmap: Bitmap, blurRadius: Int) {
        // The result is written into blurBitmap and nothing is returned, so callers must allocate
        // it beforehand with a suitable size.
        try {
            invokeDeclaredMethod(
                CLASS_NAME_BLURALGORITHM,
                null,
                METHOD_NAME_STYLEBLUR,
                arrayOf(Context::class.java, Bitmap::class.java, Bitmap::class.java, Int::class.javaPrimitiveType!!),
                context,
                bitmap,
                blurBitmap,
                blurRadius
            )
        } catch (e: Throwable) {
            // Only the exception message is logged here, unlike the other wrappers, which pass the
            // Throwable itself.
            Logger.e(TAG, "blurBitmap " + e.message)
        }
    }

    /**
     * 模糊
     * input 需要模糊图片
     * radius 模糊强度
     * downscale 是否对输入图进行下采样，1为不进行，4为长宽降低4倍
     */
    fun blur(
        input: Bitmap,
        radius: Int,
        downscale: Int,
    ): Bitmap {
        var output = input
        try {
            val startTime = System.currentTimeMillis()
            // Any failure, or a result that is not a Bitmap, returns the input unblurred.
            output = invokeStaticFun(
                "com.hihonor.android.widget.effect.engine.HwBlurEngine",
                "blur",
                arrayOf(
                    Bitmap::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                ),
                input,
                radius,
                downscale,
            ) as? Bitmap ?: input
            val endTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e,"blur error")
        }
        return output
    }
}
