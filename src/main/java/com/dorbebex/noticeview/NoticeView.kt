/*
 * Shows a full-area notice made of text, an optional image, up to two buttons and a progress bar,
 * chosen by an integer state code. Setting state notifies the state listener on a real change,
 * then posts updateVisibility. That looks the code up in this view's customStates first and the
 * shared defaultStates second. With no entry the view is hidden; otherwise applyState renders the
 * entry and the view is made visible. Taps on either button or on the view reach clickListener
 * with a button index, except while the state is 8 or 1.
 */
package com.dorbebex.noticeview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.extension.screenDirection
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.dorbebex.servicecore.widgetex.button.ButtonContainer
import unnamed.ImageRequestBuilder
import unnamed.NoticeState
import unnamed.OnNoticeClickListener
import unnamed.OnNoticeStateChangeListener
import unnamed.loadImage

@Suppress("unused")
class NoticeView : FrameLayout, View.OnClickListener {
    /**
     * Receives index 0 for errorButton, 1 for natureButton and -1 for any other tap, together with
     * the current state code.
     */
    var clickListener: OnNoticeClickListener? = null
    var stateChangeListener: OnNoticeStateChangeListener? = null

    // 8: 隐藏, 1: 加载中
    var state: Int = 8
        set(value) {
            LogUtils.d("NoticeView state changed from $field to $value")
            // The listener fires only when the code actually changes, but the lookup and repaint
            // below run even for the same value, so reassigning a code re-applies its content.
            if (field != value) {
                field = value
                stateChangeListener?.onNoticeStateChanged(this, field)
            }
            // A custom entry overrides the default for the same code; a code found in neither map,
            // such as the initial 8, yields null and hides the view.
            val newState: NoticeState? = customStates[field] ?: defaultStates[field]
            // post defers the update to the view's message queue, so it runs after the setter
            // returns; rapid assignments each queue their own update, applied in order.
            post {
                updateVisibility(this, newState)
            }
        }

    var binding: View? = null
    var errorButton: HwButton? = null
    private var natureButton: HwButton? = null
    private var buttonContainer: ButtonContainer? = null
    private var textView: HwTextView? = null
    private var imageView: HwImageView? = null
    private var customStates: MutableMap<Int, NoticeState> = HashMap()

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        LogUtils.d("init inflate")
        // Inflating with attachToRoot true returns this view itself, so binding is the NoticeView
        // and the lookups below search its inflated children.
        val binding = LayoutInflater.from(context).inflate(R.layout.widget_notice_view_hos, this, true)
        this.binding = binding

        errorButton = binding?.findViewById(R.id.errorButton)
        natureButton = binding?.findViewById(R.id.natureButton)
        buttonContainer = binding?.findViewById(R.id.buttonContainer)
        textView = binding?.findViewById(R.id.textView)
        imageView = binding?.findViewById(R.id.imageView)

        errorButton?.setOnClickListener(this)
        natureButton?.setOnClickListener(this)
        // Taps on the notice outside the two buttons also reach onClick and are reported with
        // index -1.
        setOnClickListener(this)

