/*
 * A Glide resource wrapper for an animated GIF drawable: it reports the drawable's byte size for
 * cache accounting, stops and releases the animation on recycle, and prepares the first frame on
 * initialize.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A resource wrapping an {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // The animation is stopped before its frames are released, so it does not keep advancing
        // over recycled data.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        // Bitmap.prepareToDraw lets the platform get the first frame ready for rendering before it
        // is first drawn.
        drawable.getFirstFrame().prepareToDraw();
    }
}
