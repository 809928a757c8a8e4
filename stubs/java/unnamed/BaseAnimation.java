// Stand-in for the vendor dynamic-animation base: update listeners and frame ticks on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAnimation {
    public interface UpdateListener {
        void onAnimationUpdate(BaseAnimation animation, float value, float velocity);
    }

    static final long FRAME_MS = 16;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<UpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable frame = this::onFrame;
    private boolean running;

    public BaseAnimation addUpdateListener(UpdateListener listener) {
        listeners.addIfAbsent(listener);
        return this;
    }

    public void removeUpdateListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void cancel() {
        running = false;
        HANDLER.removeCallbacks(frame);
    }

    public boolean isRunning() {
        return running;
    }

    protected void start() {
        if (!running) {
            running = true;
            HANDLER.postDelayed(frame, FRAME_MS);
        }
    }

    protected void notifyUpdate(float value, float velocity) {
        for (UpdateListener listener : listeners) {
            listener.onAnimationUpdate(this, value, velocity);
        }
    }

    private void onFrame() {
        if (!running) {
            return;
        }
        if (step(FRAME_MS / 1000f)) {
            HANDLER.postDelayed(frame, FRAME_MS);
        } else {
            running = false;
        }
    }

    /** Advances one frame; returns false once the animation has settled. */
    protected abstract boolean step(float seconds);
}
