/*
 * Links each child of a LinearLayout inside an HwScrollView to one element of a spring chain, so
 * dragging a child scrolls the view and moves the other children through their own spring values.
 * Touch events on each child pass through handleRowTouch in down, move, up order. Down makes that
 * child the chain's control spring at its current position. Move feeds finger displacement into
 * that spring, damped at the scroll edges. Up adds a predicted fling distance and hands the target
 * to endToPos. Chain observers turn spring values into scrollBy calls and translationY, with
 * mScrollOffset as the shared link between spring values and scroll position.
 */
package com.hihonor.uikit.hwscrollview.widget.springchain;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;

import unnamed.BaseAnimation;
import unnamed.ChainUpdateListener;
import unnamed.DragResistance;
import unnamed.FlingCurve;
import unnamed.SpringAnimation;
import unnamed.SpringChain;
import unnamed.SpringForce;

/**
 * 弹性链管理类
 *
 */
public class HwSpringChainManager {
    private static final String TAG = "HwSpringChainManager";

    /**
     * Stiffness given to DragResistance, whose rate damps drag steps at the scroll edges in
     * handleRowMove.
     */
    private static final int DEFAULT_STIFFNESS = 1000;

    private static final float DEFAULT_DAMPING_RATIO = 0.5f;

    /**
     * Stiffness of the SpringForce whose FlingCurve predicts how far a release velocity carries.
     */
    private static final int DEFAULT_FLING_STIFFNESS = 1000;

    /**
     * Cap in both directions on the edge spring-back velocity, e.g. 7200 becomes 5000 and -6000
     * becomes -5000.
     */
    private static final int MAX_OVER_SCROLL_VELOCITY = 5000;

    /**
     * Value findPointerIndex returns when the tracked pointer is not in the event.
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     * Id of the first pointer at the last down; move and up ignore events that no longer contain
     * it.
     */
    private int mPointerId;

    /**
     * Largest scrollY, given through setScrollRange and 0 until then; spring values run from 0 at
     * the top to -mScrollRange at the bottom.
     */
    private int mScrollRange;

    /**
     * Child count read when the chain is built; it sizes the chain.
     */
    private int mChildCount = 0;

    /**
     * Control spring value at touch down: scroll offset plus the touched child's translation; move
     * and up add mDragOffset to it.
     */
    private float mStartPosition;

    /**
     * Raw Y of the previous move event, used for per-event deltas; reset to 0 on up.
     */
    private float mLastRawY;

    /**
     * Raw Y at down; the distance from it drives the move threshold and the edge resistance.
     */
    private float mDownRawY;

    /**
     * Spring value the content scroll currently matches; a child's translation is its spring value
     * minus this offset, and observers advance it by each scroll step.
     */
    private float mScrollOffset = 0.0f;

    /**
     * Finger displacement summed since down, after edge resistance.
     */
    private float mDragOffset;

    private HwScrollView mHwScrollView;

    private LinearLayout mScrollLayout;

    /**
     * Child whose observer drives scrolling; set on down and kept after up until the next down.
     */
    private View mTouchedView;

    private SpringChain mSpringChain;

    private HwSpringChainParams mParams;

    private SpringForce mSpringForce;

    private DragResistance mDragResistance;

    /**
     * 构造函数
     */
    public HwSpringChainManager(HwScrollView scrollView, LinearLayout scrollLayout, HwSpringChainParams params) {
        // With any null argument every field stays unset, no chain is built and no child gets a
        // touch listener.
        if (scrollView == null || scrollLayout == null || params == null) {
            HnLogger.error(TAG, "HwSpringChainManager, param error");
            return;
        }
        mScrollLayout = scrollLayout;
        mHwScrollView = scrollView;
        mParams = params;
        createChildrenSpringChains();
    }

