// Stand-in for the APM agent user action that pages are grouped under.
package com.networkbench.agent.impl.data.pages;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

public class PageAction extends HarvestableArray {
    private String name = "";
    private String description = "";
    private String pageName = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(name);
        array.add(description);
        array.add(pageName);
        return array;
    }
}
