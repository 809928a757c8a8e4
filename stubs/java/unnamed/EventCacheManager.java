// Stand-in for the analytics SDK event cache: stored events of a tag can be dropped.
package unnamed;

import android.content.Context;

public final class EventCacheManager {
    private EventCacheManager() {
    }

    public static void init(Context context) {
        Logger2.i("EventCacheManager", "init stored=" + EventRecordStore.getRecordCount(EventRecordStore.EVENTS));
    }

    public static void clear(String tag) {
        EventRecordStore.removeTag(EventRecordStore.EVENTS, tag);
    }
}