    /**
     * 创建弹性链
     */
    public void createChildrenSpringChains() {
        if (mScrollLayout == null || mHwScrollView == null) {
            HnLogger.error(TAG, "createChildrenSpringChains, mScrollLayout or mHwScrollView is null");
            return;
        }
        // Keeps all pointers of a gesture on the child that received the first down, so one view
        // sees the events that pointer tracking relies on.
        mScrollLayout.setMotionEventSplittingEnabled(false);
        // Children added later get no listener or observer unless this method runs again.
        mChildCount = mScrollLayout.getChildCount();
        mSpringForce = new SpringForce(DEFAULT_FLING_STIFFNESS, DEFAULT_DAMPING_RATIO);
        // Observers are added in child order because handleRowDown and endToPos address chain
        // elements by child index.
        mSpringChain = SpringChain.create(mChildCount).setEnabled(true);
        mSpringChain.setControlStiffness(mParams.getControlStiffness())
                .setControlDamping(mParams.getControlDamping());
        mSpringChain.setDampingTransfer(mParams.getDampingTransfer())
                .setStiffnessTransfer(mParams.getStiffnessTransfer());
        mDragResistance = new DragResistance(DEFAULT_STIFFNESS);
        for (int index = 0; index < mChildCount; index++) {
            View child = mScrollLayout.getChildAt(index);
            if (child == null || mSpringChain == null) {
                continue;
            }
            // handleRowTouch always returns false, so this listener never consumes the event.
            child.setOnTouchListener((v, event) -> onChildTouch(v, event));
            mSpringChain.addObserver(new ChainUpdateListener() {
                @Override
                public void onAnimationUpdate(BaseAnimation animation, float value, float velocity) {
                    // The index is looked up at each update, so it follows the child's current
                    // place in the layout.
                    int observerNum = getScrollLayout(HwSpringChainManager.this).indexOfChild(child);
                    // 若没有点击，则自己跟着自己的数值变化，不联动其他元素
                    if (getTouchedView(HwSpringChainManager.this) == null
                            || getTouchedView(HwSpringChainManager.this) != child) {
                        // Untouched children only translate: value 30 with offset 0 draws the
                        // child 30 px lower.
                        child.setTranslationY(value - getScrollOffset(HwSpringChainManager.this));
                        return;
                    }
                    // 判断是否超过最上边界
                    if (getScrollView(HwSpringChainManager.this).getScrollY() == 0 && value > 0) {
                        // At the top with a positive value the content cannot scroll further, so
                        // the offset pins to 0 and the whole value shows as translation.
                        setScrollOffset(HwSpringChainManager.this, 0);
                        child.setTranslationY(value - getScrollOffset(HwSpringChainManager.this));
                        return;
                    }
                    // 判断是否超过最下边界
                    int bottomVal = getScrollRange(HwSpringChainManager.this);
                    if (getScrollView(HwSpringChainManager.this).getScrollY() == getScrollRange(HwSpringChainManager.this)
                            && value < -bottomVal) {
                        // At the bottom the offset pins to -scrollRange, e.g. range 800 and value
                        // -850 give a translation of -50.
                        setScrollOffset(HwSpringChainManager.this, -bottomVal);
                        child.setTranslationY((int) (value - getScrollOffset(HwSpringChainManager.this)));
                        return;
                    }
                    // 滚动视图，并同步其他元素的平移
                    int scrollDelta = (int) (getScrollOffset(HwSpringChainManager.this) - value);
                    getScrollView(HwSpringChainManager.this).scrollBy(0, scrollDelta);
                    // Siblings shift only while the dragged child still carries a translation,
                    // such as one set by the edge branches above; moveSiblingsBy also zeroes it.
                    if (Float.compare(child.getTranslationY(), 0) != 0) {
                        updateSiblingTranslations(HwSpringChainManager.this, child, observerNum, value);
                    }
                    // The offset advances by the whole step actually scrolled, not straight to
                    // value, so it keeps matching scrollY.
                    setScrollOffset(HwSpringChainManager.this, getScrollOffset(HwSpringChainManager.this) - scrollDelta);
                }
            });
        }
    }

