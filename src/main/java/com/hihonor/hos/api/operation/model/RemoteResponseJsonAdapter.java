/*
 * Converts RemoteResponse to and from a JSON object whose only known key is
 * spaceResourceGroupList. That key's value is decoded through a List<ResourceGroupListModel>
 * adapter, so each element goes through the adapter Moshi has for ResourceGroupListModel. fromJson
 * skips every other key and sets the list only if the key appeared; toJson always writes the one
 * key.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.StringUtil;
import com.squareup.moshi.Types;

public final class RemoteResponseJsonAdapter extends JsonAdapter<RemoteResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<ResourceGroupListModel>> nullableListOfResourceGroupListModelAdapter;

    public RemoteResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("spaceResourceGroupList");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"spaceResourceGroupList\")");
        this.options = of;
        // The element type is passed through Types.newParameterizedType because List.class alone
        // would drop ResourceGroupListModel, and the elements would not get that model's adapter.
        JsonAdapter<List<ResourceGroupListModel>> adapter = moshi.adapter(Types.newParameterizedType(List.class, ResourceGroupListModel.class), SetsKt.emptySet(), "spaceResourceGroupList");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…\"spaceResourceGroupList\")");
        this.nullableListOfResourceGroupListModelAdapter = adapter;
    }

    @Override
    public RemoteResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Remember whether the property was present so an absent one keeps its default
        boolean spaceResourceGroupListSet = false;
        List<ResourceGroupListModel> spaceResourceGroupList = null;
        while (reader.hasNext()) {
            // With a single option, selectName can return only 0 or -1, so no other branch is
            // needed.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // The flag is raised before decoding; if decoding throws, the exception leaves
                    // fromJson, so the flag is never read.
                    spaceResourceGroupListSet = true;
                    spaceResourceGroupList = this.nullableListOfResourceGroupListModelAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        RemoteResponse remoteResponse = new RemoteResponse();
        // An absent key leaves the field at null, since it has no initializer; a present key calls
        // the setter with whatever was decoded.
        if (spaceResourceGroupListSet) {
            remoteResponse.setSpaceResourceGroupList(spaceResourceGroupList);
        }
        return remoteResponse;
    }

    @Override
    public void toJson(JsonWriter writer, RemoteResponse remoteResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected here with a NullPointerException; nullSafe() is the way to write
        // a null RemoteResponse.
        Objects.requireNonNull(remoteResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("spaceResourceGroupList");
        this.nullableListOfResourceGroupListModelAdapter.toJson(writer, remoteResponse.getSpaceResourceGroupList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 is the label's length: 21 for GeneratedJsonAdapter( plus 14 for RemoteResponse plus
        // 1.
        return StringUtil.buildString(36, "GeneratedJsonAdapter(RemoteResponse)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
