// Stand-in for the analytics SDK's reporting instance (com.hihonor.hianalytics.process.HiAnalyticsInstance): records events instead of uploading them.
package com.hihonor.hianalytics.process;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.h20;

public class HiAnalyticsInstance {
    /** Config type 0 is the operation channel, type 1 the maintenance channel. */
    private static final Map<String, HiAnalyticsInstance> INSTANCES = new HashMap<>();
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private final String tag;
    private final h20[] configs = new h20[2];
    private final Map<Integer, String> oaids = new HashMap<>();
    private String appId;

    private HiAnalyticsInstance(String tag) {
        this.tag = tag;
    }

    static synchronized HiAnalyticsInstance byTag(String tag) {
        return INSTANCES.get(tag);
    }

    /** Every event given to any instance of this process, in order; the read side for tests. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public void setAppid(String appId) {
        this.appId = appId;
    }

    public void setHonorOAID(int type, String oaid) {
        oaids.put(type, oaid);
    }

    public void onEvent(int type, String eventId, LinkedHashMap<String, String> map) {
        EVENTS.add(new Event(this, type, eventId, map, false));
    }

    public void onEventNew(int type, String eventId, LinkedHashMap<String, String> map) {
        EVENTS.add(new Event(this, type, eventId, map, true));
    }

    /** Marks the recorded events of this instance and type as sent to the type's collect URL. */
    public void onReport(int type) {
        h20 config = type >= 0 && type < configs.length ? configs[type] : null;
        synchronized (EVENTS) {
            for (Event e : EVENTS) {
                if (e.tag.equals(tag) && e.type == type && e.reportedTo == null) {
                    e.reportedTo = config == null ? "" : config.collectUrl;
                }
            }
        }
    }

    public static final class Event {
        public final String tag;
        public final String appId;
        public final int type;
        public final String eventId;
        public final Map<String, String> data;
        public final boolean newMode;
        public final String oaid;
        /** The collect URL once onReport sent the event, else null. */
        public volatile String reportedTo;

        Event(HiAnalyticsInstance owner, int type, String eventId, Map<String, String> data, boolean newMode) {
            this.tag = owner.tag;
            this.appId = owner.appId;
            this.type = type;
            this.eventId = eventId;
            this.data = data == null ? Collections.emptyMap() : new LinkedHashMap<>(data);
            this.newMode = newMode;
            this.oaid = owner.oaids.get(type);
        }
    }

    /** Builder: e sets the operation config, d the maintenance config; a builds, b refreshes. */
    public static class a {
        private h20 oper;
        private h20 maint;

        public a(Context context) {
            // The recorder keeps events in memory, so it needs nothing from the context.
        }

        public a e(h20 config) {
            oper = config;
            return this;
        }

        public a d(h20 config) {
            maint = config;
            return this;
        }

        /** Builds the instance for the tag; a tag that already has one keeps it. */
        public HiAnalyticsInstance a(String tag) {
            synchronized (HiAnalyticsInstance.class) {
                HiAnalyticsInstance existing = INSTANCES.get(tag);
                return existing != null ? existing : b(tag);
            }
        }

        /** Builds or refreshes the tag's instance with this builder's configs. */
        public HiAnalyticsInstance b(String tag) {
            synchronized (HiAnalyticsInstance.class) {
                HiAnalyticsInstance instance = INSTANCES.get(tag);
                if (instance == null) {
                    instance = new HiAnalyticsInstance(tag);
                    INSTANCES.put(tag, instance);
                }
                instance.configs[0] = oper;
                instance.configs[1] = maint;
                return instance;
            }
        }
    }
}
