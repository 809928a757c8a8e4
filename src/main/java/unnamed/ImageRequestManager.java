/*
 * Glide RequestManager subclass that returns every request as a TypedRequestBuilder and stores its
 * default options as GlideOptions. The as override builds that builder directly. The superclass
 * asBitmap, asDrawable and load paths go through as, which is why the casts in the other methods
 * hold. The loadX methods give separate names to the superclass load overloads, each decoding to a
 * Drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored as given. Any other RequestOptions is
        // copied into a new GlideOptions by apply, so the stored default has that subtype either
        // way.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> requestType) {
        // Every typed request starts here, so each builder this manager hands out is a
        // TypedRequestBuilder.
        return new TypedRequestBuilder<>(this.glide, this, requestType, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        // The superclass builds through as and then applies bitmap decoding, so the cast matches
        // the object it returns.
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Superclass load starts from asDrawable, which in turn goes through the as override.
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        // Separate names select one superclass load overload each, avoiding ambiguous calls such
        // as a null argument.
        return (TypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadResourceId(@DrawableRes @RawRes @Nullable Integer id) {
        // Accepts a boxed id and passes it to the Integer overload of load.
        return (TypedRequestBuilder<Drawable>) super.load(id);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadModel(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    public TypedRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        // Deprecated to match the superclass URL overload it forwards to.
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<Drawable> loadBytes(@Nullable byte[] buffer) {
        return (TypedRequestBuilder<Drawable>) super.load(buffer);
    }
}
