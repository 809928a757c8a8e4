/*
 * Converts ResourceGroupListModel to and from a JSON object with five keys. It uses four nested
 * adapters: one for GroupInfo, one for a list of strings, one for a list of untyped values, and
 * one String adapter shared by spaceCode and spaceQueryErrorCode. fromJson consumes the whole
 * object and notes each known key it sees, then creates the model and calls only the setters for
 * those keys. toJson always writes all five keys in options order. Through the @JsonClass
 * annotation, Moshi picks this adapter for each element of RemoteResponse's
 * spaceResourceGroupList.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.AdapterUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.StringUtil;
import com.squareup.moshi.Types;

public final class ResourceGroupListModelJsonAdapter extends JsonAdapter<ResourceGroupListModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<GroupInfo> nullableGroupInfoAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    private final JsonAdapter<List<Object>> nullableListOfAnyAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public ResourceGroupListModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Order here fixes the case numbers in fromJson, with groupInfo as 0 through
        // spaceQueryErrorCode as 4.
        JsonReader.Options of = JsonReader.Options.of("groupInfo", "recallSourceTypes", "resources", "spaceCode", "spaceQueryErrorCode");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"groupInfo\", \"recallS…\", \"spaceQueryErrorCode\")");
        this.options = of;
        this.nullableGroupInfoAdapter = AdapterUtil.createAdapter(moshi, GroupInfo.class, "groupInfo", "moshi.adapter(GroupInfo:… emptySet(), \"groupInfo\")");
        // The parameterized type keeps the element type (String here, Object for resources) so
        // Moshi adds a per-element adapter; a bare List.class would lose it.
        JsonAdapter<List<String>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "recallSourceTypes");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Types.newP…     \"recallSourceTypes\")");
        this.nullableListOfStringAdapter = adapter2;
        // Object elements decode as plain maps, lists, strings, Doubles, booleans or null, not as
        // typed models.
        JsonAdapter<List<Object>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, Object.class), SetsKt.emptySet(), "resources");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newP…Set(),\n      \"resources\")");
        this.nullableListOfAnyAdapter = adapter3;
        // Shared by spaceCode and spaceQueryErrorCode, both of which are Strings.
        this.nullableStringAdapter = AdapterUtil.createAdapter(moshi, String.class, "spaceCode", "moshi.adapter(String::cl… emptySet(), \"spaceCode\")");
    }

    @Override
    public ResourceGroupListModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Remember which properties were present so absent ones keep their defaults
        boolean groupInfoSet = false;
        boolean spaceCodeSet = false;
        boolean resourcesSet = false;
        boolean recallSourceTypesSet = false;
        boolean spaceQueryErrorCodeSet = false;
        GroupInfo groupInfo = null;
        List<String> recallSourceTypes = null;
        List<Object> resources = null;
        String spaceCode = null;
        String spaceQueryErrorCode = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    groupInfo = this.nullableGroupInfoAdapter.fromJson(reader);
                    groupInfoSet = true;
                    break;
                case 1:
                    recallSourceTypes = this.nullableListOfStringAdapter.fromJson(reader);
                    recallSourceTypesSet = true;
                    break;
                case 2:
                    // The List<Object> result goes to setResources, which accepts any List<?
                    // extends Object>.
                    resources = this.nullableListOfAnyAdapter.fromJson(reader);
                    resourcesSet = true;
                    break;
                case 3:
                    spaceCode = this.nullableStringAdapter.fromJson(reader);
                    spaceCodeSet = true;
                    break;
                case 4:
                    spaceQueryErrorCode = this.nullableStringAdapter.fromJson(reader);
                    spaceQueryErrorCodeSet = true;
                    break;
            }
        }
        reader.endObject();
        // For example, {"spaceCode":"a","resources":[1]} calls setResources with a one-element
        // list holding 1.0 and setSpaceCode("a"); groupInfo, recallSourceTypes and
        // spaceQueryErrorCode stay null.
        ResourceGroupListModel resourceGroupListModel = new ResourceGroupListModel();
        if (groupInfoSet) {
            resourceGroupListModel.setGroupInfo(groupInfo);
        }
        if (recallSourceTypesSet) {
            resourceGroupListModel.setRecallSourceTypes(recallSourceTypes);
        }
        if (resourcesSet) {
            resourceGroupListModel.setResources(resources);
        }
        if (spaceCodeSet) {
            resourceGroupListModel.setSpaceCode(spaceCode);
        }
        if (spaceQueryErrorCodeSet) {
            resourceGroupListModel.setSpaceQueryErrorCode(spaceQueryErrorCode);
        }
        return resourceGroupListModel;
    }

    @Override
    public void toJson(JsonWriter writer, ResourceGroupListModel resourceGroupListModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected here with a NullPointerException; nullSafe() is the way to
        // accept null.
        Objects.requireNonNull(resourceGroupListModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("groupInfo");
        this.nullableGroupInfoAdapter.toJson(writer, resourceGroupListModel.getGroupInfo());
        writer.name("recallSourceTypes");
        this.nullableListOfStringAdapter.toJson(writer, resourceGroupListModel.getRecallSourceTypes());
        writer.name("resources");
        // getResources returns the stored list cast to List<Object>, which is the type this
        // adapter expects.
        this.nullableListOfAnyAdapter.toJson(writer, resourceGroupListModel.getResources());
        writer.name("spaceCode");
        this.nullableStringAdapter.toJson(writer, resourceGroupListModel.getSpaceCode());
        writer.name("spaceQueryErrorCode");
        this.nullableStringAdapter.toJson(writer, resourceGroupListModel.getSpaceQueryErrorCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is the label's length: 21 for GeneratedJsonAdapter( plus 22 for
        // ResourceGroupListModel plus 1.
        return StringUtil.buildString(44, "GeneratedJsonAdapter(ResourceGroupListModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
