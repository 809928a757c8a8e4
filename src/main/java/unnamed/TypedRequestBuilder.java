/*
 * Narrows the return type of Glide's request builder so each option, source and listener call
 * returns this subclass and a chain stays typed. Every method delegates to the parent and casts
 * its result, which relies on the parent returning this builder or a copy of the same class.
 * asBitmap, asGif and asDrawable select the decoded resource class through decode, and
 * applyRequestOptions applies a RequestOptions set through apply. No state of its own is kept; all
 * options live in the parent.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The transcode class is fixed here for the builder's life; the as-methods below change only
     * the decoded resource class.
     */
    public TypedRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable String str) {
        // Each override calls the parent and narrows the result, which keeps chained calls on the
        // subclass type without casts at the call site.
        return (TypedRequestBuilder) super.load(str);
    }

    @Override
    @Deprecated
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (TypedRequestBuilder) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable byte[] bArr) {
        return (TypedRequestBuilder) super.load(bArr);
    }

    @Override
    @NonNull
    public TypedRequestBuilder<TranscodeType> lock() {
        // After locking, changing these options makes the library throw, so take a clone first to
        // derive a variant.
        return (TypedRequestBuilder) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        // Scales the image to fill the target and crops what overflows.
        return (TypedRequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> centerInside() {
        // Scales down only as far as needed to fit inside the target, never up.
        return (TypedRequestBuilder) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> override(int i, int i2) {
        // Width then height in pixels; override(200, 100) asks for a 200 by 100 result in place of
        // the target's own size.
        return (TypedRequestBuilder) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int i) {
        // Shown while the load is in progress.
        return (TypedRequestBuilder) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (TypedRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this load against others waiting in the queue.
        return (TypedRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> TypedRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        // The type parameter ties the value to the option, so a value of the wrong type does not
        // compile.
        return (TypedRequestBuilder) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // The key joins the cache key, so changing it forces a fresh load instead of a cached
        // result.
        return (TypedRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        // Scales the requested size by a factor from 0 to 1; 0.5 on a 400 by 200 target loads at
        // 200 by 100.
        return (TypedRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        // True bypasses the memory cache only; disk caching follows diskCacheStrategy.
        return (TypedRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (TypedRequestBuilder) super.theme(theme);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> thumbnail(float f) {
        // Loads the same model at this fraction of the size as a preview until the full result is
        // ready.
        return (TypedRequestBuilder) super.thumbnail(f);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        // The thumbnail request runs alongside this one and its result shows until the full load
        // finishes.
        return (TypedRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int i) {
        // Value in milliseconds and not below 0, per the annotation.
        return (TypedRequestBuilder) super.timeout(i);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Transformations are applied in the order given.
        return (TypedRequestBuilder) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (TypedRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean z) {
        return (TypedRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> loadListener) {
        // Adds to any listeners already set, whereas listener replaces them.
        return (TypedRequestBuilder) super.addListener(loadListener);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Merges the given options into this builder's own, with the given values winning where
        // both set one.
        return (TypedRequestBuilder) super.apply(baseRequestOptions);
    }

    /**
     * Goes through decode, so TranscodeType stays as constructed and this equals calling
     * decode(Bitmap.class).
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> asBitmap() {
        // Named asBitmap here: the resource is decoded as a Bitmap.
        return (TypedRequestBuilder) super.decode(Bitmap.class);
    }

    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> clone() {
        // Returns an independent copy, so options changed on it do not reach this builder.
        return (TypedRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> cls) {
        return (TypedRequestBuilder) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses which of the source and transformed data are written to disk.
        return (TypedRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> asGif() {
        // Named asGif here: the resource is decoded as a GifDrawable.
        return (TypedRequestBuilder) super.decode(GifDrawable.class);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Sets how the source is sampled down toward the requested size.
        return (TypedRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> error(@DrawableRes int i) {
        // Shown when the load fails.
        return (TypedRequestBuilder) super.error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (TypedRequestBuilder) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fallback(@DrawableRes int i) {
        // Shown when the model passed to load is null.
        return (TypedRequestBuilder) super.fallback(i);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (TypedRequestBuilder) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> asDrawable() {
        // Named asDrawable here: the resource is decoded as a Drawable.
        return (TypedRequestBuilder) super.decode(Drawable.class);
    }

    /**
     * Same effect as apply; only the parameter is narrowed to RequestOptions.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> applyRequestOptions(@NonNull RequestOptions requestOptions) {
        // Applies the options under its own name rather than overriding apply.
        return (TypedRequestBuilder) super.apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> loadListener) {
        // Clears earlier listeners and sets this one; passing null removes them all.
        return (TypedRequestBuilder) super.listener(loadListener);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (TypedRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (TypedRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer num) {
        // A drawable or raw resource id, as the annotations allow.
        return (TypedRequestBuilder) super.load(num);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> load(@Nullable Object obj) {
        // The parent picks a loader from the object's runtime type.
        return (TypedRequestBuilder) super.load(obj);
    }
}
