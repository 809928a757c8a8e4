/*
 * Applies a Bitmap transformation to an animated GIF resource in Glide. It runs the wrapped
 * transformation once on the first frame. It then hands the transformation and the transformed
 * frame to the drawable through setFrameTransformation, and returns the same resource. Equality,
 * hashing and the disk cache key all delegate to the wrapped transformation, so two wrappers
 * around equal bitmap transformations produce the same cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> bitmapTransformation) {
        // Null is rejected here, so the delegating equals, hashCode and updateDiskCacheKey can
        // dereference the field without checks.
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        // Wrapping the first frame in a pool-backed BitmapResource lets the bitmap transformation
        // treat it like any other Glide bitmap resource.
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // A bitmap transformation may hand back its input unchanged, so the wrapper is recycled
        // only when a different resource came back.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap bitmap = transformed.get();
        drawable.setFrameTransformation(this.bitmapTransformation, bitmap);
        // The input resource is returned as is, because the change lives in the drawable's frame
        // transformation state.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation)o;
            return this.bitmapTransformation.equals(other.bitmapTransformation);
        } else {
            return false;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
