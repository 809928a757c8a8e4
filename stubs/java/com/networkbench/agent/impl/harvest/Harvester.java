// Stand-in for the APM agent harvester: sends collected items through the harvest connection.
package com.networkbench.agent.impl.harvest;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.io.IOException;
import java.util.List;

public class Harvester {
    public HarvestResponse sendHttpData(List<? extends HarvestableArray> items) throws IOException {
        JsonArray array = new JsonArray();
        for (HarvestableArray item : items) {
            array.add(item.asJson());
        }
        return Harvest.getInstance().getHarvestConnection().sendData(array.toString());
    }
}
