// Stand-in for the vendor framework's resource extension (com.hihonor.android.content.res.ResourcesEx).
package com.hihonor.android.content.res;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ResourcesEx {
    /** Redraws an app icon in the system's uniform rounded-square shape. */
    public static Drawable getOptimizationIcon(Resources res, Drawable icon) {
        if (icon == null) {
            return null;
        }
        int size = Math.max(1, Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path shape = new Path();
        shape.addRoundRect(new RectF(0, 0, size, size), size * 0.225f, size * 0.225f, Path.Direction.CW);
        canvas.clipPath(shape);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return new BitmapDrawable(res, bitmap);
    }
}