        // Starts hidden, matching the initial state 8, which has no default entry.
        visibility = GONE
    }

    private fun updateButtonColumns() {
        val direction = context.screenDirection()
        // A notch device gets 3 columns whether or not it is a tablet; a tablet gets 3 in portrait
        // and 4 otherwise; anything else gets 2, e.g. a notch-free tablet in landscape gets 4.
        buttonContainer?.buttonColumn = if (DeviceUtils.isNotch) {
            3
        } else if (DeviceUtils.isTablet) {
            if (direction == Configuration.ORIENTATION_PORTRAIT) 3 else 4
        } else {
            2
        }
    }

    private fun applyState(state: NoticeState) {
        updateButtonColumns()

        // 设置文本内容
        if (!state.text.isNullOrEmpty()) {
            textView?.text = state.text
            textView?.visibility = VISIBLE
        } else if (state.textRes > 0) {
            textView?.text = resources.getText(state.textRes)
            textView?.visibility = VISIBLE
        } else {
            textView?.visibility = GONE
        }

        // 设置文本颜色
        if (!(state.textColor == null || state.textColor == 0)) {
            state.textColor?.let { textView?.setTextColor(it) }
        }

        // 设置按钮文本
        if (state.buttons.isEmpty()) {
            buttonContainer?.visibility = GONE
        } else {
            val errorButtonResId = state.buttons[0]
            if (errorButtonResId != null && errorButtonResId != 0) {
                errorButton?.text = resources.getText(errorButtonResId)
                errorButton?.visibility = VISIBLE
            } else {
                errorButton?.visibility = GONE
            }

            val natureButtonResId = state.buttons[1]
            if (natureButtonResId != null && natureButtonResId != 0) {
                natureButton?.text = resources.getText(natureButtonResId)
                natureButton?.visibility = VISIBLE
            } else {
                natureButton?.visibility = GONE
            }
            buttonContainer?.visibility = VISIBLE
        }

        // 设置图标
        if (!state.imageUrl.isNullOrEmpty()) {
            imageView?.loadImage(state.imageUrl, ImageLoadOptions)
            imageView?.visibility = VISIBLE
        } else if (state.imageRes > 0) {
            imageView?.setImageResource(state.imageRes)
            imageView?.visibility = VISIBLE
        } else if (state.bitmap != null) {
            imageView?.setImageBitmap(state.bitmap)
            imageView?.visibility = VISIBLE
        } else {
            imageView?.visibility = GONE
        }

        val progressBar = binding?.findViewById<HwProgressBar>(R.id.progressBar)
        // Follows the view's current state code rather than the NoticeState passed in, so only
        // code 1 shows the spinner.
        progressBar?.visibility = if (this.state == 1) VISIBLE else GONE
    }

    override fun onClick(v: View) {
        // 隐藏或加载中时不响应点击
        if (state == 8 || state == 1) {
            return
        }

        when (v) {
            errorButton -> clickListener?.onNoticeClick(v, 0, state)
            natureButton -> clickListener?.onNoticeClick(v, 1, state)
            else -> clickListener?.onNoticeClick(v, -1, state)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Recomputes columns so a rotation moves a tablet between 3 and 4 button columns without a
        // new state being set.
        updateButtonColumns()
        super.onConfigurationChanged(newConfig)
    }

    @Suppress("CompanionObjectInExtension")
    companion object {
        /**
         * Shared by every NoticeView in the process, so changing an entry here changes what all
         * instances show for that code.
         */
        var defaultStates: MutableMap<Int, NoticeState> = HashMap()

        init {
            val wifiStatus = NoticeState().apply {
                imageRes = R.drawable.ic_wlan_hos
                textRes = R.string.notice_view_network_disconnected
            }
            // Only code 2 gets a button; code 6 has the same image and text but no buttons, so its
            // button container is hidden.
            wifiStatus.buttons[0] = R.string.notice_view_wifi_error_btn_setting
            defaultStates[2] = wifiStatus

            defaultStates[6] =
                NoticeState().apply {
                    imageRes = R.drawable.ic_wlan_hos
                    textRes = R.string.notice_view_network_disconnected
                }

            defaultStates[4] =
                NoticeState().apply {
                    imageRes = R.drawable.ic_wlan_hos
                    textRes = R.string.notice_view_server_error_desc
                }

            defaultStates[5] =
                NoticeState().apply {
                    imageRes = R.drawable.ic_empty_data_hos
                    textRes = R.string.notice_view_empty_error_desc
                }

            // Code 1 has text but no image; applyState also shows the progress bar for it.
            defaultStates[1] =
                NoticeState().apply {
                    textRes = R.string.notice_view_loading
                }
        }

        /**
         * Content is applied before the view is made visible, so the notice does not appear
         * showing the previous state's content.
         */
        private fun updateVisibility(view: NoticeView, state: NoticeState?) {
            if (state == null) {
                LogUtils.d("NoticeView visibility changed to GONE")
                view.visibility = GONE
                return
            } else {
                LogUtils.d("NoticeView visibility changed to VISIBLE")
                view.applyState(state)
                view.visibility = VISIBLE
            }
        }

        /**
         * Receiver lambda handed to loadImage to configure the request for URL images.
         */
        private val ImageLoadOptions: ImageRequestBuilder.() -> Unit = {
            isDynamicImage(true)
            loadEmptyDrawableTransition(true)
        }

    }
}
