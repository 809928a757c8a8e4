/*
 * Glide target that shows a loaded Drawable in the ImageView given at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * A null drawable clears the image, because setImageDrawable(null) removes the current one.
     */
    @Override
    public void setResource(@Nullable Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }
}
