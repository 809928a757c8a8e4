// Stand-in for the vendor UI kit widget com.hihonor.uikit.hwscrollview.widget.HwScrollView: a ScrollView that reports its fling velocity.
package com.hihonor.uikit.hwscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.ScrollView;

public class HwScrollView extends ScrollView {
    private VelocityTracker tracker;
    private float velocityY;

    public HwScrollView(Context context) {
        super(context);
    }

    public HwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            tracker.computeCurrentVelocity(1000);
            velocityY = tracker.getYVelocity();
            tracker.recycle();
            tracker = null;
        }
        return super.onTouchEvent(ev);
    }

    /** Vertical velocity in pixels per second at the end of the last touch gesture. */
    public float getVelocityY() {
        return velocityY;
    }
}
