// Stand-in for the vendor dynamic-animation SpringChain: one spring per item, the items following the control item.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SpringChain {
    /** Whether the control item is being dragged by a finger. */
    public static class DragState {
        private boolean dragging;

        public void setDragging(boolean dragging) {
            this.dragging = dragging;
        }

        public boolean isDragging() {
            return dragging;
        }
    }

    private final List<BaseAnimation> observers;
    private final DragState dragState = new DragState();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;
    private float controlStiffness = 160f;
    private float controlDamping = 60f;
    private Transfer<Float> stiffnessTransfer = new CurveTransfer();
    private Transfer<Float> dampingTransfer = new CurveTransfer();
    private long delay;
    private int controlIndex;

    private SpringChain(int capacity) {
        observers = new ArrayList<>(capacity);
    }

    public static SpringChain create(int capacity) {
        return new SpringChain(capacity);
    }

    public SpringChain setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SpringChain setControlStiffness(float stiffness) {
        controlStiffness = stiffness;
        applyParams();
        return this;
    }

    public SpringChain setControlDamping(float damping) {
        controlDamping = damping;
        applyParams();
        return this;
    }

    public SpringChain setStiffnessTransfer(Transfer<Float> transfer) {
        stiffnessTransfer = transfer;
        applyParams();
        return this;
    }

    public SpringChain setDampingTransfer(Transfer<Float> transfer) {
        dampingTransfer = transfer;
        applyParams();
        return this;
    }

    public SpringChain setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /** Adds the next item: a spring that reports to {@code listener} and follows the control item. */
    public SpringChain addObserver(ChainUpdateListener listener) {
        final SpringAnimation spring = new SpringAnimation(controlStiffness, controlDamping);
        spring.addUpdateListener(listener);
        final int index = observers.size();
        spring.addUpdateListener((animation, value, velocity) -> {
            if (enabled && index == controlIndex) {
                followControl(value, velocity);
            }
        });
        observers.add(spring);
        applyParams();
        return this;
    }

    public List<BaseAnimation> getObservers() {
        return observers;
    }

    public SpringChain setControlItem(int index) {
        controlIndex = Math.max(0, Math.min(index, observers.size() - 1));
        applyParams();
        return this;
    }

    public SpringAnimation getControlSpring() {
        return (SpringAnimation) observers.get(controlIndex);
    }

    public DragState getDragState() {
        return dragState;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        for (BaseAnimation observer : observers) {
            observer.cancel();
        }
    }

    private void followControl(float value, float velocity) {
        for (int i = 0; i < observers.size(); i++) {
            if (i == controlIndex) {
                continue;
            }
            final SpringAnimation follower = (SpringAnimation) observers.get(i);
            long wait = delay * Math.abs(i - controlIndex);
            if (wait <= 0) {
                follower.animateTo(value, velocity);
            } else {
                handler.postDelayed(() -> follower.animateTo(value, velocity), wait);
            }
        }
    }

    private void applyParams() {
        for (int i = 0; i < observers.size(); i++) {
            int distance = Math.abs(i - controlIndex);
            ((SpringAnimation) observers.get(i))
                    .setStiffness(stiffnessTransfer.transfer(controlStiffness, distance))
                    .setDamping(dampingTransfer.transfer(controlDamping, distance));
        }
    }
}
