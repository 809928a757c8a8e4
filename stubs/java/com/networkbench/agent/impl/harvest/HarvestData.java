// Stand-in for the APM agent collected-data lists.
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HarvestData {
    private static final List<HarvestableArray> PAGE_DATAS = new CopyOnWriteArrayList<>();
    private static final List<HarvestableArray> APP_START_DATAS = new CopyOnWriteArrayList<>();

    public static List<HarvestableArray> getPageDatas() {
        return PAGE_DATAS;
    }

    public static List<HarvestableArray> getAppStartDatas() {
        return APP_START_DATAS;
    }
}
