/*
 * Holds image-loading resources by Key in memory, sized by each resource's own byte estimate. The
 * cache shrinks itself under memory pressure and tells a registered listener about each resource
 * it evicts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * An LRU in memory cache for {@link Resource}s.
 *
 * @see BaseLruCache
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    public ResourceRemovedListener listener;

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Background and higher trim levels empty the cache. UI-hidden levels below that, and
        // critical pressure while running, halve it to getMaxSize()/2, for example from 64 MB to
        // 32 MB. Other levels keep the cache unchanged.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public int getSize(@Nullable Resource<?> item) {
        // A null entry falls back to the base LruCache size; otherwise the resource's own getSize
        // counts toward the byte limit.
        if (item == null) {
            return super.getSize(null);
        }

        return item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
        // Eviction is reported only for non-null resources, and only after
        // setResourceRemovedListener has been called.
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }

    /**
     * Constructor for LruResourceCache.
     *
     * @param size The maximum size in bytes the in memory cache can use.
     */
    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }
}
