// Stand-in for the APM agent app-start collection.
package com.networkbench.agent.impl.data.base;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStartsBase extends HarvestableArray {
    protected String typeName;
    protected String jsonKey;
    protected final List<HarvestableArray> items = new CopyOnWriteArrayList<>();

    public void add(HarvestableArray harvestableArray) {
        items.add(harvestableArray);
        HarvestData.getAppStartDatas().add(harvestableArray);
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        for (HarvestableArray item : items) {
            array.add(item.asJson());
        }
        return array;
    }
}
