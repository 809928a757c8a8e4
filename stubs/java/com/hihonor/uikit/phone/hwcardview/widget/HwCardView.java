// Stand-in for the vendor UI kit list card com.hihonor.uikit.phone.hwcardview.widget.HwCardView: a LinearLayout whose card type rounds its corners.
package com.hihonor.uikit.phone.hwcardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HwCardView extends LinearLayout {
    public HwCardView(Context context) {
        super(context);
    }

    public HwCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position of the card in its group: 0 alone, 1 first, 2 middle, 3 last. Outer corners are rounded.
     */
    public void setCardType(int cardType) {
        float r = 16 * getResources().getDisplayMetrics().density;
        float top = cardType == 0 || cardType == 1 ? r : 0;
        float bottom = cardType == 0 || cardType == 3 ? r : 0;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
        setBackground(background);
    }
}
