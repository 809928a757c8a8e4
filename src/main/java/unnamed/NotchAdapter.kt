/*
 * Sets the horizontal padding of chosen views once their layout is known, and opens the system
 * wireless settings screen. applyPaddingToViews registers a one-shot global layout listener on
 * each view. On the first layout pass the listener sets the left and right padding, then removes
 * itself.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.smartservice.utils.L

object NotchAdapter {

    /**
     * 按类型为视图设置水平内边距
     */
    fun applyPaddingToViews(
        activity: Activity,
        autoConfigResID: IntArray,
        type: Int
    ) {
        val flag = type == 1 || type == 3
        // Types 1 and 3 get zero padding, and every other type gets 8 dp converted to pixels.
        val paddingH = if (flag) 0 else activity.dp2px(8f)
        for (resId in autoConfigResID) {
            // Each id must resolve to a view in the current activity, because the result is used
            // with no null check.
            val contentView = activity.findViewById<View>(resId)
            val viewTreeObserver = contentView.viewTreeObserver
            val listener = PaddingLayoutListener(contentView, activity, type, paddingH)
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

    }

    /**
     * 有命名的全局布局监听器
     * @param view 应用paddingH属性的视图
     * @param activity 应用的act
     * @param type 类型
     * @param paddingH 水平方向padding
     */
    class PaddingLayoutListener(
        private val view: View,
        private val activity: Activity,
        private val type: Int,
        private val paddingH: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * 全局布局监听器方法
         */
        override fun onGlobalLayout() {
            // 判断布局宽度是否等于窗口宽度
           val flag =  view.width == activity.window.decorView.width || type == 1 || type == 3
            // For types 1 and 3, padding is applied whatever the width. For other types it is
            // applied only when the view spans the full window width. Top and bottom padding stay
            // unchanged.
            if (flag) {
                val paddingTop: Int = view?.paddingTop ?: 0
                val paddingBottom: Int = view?.paddingBottom ?: 0
                view?.setPadding(paddingH, paddingTop, paddingH, paddingBottom)
                L.d("ifsetforRing_paddingH $paddingH")
            }
            // 移除布局监听器
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }


    /**
     * 打开wifi等无线设置页面
     */
    fun openWirelessSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_WIRELESS_SETTINGS
            intent.putExtra("use_magic_ui", true)
            context.startActivitySafely(intent)
        } catch (exception: ActivityNotFoundException) {
            Logger.e("networkSettingDialog exception: " + exception.message)
        }
    }

}
