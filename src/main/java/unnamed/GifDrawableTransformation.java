package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GIF's first frame and returns the same resource it was
 * given, not a new one.
 */
public class GifDrawableTransformation implements ResourceTransformation<GifDrawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = it0.d(bitmapTransformation);
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.c(context).f();
        Bitmap firstFrame = drawable.e();
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // The wrapper is recycled only when the transformation produced a different resource.
        // Recycling the returned one would free the bitmap still used below.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap bitmap = transformed.get();
        drawable.m(this.bitmapTransformation, bitmap);
        return resource;
    }

    /**
     * Equality, hashCode and the disk cache key all rest only on the wrapped transformation.
     * Wrappers around equal transformations therefore share cache entries.
     */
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
