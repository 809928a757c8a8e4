/*
 * FrameLayout container that passes window attach, detach and visibility changes to a lazily built
 * DefaultViewExposureHelper. The helper is created with this view and the single eventListener.
 * Listeners registered through agencyExposureEventListener are wrapped and bound to that same
 * helper. setOperationResource keeps the bound resource and asks the helper to reset its events
 * only when the resource's unique id changes. reportUserBehavior only logs the call.
 */
package com.hihonor.hos.api.operation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.api.operation.views.helper.DefaultViewExposureHelper
import com.hihonor.hos.api.operation.views.listener.DefaultEventChaneListener
import com.hihonor.hos.api.operation.views.listener.ExpandEventChangeListener
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.api.operation.views.listener.ExpandListener as EventChangeListener

class MonitorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MonitorView"
        private const val STROKE_WIDTH = 4f
        private const val HALF = 0.5f
    }

    /**
     * Null until the first setOperationResource call, and changed only by that method.
     */
    var optResource: OperationResource? = null
        private set

    private var mCustomData: String? = null

    var customData: String?
        get() = mCustomData
        set(value) {
            mCustomData = value
        }

    private val debugLinePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val contentRect by lazy(LazyThreadSafetyMode.NONE) {
        Rect()
    }

    private val viewExposureHelper: DefaultViewExposureHelper by lazy {
        // DefaultEventChaneListener implements the raw IEventChangeListener (ExposureEvent in, Unit out).
        DefaultViewExposureHelper(this, eventListener as IEventChangeListener<ExposureEvent, Unit>)
    }

    private val eventListener by lazy {
        DefaultEventChaneListener()
    }

    /**
     * 注册代投曝光事件监听器
     * @param listener 事件通知回调
     */
    fun agencyExposureEventListener(listener: EventChangeListener) {
        // The caller's listener is wrapped in ExpandEventChangeListener before binding. If this
        // runs before the view is attached, it is the call that creates the helper.
        viewExposureHelper.bindExposureListener(ExpandEventChangeListener(listener))
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each lifecycle override calls super first and then forwards the same event to the
        // helper.
        viewExposureHelper.onAttachedToWindow(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewExposureHelper.onDetachedFromWindow(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        viewExposureHelper.onWindowVisibilityChanged(visibility)
    }

    /**
     * 记录用户行为
     * todo 暂不支持点击事件业务
     */
    fun reportUserBehavior(behavior: Int) {
        HosLog.info("MonitorView->reportUserBehavior->behavior:%s is not supported temporarily", behavior)
    }

    /**
     * The first resource is stored without touching the helper. A later resource replaces it only
     * if baseInfo.uniqueId differs, for example "a" then "b". A repeated id, such as "a" then "a",
     * leaves the old resource and the helper unchanged.
     */
    fun setOperationResource(optResource: OperationResource) {
        if (this.optResource == null) {
            this.optResource = optResource
            return
        }
        val preUniqueId = this.optResource?.baseInfo?.uniqueId
        // TextUtils.equals treats two null ids as equal, so going from one resource with a null id
        // to another with a null id is ignored.
        if (!TextUtils.equals(preUniqueId, optResource.baseInfo?.uniqueId)) {
            viewExposureHelper.resetAllEvent(optResource)
            this.optResource = optResource
        }
    }
}