    /**
     * 更新弹性链参数
     */
    public void updateSpringChainParam() {
        // Copies current params into the built chain, including the delay, which
        // createChildrenSpringChains does not set; call it after changing params.
        if (mSpringChain != null) {
            mSpringChain.setControlStiffness(mParams.getControlStiffness())
                    .setControlDamping(mParams.getControlDamping())
                    .setDampingTransfer(mParams.getDampingTransfer())
                    .setStiffnessTransfer(mParams.getStiffnessTransfer())
                    .setDelay(mParams.getDelay());
        }
        // Fling friction becomes controlDamping / kval, e.g. 60 / 2 = 30; with kval 0 or below the
        // friction is left as it was.
        float kval = mParams.getKval();
        if (mSpringForce != null && kval > 0) {
            ((FlingCurve) mSpringForce.getCurve()).setFriction(mParams.getControlDamping() / kval);
        }
    }

    private boolean onChildTouch(View view, MotionEvent event) {
        return handleRowTouch(view, event);
    }

    /**
     * Running animations are cancelled and the touched child becomes the control item at its
     * current position, so pressing causes no jump.
     */
    private void handleRowDown(View data, MotionEvent event) {
        mPointerId = event.getPointerId(0);
        mStartPosition = mScrollOffset + data.getTranslationY();
        mTouchedView = data;
        // 计算起始点
        mDownRawY = mLastRawY = event.getRawY();
        mDragOffset = 0.0f;
        int observerNum = mScrollLayout.indexOfChild(mTouchedView);
        mSpringChain.cancel();
        mSpringChain.setControlItem(observerNum).getControlSpring().setValue(mStartPosition);
        mSpringChain.getDragState().setDragging(true);
    }

    /**
     * 用于控制跟随手指位置
     * @param data view自己。
     * @param event 手势动作
     */
    private void handleRowMove(View data, MotionEvent event) {
        // Skips events that no longer contain the pointer recorded on down.
        if (event.findPointerIndex(mPointerId) == INVALID_POINTER_ID) {
            return;
        }
        float updatedRawY = event.getRawY();
        float recentRawDelta = updatedRawY - mLastRawY;
        // mLastRawY updates before the threshold test, so deltas of skipped events are dropped
        // rather than saved up.
        mLastRawY = updatedRawY;
        // 拖动距离和本次位移都未达到阈值时不处理
        if (Math.abs(updatedRawY - mDownRawY) < mParams.getMinSpringDistance()
                && Math.abs(recentRawDelta) < mParams.getMinSpringDelta()) {
            // With the default thresholds a move is ignored only while the finger is under 20 px
            // from the down point and moved under 3 px since the last event.
            return;
        }
        // Drag offset before this step, the base for the damped value below.
        float anchorOffset = mDragOffset;
        mDragOffset += recentRawDelta;

        // 到达边界时对拖动施加阻尼
        int scrollRange = mScrollRange;
        // Pulling down at the top or up at the bottom replaces the raw step with the step times
        // the DragResistance rate for the total distance dragged.
        if (mHwScrollView.getScrollY() == 0 && mDragOffset > 0
                || mHwScrollView.getScrollY() == scrollRange && mDragOffset < 0) {
            mDragOffset =
                    anchorOffset
                            + (recentRawDelta
                            * mDragResistance.getRate(Math.abs(updatedRawY - mDownRawY)));
        }
        // The target is absolute: start position plus damped drag.
        mSpringChain.getControlSpring().setValue(mDragOffset + mStartPosition);
    }

    /**
     * 除自己之外的View移动
     *
     * @param data 被拖动的View
     * @param observerNum 通知的弹簧
     * @param value 数值
     */
    public static void updateSiblingTranslations(HwSpringChainManager mHwSpringChainManager, View data, int observerNum, float value) {
        // Static bridge that lets the chain observer reach the private moveSiblingsBy.
        mHwSpringChainManager.moveSiblingsBy(data, observerNum, value);
    }

