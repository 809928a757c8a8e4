/*
 * Keeps at most one Animator and cancels the previous one before a replacement is stored, so an
 * old animation does not keep running alongside the new one.
 */
package unnamed;

import android.animation.Animator;

import androidx.annotation.Nullable;

/**
 * 承载动画实例并提供修改操作。
 */
public class AnimatorHolder {
    @Nullable
    public Animator animator;

    /**
     * 取消当前动画。
     */
    public void cancelAnimator() {
        // Reads the field once so the null check and the cancel act on the same reference.
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 设置指定动画并取消原动画。
     */
    public void setAnimator(Animator animator) {
        cancelAnimator();
        this.animator = animator;
    }

    /**
     * 清空动画实例。
     */
    public void clear() {
        // Only drops the reference; unlike setAnimator it does not cancel, so a running animation
        // continues.
        this.animator = null;
    }
}
