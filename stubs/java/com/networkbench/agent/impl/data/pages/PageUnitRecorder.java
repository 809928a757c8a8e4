// Stand-in for the APM agent registry of open page traces.
package com.networkbench.agent.impl.data.pages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PageUnitRecorder {
    public static final Map<String, PageCallback> PAGES = new ConcurrentHashMap<>();

    private PageUnitRecorder() {
    }

    public static PageCallback remove(String key) {
        return key == null ? null : PAGES.remove(key);
    }
}