    /**
     * 将被拖动View的平移转移到其他View上
     *
     * @param data 被拖动的View
     * @param observerNum 被拖动View的序号
     * @param value 数值
     */
    private void moveSiblingsBy(View data, int observerNum, float value) {
        if (data == null) {
            return;
        }

        // reset the data's translation y
        data.setTranslationY(0);
        // Each other child shifts by offset minus value, the same amount the observer just passed
        // to scrollBy before int truncation.
        for (int index = 0; index < mScrollLayout.getChildCount(); index++) {
            if (index == observerNum) {
                continue;
            }
            View dragView = mScrollLayout.getChildAt(index);
            if (dragView != null) {
                dragView.setTranslationY(dragView.getTranslationY() + mScrollOffset - value);
            }
        }
    }

    /**
     * 处理子视图的触摸事件
     *
     * @param data 被触摸的View
     * @param event 手势动作
     */
    private boolean handleRowTouch(View data, MotionEvent event) {
        // 属性空值校验
        if (data == null || event == null) {
            return false;
        }
        // Every path returns false, so the scroll view's own handling of the gesture goes on.
        final int action = event.getAction();
        final int[] screenLocation = new int[] {0, 0};
        data.getLocationOnScreen(screenLocation);
        final int pointerIndex = event.getActionIndex();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                handleRowDown(data, event);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A later pointer restarts the drag only when its id is 0; other pointers are
                // ignored.
                if (event.getPointerId(pointerIndex) != 0) {
                    return false;
                }
                handleRowDown(data, event);
                return false;
            case MotionEvent.ACTION_MOVE:
                handleRowMove(data, event);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleRowUp(event);
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting pointer 0 while others stay down ends the drag like ACTION_UP.
                if (event.getPointerId(pointerIndex) != 0) {
                    return false;
                }
                handleRowUp(event);
                return false;
            default:
                HnLogger.info(TAG, "handleRowTouch default");
        }
        return false;
    }

    private void handleRowUp(MotionEvent event) {
        // Without the tracked pointer only mLastRawY resets; the chain's dragging state stays set
        // and no target is sent.
        if (event.findPointerIndex(mPointerId) != INVALID_POINTER_ID) {
            // Velocity comes from the scroll view, not from this child's events.
            float vel = mHwScrollView.getVelocityY();
            int velocity = (int) vel;
            float finalPos;
            // A velocity that truncates to 0, under 1 in size, adds no fling distance.
            if (velocity == 0) {
                HnLogger.error(TAG, "handleRowTouch ACTION_UP velocity is zero.");
                finalPos = 0;
            } else {
                finalPos = ((FlingCurve) mSpringForce.getCurve()).setVelocity(vel).getEndPosition();
            }
            // Release position plus fling distance, e.g. start -200, drag -50 and fling -300 give
            // -550.
            float dest = mDragOffset + mStartPosition + finalPos;
            mSpringChain.getDragState().setDragging(false);
            endToPos(dest, velocity);
        }
        mLastRawY = 0;
    }

    private void endToPos(float dest, int velocity) {
        HnLogger.info(TAG, "endToPos, dest " + dest + " velocity " + velocity + " mScrollRange " + mScrollRange);
        // 判断是否需要修改终点位置
        float destPos = 0;
        if (!(dest > 0)) {
            destPos = -mScrollRange;
            if (!(dest < destPos)) {
                HnLogger.info(TAG, "endToPos, destPos is not changed");
                destPos = dest;
            }
        }

        mSpringChain.cancel();
        // For a target inside the range the control spring, still the touched child, animates
        // straight to it with the normal params.
        if (destPos == dest) {
            mSpringChain.setControlDamping(mParams.getControlDamping())
                    .setControlStiffness(mParams.getControlStiffness())
                    .getControlSpring()
                    .animateTo(destPos, velocity);
        } else {
            // 减速曲线作用域观测者添加回调函数
            // 剩余位移给到观测者，在观测者位移到达大于/小于mScrollRange后，产生回弹效果
            final boolean forward = destPos < dest;
            final int observerNum = forward ? 0 : mSpringChain.getObservers().size() - 1;
            // If the edge child is already past the limit it springs back at once; otherwise the
            // chain runs on toward dest and the edge child is caught when it crosses the limit.
            if (forward && mScrollLayout.getChildAt(observerNum).getTranslationY() + mScrollOffset > destPos
                    || !forward && mScrollLayout.getChildAt(observerNum).getTranslationY() + mScrollOffset < destPos) {
                endToPosWithFollowHandle(observerNum, destPos, velocity);
            } else {
                endToPosWithInertia(observerNum, destPos, dest, velocity, forward);
            }
        }
    }

    private void endToPosWithFollowHandle(int observerNum, float destPos, int velocity) {
        HnLogger.info(TAG, "endToPos, use follow handle over, observerNum " + observerNum);
        // The velocity is clamped before the edge child becomes control item with the over-scroll
        // params.
        int finalVelocity = velocity > MAX_OVER_SCROLL_VELOCITY ? MAX_OVER_SCROLL_VELOCITY : velocity;
        finalVelocity = finalVelocity < -MAX_OVER_SCROLL_VELOCITY ? -MAX_OVER_SCROLL_VELOCITY : finalVelocity;
        mSpringChain.setControlItem(observerNum)
                .setControlDamping(mParams.getOverControlDamping())
                .setControlStiffness(mParams.getOverControlStiffness());
        mSpringChain.getControlSpring().animateTo(destPos, finalVelocity);
    }

    /**
     * Lets the chain run toward the unclamped dest with normal params while a one-shot listener
     * watches the edge child's spring.
     */
    private void endToPosWithInertia(int observerNum, final float destPos, float dest, int velocity, final boolean forward) {
        HnLogger.info(TAG, "endToPos, use inertia over, observerNum " + observerNum);
        ((SpringAnimation) mSpringChain.getObservers().get(observerNum))
                .addUpdateListener(new BaseAnimation.UpdateListener() {
                    @Override
                    public void onAnimationUpdate(BaseAnimation baseAnimation, float value,
                                                  float velocity) {
                        // On crossing the limit the listener removes itself and makes the edge
                        // child the control with over-scroll params; velocity here is the
                        // listener's parameter, the edge spring's current velocity, not the
                        // release velocity.
                        if (forward && value >= destPos || !forward && value <= destPos) {
                            ((SpringAnimation) getSpringChain(HwSpringChainManager.this).getObservers().get(observerNum))
                                    .removeUpdateListener(this);
                            getSpringChain(HwSpringChainManager.this).cancel();
                            getSpringChain(HwSpringChainManager.this).setControlItem(observerNum)
                                    .setControlDamping(getParams(HwSpringChainManager.this).getOverControlDamping())
                                    .setControlStiffness(getParams(HwSpringChainManager.this).getOverControlStiffness());
                            getSpringChain(HwSpringChainManager.this).getControlSpring().animateTo(destPos, velocity);
                        }
                    }
                });
        // Normal params are set again since an earlier spring-back may have left the over-scroll
        // values on the chain.
        mSpringChain.setControlDamping(mParams.getControlDamping());
        mSpringChain.setControlStiffness(mParams.getControlStiffness());
        mSpringChain.getControlSpring().animateTo(dest, velocity);
    }

    /**
     * Static accessors used by the anonymous observers and listeners; each reads the field at call
     * time.
     */
    public static LinearLayout getScrollLayout(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mScrollLayout;
    }

    public static View getTouchedView(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mTouchedView;
    }

    public static HwScrollView getScrollView(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mHwScrollView;
    }

    public static int getScrollRange(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mScrollRange;
    }

    public static SpringChain getSpringChain(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mSpringChain;
    }

    public static HwSpringChainParams getParams(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mParams;
    }

    public static float getScrollOffset(HwSpringChainManager mHwSpringChainManager) {
        return mHwSpringChainManager.mScrollOffset;
    }

    /**
     * Returns the value it stored.
     */
    public static float setScrollOffset(HwSpringChainManager mHwSpringChainManager, float scrollOffset) {
        mHwSpringChainManager.mScrollOffset = scrollOffset;
        return scrollOffset;
    }

    /**
     * Must equal the scroll view's largest scrollY for the bottom-edge checks to match.
     */
    public void setScrollRange(int scrollRange) {
        this.mScrollRange = scrollRange;
    }
}
