/*
 * Holds the decoded response body, a single list of resource groups under the JSON key
 * spaceResourceGroupList; the annotation has Moshi use RemoteResponseJsonAdapter for it.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RemoteResponse {
    @Json(name = "spaceResourceGroupList")
    private List<ResourceGroupListModel> spaceResourceGroupList;

    public final List<ResourceGroupListModel> getSpaceResourceGroupList() {
        return this.spaceResourceGroupList;
    }

    public final void setSpaceResourceGroupList(List<ResourceGroupListModel> list) {
        this.spaceResourceGroupList = list;
    }
}
