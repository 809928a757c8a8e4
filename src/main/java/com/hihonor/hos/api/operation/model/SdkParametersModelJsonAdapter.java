/*
 * Converts SdkParametersModel to and from a JSON object whose four keys all hold strings, so a
 * single String delegate from the given Moshi instance reads and writes every field. fromJson
 * collects values in locals, skips unknown keys, and once the object closes sets only the fields
 * whose keys were seen. toJson writes all four keys in table order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import unnamed.Strings;

public final class SdkParametersModelJsonAdapter extends JsonAdapter<SdkParametersModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public SdkParametersModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order 0 appId, 1 key, 2 path, 3 type must match the branches in fromJson.
        JsonReader.Options names = JsonReader.Options.of("appId", "key", "path", "type");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"appId\", \"key\", \"path\", \"type\")");
        this.options = names;
        // Although looked up under the appId name, this adapter is reused for key, path and type.
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "appId", "moshi.adapter(String::cl…     emptySet(), \"appId\")");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public SdkParametersModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appId = null;
        String key = null;
        String path = null;
        String type = null;
        // The flags separate an absent key from one that was read; an absent key leaves the
        // model's field at its constructor value, which is null here.
        boolean appIdSet = false;
        boolean keySet = false;
        boolean pathSet = false;
        boolean typeSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // selectName does not consume an unknown name, so the name is skipped along with its
            // full value; {"type":"t","x":[1,2]} sets only type.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                appId = this.nullableStringAdapter.fromJson(reader);
                appIdSet = true;
            } else if (selectName == 1) {
                key = this.nullableStringAdapter.fromJson(reader);
                keySet = true;
            } else if (selectName == 2) {
                path = this.nullableStringAdapter.fromJson(reader);
                pathSet = true;
            } else if (selectName == 3) {
                type = this.nullableStringAdapter.fromJson(reader);
                typeSet = true;
            }
        }
        // Consumes the closing brace so the reader sits after this object for its caller.
        reader.endObject();
        SdkParametersModel sdkParametersModel = new SdkParametersModel();
        if (appIdSet) {
            sdkParametersModel.setAppId(appId);
        }
        if (keySet) {
            sdkParametersModel.setKey(key);
        }
        if (pathSet) {
            sdkParametersModel.setPath(path);
        }
        if (typeSet) {
            sdkParametersModel.setType(type);
        }
        return sdkParametersModel;
    }

    @Override
    public void toJson(JsonWriter writer, SdkParametersModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException with this message before any output.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appId");
        this.nullableStringAdapter.toJson(writer, value.getAppId());
        writer.name("key");
        this.nullableStringAdapter.toJson(writer, value.getKey());
        writer.name("path");
        this.nullableStringAdapter.toJson(writer, value.getPath());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, value.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 equals the length of the label text in characters.
        return Strings.build(40, "GeneratedJsonAdapter(SdkParametersModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
