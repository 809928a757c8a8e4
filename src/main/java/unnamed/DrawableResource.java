package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource wrapping an existing {@link Drawable}.
 */
public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    /**
     * Wraps a resource of drawable, or returns null if resource is null.
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        // Null in gives null out, so callers must check the result.
        return drawable != null ? new DrawableResource(drawable) : null;
    }

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimated at 4 bytes per pixel, so a 100x50 drawable counts 20,000. A missing intrinsic
        // size is -1, which can make the product zero or negative, hence the floor of 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // do nothing.
    }
}
