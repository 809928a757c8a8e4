/*
 * Moves a tab indicator drawable and fades it, following the selected view for transform amounts
 * below 0.5 and the unselected view from 0.5 up.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorTransformer extends com.google.android.material.tabs.a {

    @Override
    public void d(TabLayout tabLayout, View selectedView, View unselectedView,
                  float transformAmount, @NonNull Drawable indicator) {
        // The switch happens at 0.5, and an amount of exactly 0.5 already targets the unselected
        // view.
        View targetView = transformAmount < 0.5f ? selectedView : unselectedView;
        RectF rect = com.google.android.material.tabs.a.a(tabLayout, targetView);
        float alpha = (transformAmount < 0.5f ? Interpolators.lerp(1f, 0f, 0f, 0.5f, transformAmount) : Interpolators.lerp(0f, 1f, 0.5f, 1f, transformAmount));
        // Only left and right change; the top and bottom of the current bounds are kept.
        indicator.setBounds((int) rect.left, indicator.getBounds().top, (int) rect.right,
                indicator.getBounds().bottom);
        // Alpha in the 0 to 1 range is scaled to the drawable's 0 to 255 range and truncated.
        indicator.setAlpha((int) (alpha * 255f));
    }
}
