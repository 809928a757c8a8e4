/*
 * Holds one resource group: its group info, a list of recall source types, a list of resources and
 * two strings. Each is bound by @Json to a key of the same name and filled by
 * ResourceGroupListModelJsonAdapter through the setters.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ResourceGroupListModel {
    @Json(name = "groupInfo")
    private GroupInfo groupInfo;
    @Json(name = "recallSourceTypes")
    private List<String> recallSourceTypes;
    /**
     * Elements have no fixed type; the adapter decodes them as generic JSON values.
     */
    @Json(name = "resources")
    private List<? extends Object> resources;
    @Json(name = "spaceCode")
    private String spaceCode;
    @Json(name = "spaceQueryErrorCode")
    private String spaceQueryErrorCode;

    public final GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public final List<String> getRecallSourceTypes() {
        return this.recallSourceTypes;
    }

    /**
     * Returns the field itself, cast to List<Object>, with no copy, so the caller sees the same
     * list the setter stored. The cast is unchecked because List<? extends Object> does not
     * convert to List<Object> without it.
     */
    @SuppressWarnings("unchecked")
    public final List<Object> getResources() {
        return (List<Object>) this.resources;
    }

    public final String getSpaceCode() {
        return this.spaceCode;
    }

    public final String getSpaceQueryErrorCode() {
        return this.spaceQueryErrorCode;
    }

    public final void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public final void setRecallSourceTypes(List<String> recallSourceTypes) {
        this.recallSourceTypes = recallSourceTypes;
    }

    public final void setResources(List<? extends Object> resources) {
        this.resources = resources;
    }

    public final void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public final void setSpaceQueryErrorCode(String spaceQueryErrorCode) {
        this.spaceQueryErrorCode = spaceQueryErrorCode;
    }
}
