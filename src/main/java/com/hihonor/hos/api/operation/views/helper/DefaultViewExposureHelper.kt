/*
 * Tracks how much of a MonitorView is on screen and turns its visibility changes into start and
 * end exposure events. Attaching registers this helper as the view tree's global layout and scroll
 * listener, and detaching removes it. Layout, scroll and window visibility callbacks all recompute
 * visibility in analysisEvent, which starts an exposure when the single reused ExposureEvent is in
 * state 0 and ends one when it is in state 1. Each event goes to the optional expand listener
 * first and reaches the constructor's listener only when that returns false. A shared static map
 * holds one registered helper per view.
 */
package com.hihonor.hos.api.operation.views.helper

import android.graphics.Rect
import android.view.View
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.IEventChangeListener
import com.hihonor.hos.api.operation.views.IViewExposureHelper
import com.hihonor.hos.api.operation.views.MonitorView
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.HosLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * @see [MonitorView] [IViewExposureHelper]的默认实现
 *
 */
internal class DefaultViewExposureHelper(
    private val view: MonitorView,
    private val eventChangeListener: IEventChangeListener<ExposureEvent, Unit>
) : IViewExposureHelper {

    /**
     * True only between registerObservers and unregisterObservers; while false, analysisEvent
     * treats the view as hidden.
     */
    private val hasInitAtc = AtomicBoolean()
    /**
     * When set and its onChangeEvent returns true, eventChangeListener is skipped for that event.
     */
    private var expandExposureListener: IEventChangeListener<ExposureEvent, Boolean>? = null

    /**
     * 当前view的可视位置信息
     */
    private val viewRect by lazy(LazyThreadSafetyMode.NONE) { Rect() }

    /**
     * 是否可见状态
     */
    private val curVisibilityAtc = AtomicInteger(View.GONE)

    /**
     * 当前显示占比
     */
    private val showRatioAtc = AtomicInteger()

    /**
     * [ExposureEvent]
     */
    private val exposureEvent: ExposureEvent by lazy(LazyThreadSafetyMode.NONE) { ExposureEvent() }

    override fun onAttachedToWindow(view: MonitorView) {
        registerObservers()
    }

    override fun onDetachedFromWindow(view: MonitorView) {
        unregisterObservers()
    }

    override fun onGlobalLayout() {
        analysisEvent("view:${view.hashCode()}->onGlobalLayout")
    }

    override fun onScrollChanged() {
        analysisEvent("view:${view.hashCode()}->onScrollChanged")
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Repeated reports of the same visibility are ignored, so they trigger no recomputation;
        // the stored value starts at GONE, so the view counts as hidden until VISIBLE is reported.
        if (visibility != curVisibilityAtc.get()) {
            curVisibilityAtc.set(visibility)
            analysisEvent("view:${view.hashCode()}->onWindowVisibilityChanged")
        }
    }

    /**
     * 注册系列监听器 仅在View加载到Window时生效
     */
    private fun registerObservers() {
        HosLogger.debug("log_hos_monitor->view:%s->registerObservers->start", view.hashCode())
        val viewTreeObserver = view.viewTreeObserver
        val cacheHosView = cache[view]
        // A helper cached earlier for the same view is unhooked first, so only this instance
        // receives the view's callbacks.
        if (cacheHosView != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnScrollChangedListener(cacheHosView)
            viewTreeObserver.removeOnGlobalLayoutListener(cacheHosView)
        }
        // The cache is updated even when the observer is not alive, though no listener is then
        // added.
        cache[view] = this
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(this)
            viewTreeObserver.addOnScrollChangedListener(this)
        }
        hasInitAtc.set(true)
    }

    /**
     * 注销系列监听器 仅在View加载到Window时生效
     */
    private fun unregisterObservers() {
        HosLogger.debug("log_hos_monitor->view:%s->unregisterObservers->start", view.hashCode())
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            viewTreeObserver.removeOnScrollChangedListener(this)
        }
        // Removes the view's cache entry even if it points to another helper.
        cache.remove(view)
        hasInitAtc.set(false)
    }

    /**
     * 解析事件 计算曝光比例
     */
    private fun analysisEvent(log: String) {
        val shown = view.isShown
        val visibleRect = view.getLocalVisibleRect(viewRect)
        val visibility = curVisibilityAtc.get()
        //解析事件：有window的显示状态 及自己的显示状态
        var realShown = hasInitAtc.get() && shown && visibleRect && visibility == View.VISIBLE
        val area = view.width * view.height
        if (realShown && area > 0) {
            // Whole-percent share of the view's area that is visible, using integer division; e.g.
            // a 200x100 view with 200x30 visible gives 6000*100/20000 = 30.
            val ratio = viewRect.width() * viewRect.height() * 100 / area
            // The stored ratio only ever grows here, so it records the largest share seen.
            if (ratio > showRatioAtc.get()) {// 更新当前最新比例
                showRatioAtc.set(ratio)
            }
            // A visible part that rounds down to 0 percent counts as hidden, e.g. 1x1 of a 200x100
            // view gives 100/20000 = 0.
            realShown = ratio > 0
            HosLog.debug("view:%s->analysisEvent->showRatio:%s", view.hashCode(), ratio)
        }
        if (realShown) {
            dispatchViewShown()
        } else {
            dispatchViewHidden()
        }
    }

    /**
     * 展示事件
     */
    private fun dispatchViewShown() {
        // Starts only from state 0, so repeated layout or scroll callbacks while visible do not
        // start a second exposure.
        if (exposureEvent.state == 0) {
            doStartExposure(view.optResource)
        }
    }

    /**
     * 隐藏事件
     */
    private fun dispatchViewHidden() {
        // Ends only an exposure in progress; hiding from any other state does nothing.
        if (exposureEvent.state == 1) {
            doEndExposure(view.optResource)
        }
    }

    /**
     * 结束曝光
     */
    private fun doEndExposure(operationResource: OperationResource?) {
        HosLog.debug(
            "view:%s->doEndExposure start->showId:%s,state:%s",
            view.hashCode(), exposureEvent.showId, exposureEvent.state
        )
        if (operationResource == null) {
            return
        }
        // A null resource or uniqueId returns before the state changes, so the event stays in
        // state 1 and a later hide tries again.
        val uniqueId = operationResource.baseInfo?.uniqueId ?: return
        exposureEvent.endTime = System.currentTimeMillis()
        exposureEvent.autoCalculateDuration()
        exposureEvent.state = 2
        // Comparing with true treats a missing expand listener as not handled.
        val hasExpand = expandExposureListener?.onChangeEvent(operationResource, exposureEvent) == true
        if (hasExpand) {
            HosLog.debug(
                "view:%s->doEndExposure expand->uniqueId:%s,exposureEvent:%s",
                view.hashCode(), uniqueId, exposureEvent
            )
        } else {
            eventChangeListener.onChangeEvent(operationResource, exposureEvent)
        }
        HosLog.debug(
            "view:%s->doEndExposure end->uniqueId:%s,exposureEvent:%s",
            view.hashCode(), uniqueId, exposureEvent
        )
        // Reset runs only after the ended event has reached a listener.
        exposureEvent.resetEvent()
    }

    /**
     * 开始曝光
     */
    private fun doStartExposure(operationResource: OperationResource?) {
        HosLog.debug(
            "view:%s->doStartExposure start->showId:%s,state:%s",
            view.hashCode(), exposureEvent.showId, exposureEvent.state
        )
        // Runs before the uniqueId check, so a resource without a uniqueId is still marked exposed
        // although no event is sent.
        operationResource?.setHasExposed()
        if (operationResource == null) {
            return
        }
        val uniqueId = operationResource.baseInfo?.uniqueId ?: return
        exposureEvent.createShowId(uniqueId)
        exposureEvent.startTime = System.currentTimeMillis()
        exposureEvent.state = 1
        exposureEvent.mCustomData = view.customData
        val hasExpand = expandExposureListener?.onChangeEvent(operationResource, exposureEvent) == true
        if (hasExpand) {
            HosLog.debug(
                "view:%s->doStartExposure expand->uniqueId:%s,exposureEvent:%s",
                view.hashCode(), uniqueId, exposureEvent
            )
        } else {
            eventChangeListener.onChangeEvent(operationResource, exposureEvent)
        }
        HosLog.debug(
            "view:%s->doStartExposure end->uniqueId:%s,,exposureEvent:%s",
            view.hashCode(), uniqueId, exposureEvent
        )
    }


    /**
     * 绑定相关监听器
     */
    internal fun bindExposureListener(listener: IEventChangeListener<ExposureEvent, Boolean>?) {
        this.expandExposureListener = listener
    }

    /**
     * 清空曝光行为 通常在view复用时发生
     */
    fun resetAllEvent(resource: OperationResource?) {
        HosLog.info(
            "view:%s->resetAllEvent start->showId:%s,state:%s",
            view.hashCode(), exposureEvent.showId, exposureEvent.state
        )
        // Only an exposure in progress is handed over: it is ended against the resource the view
        // still holds, then a new one starts for the given resource without rechecking visibility.
        if (exposureEvent.state == 1) {
            // 提前结束上次曝光行为
            val oldResource = view.optResource
            doEndExposure(oldResource)
            // 提前开始本次曝光行为
            doStartExposure(resource)
        }
    }

    companion object {
        private const val PERCENT_MAX = 100
        /**
         * One entry per view, shared by all helpers; registerObservers uses it to unhook an
         * earlier helper of the same view.
         */
        private val cache = ConcurrentHashMap<MonitorView, IViewExposureHelper>()
    }
}
