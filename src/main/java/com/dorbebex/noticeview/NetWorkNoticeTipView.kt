/*
 * Shows a top notice bar whose text and action button come from a NoticeState picked by the
 * integer state. Setting state looks in customTips first and then in the shared presets, tells the
 * state listener when the value changes, and posts an update that either fills the bar through
 * showTip or hides it. Clicks on the bar or its action view go to clickListener with the current
 * state, unless the state is 8.
 */
package com.dorbebex.noticeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.extension.getScreenWidth
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.NoticeState
import unnamed.OnNoticeClickListener
import unnamed.OnNoticeStateChangeListener
import unnamed.WidgetNoticeInTopViewHosBinding

@NBSInstrumented
class NetWorkNoticeTipView : FrameLayout, View.OnClickListener {

    lateinit var binding: WidgetNoticeInTopViewHosBinding

    companion object {
        /**
         * All instances share these presets under keys 2 to 5. Any other state, 8 included, has no
         * preset, so the view hides unless customTips holds that key.
         */
        private var presetTips = HashMap<Int, NoticeState>().apply {
            put(2, NoticeState().apply {
                textRes = R.string.notice_view_network_disconnected
                type = 1
            })
            put(3, NoticeState().apply {
                textRes = R.string.notice_view_network_connect_unstable
                type = 1
            })
            put(4, NoticeState().apply {
                textRes = R.string.notice_view_server_error_desc
                type = 0
            })
            put(5, NoticeState().apply {
                textRes = R.string.notice_view_empty_error_desc
                type = 0
            })
        }
    }

    var clickListener: OnNoticeClickListener? = null

    var stateChangeListener: OnNoticeStateChangeListener? = null

    /**
     * 可配置资源
     */
    var customTips: MutableMap<Int, NoticeState> = HashMap()

    /**
     * 当前显示状态，8 表示隐藏
     */
    var state = 8
        set(value) {
            LogUtils.d("NoticeTipView state changed from $field to $value")
            // The listener fires only on a real change. The lookup and the posted refresh below
            // run on every assignment, so setting the same state again re-applies any changed
            // customTips.
            if (field != value) {
                field = value
                stateChangeListener?.onNoticeStateChanged(this, value)
            }
            val tip = customTips[field] ?: presetTips[field]
            // The text and visibility update is deferred with post, so it runs later on the view's
            // UI thread rather than inside the setter.
            post {
                updateVisibility(tip)
            }
        }
    private fun updateVisibility(wp: NoticeState?) {
        this.visibility = if (wp != null) {
            LogUtils.d("NoticeTipView visibility changed to VISIBLE")
            showTip(wp)
            View.VISIBLE
        } else {
            LogUtils.d("NoticeTipView visibility changed to GONE")
            View.GONE
        }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_notice_in_top_view_hos, this, true
        )
        binding.noticeAction.setOnClickListener(this)
        setOnClickListener(this)
        // The bar stays hidden until a state with a matching tip is set.
        visibility = View.GONE
    }

    private fun showTip(wp: NoticeState) {
        // Literal text wins over textRes. When text is empty and textRes is not positive, the
        // previous text stays on screen.
        if (wp.text.isNullOrEmpty()) {
            if (wp.textRes > 0) {
                binding.noticeText.text = resources.getText(wp.textRes)
            }
        } else {
            binding.noticeText.text = wp.text
        }
        if (state == 2) {
            //限制自适应，最多2/3屏幕宽度
            binding.noticeContainer.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The cap is two thirds of the screen width minus half the gap between screen
                    // and container, in integer math. For example, a 1080 screen and a 1000
                    // container give a diff of 80 and a cap of 720 - 40 = 680, so a 700-wide text
                    // is limited to 680.
                    val diff = getScreenWidth(context) - binding.noticeContainer.width
                    if (binding.noticeText.width > getScreenWidth(context) / 3 * 2 - diff / 2) {
                        binding.noticeText.maxWidth = getScreenWidth(context) / 3 * 2 - diff / 2
                    }
                    // Removing the listener after the first layout pass applies the cap once per
                    // showTip call.
                    binding.noticeContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Only the action view's visibility depends on actionTextRes; its text is not set here.
        if (wp.actionTextRes > 0) {
            binding.noticeAction.visibility = View.VISIBLE
        } else {
            binding.noticeAction.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v, this)
        // Clicks in state 8 are dropped, and the instrumentation exit call must still run before
        // returning.
        if (state == 8) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        // The action view reports code 1 and any other click on the bar reports -1, both together
        // with the current state.
        if (v == binding.noticeAction) {
            LogUtils.d("NetWork_Notice_TipView_Test_TextSetting")
            clickListener?.onNoticeClick(v, 1, state)
        } else {
            clickListener?.onNoticeClick(v, -1, state)
            LogUtils.d("NetWork_Notice_TipView_Test_ClickView")
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
