package com.hihonor.servicecore.utils

import android.content.Context
import android.widget.Toast

/**
 * @ClassName: ToastUtils
 * @Description: 封装Toast弹出方法
 */
object ToastUtils {
    private const val TAG = "ToastUtils"
    /**
     * Held weakly so a cached Toast does not keep its Context alive; it may read null after
     * collection.
     */
    private var toast by Weak<Toast?>()

    /**
     * 取消无用的Toast
     */
    fun cancel() {
        toast?.cancel()
        toast = null
    }

    /**
     * 显示Toast
     * @param context 用来弹出Toast
     * @param msg 显示的消息文本
     * @param duration 显示Toast的时长
     */
    fun showMessage(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        try {
            // Cancels the previous toast first so rapid messages replace one another instead of
            // queueing.
            toast?.cancel()
            toast = Toast.makeText(context, msg, duration)
            toast?.show()
        } catch (ex: Exception) {
            Logger.e(TAG, ex)
        }
    }
}
