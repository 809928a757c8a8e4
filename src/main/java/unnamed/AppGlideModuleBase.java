/*
 * Base Glide application module that keeps manifest module parsing enabled and leaves applyOptions
 * empty, so the builder keeps Glide's defaults unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide 基础配置模块，留给子类配置
 */
public abstract class AppGlideModuleBase extends com.bumptech.glide.module.AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }



    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }
}
