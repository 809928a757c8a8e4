/*
 * Converts BelongAppInfoModel to and from a JSON object with the keys appIconUrl, appName, id and
 * packageName. The constructor fetches one nullable String adapter, shared by the three text keys,
 * and a nullable Long adapter for id. fromJson reads each known key into a local plus a presence
 * flag and then applies only the present ones through setters. toJson writes all four keys in the
 * options order.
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
import unnamed.StringBuilders;

public final class BelongAppInfoModelJsonAdapter extends JsonAdapter<BelongAppInfoModel> {
    /**
     * Indices 0 to 3 follow this order and drive the nested branches in fromJson: 0 is appIconUrl,
     * 1 appName, 2 id and 3 packageName.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used only for id; it is kept apart from the String adapter because id is read and written as
     * a Long.
     */
    private final JsonAdapter<Long> nullableLongAdapter;

    public BelongAppInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("appIconUrl", "appName", "id", "packageName");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"appIconUrl\", \"appNam…id\",\n      \"packageName\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "appIconUrl", "moshi.adapter(String::cl…emptySet(), \"appIconUrl\")");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Long> longAdapter = MoshiAdapters.adapter(moshi, Long.class, "id", "moshi.adapter(Long::clas…,\n      emptySet(), \"id\")");
        this.nullableLongAdapter = longAdapter;
    }

    @Override
    public BelongAppInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        boolean appIconUrlSet = false;
        boolean appNameSet = false;
        boolean idSet = false;
        boolean packageNameSet = false;
        String appIconUrl = null;
        String appName = null;
        Long id = null;
        String packageName = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // An unknown key is skipped together with its value, so the loop resumes on the next
            // key.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            packageName = this.nullableStringAdapter.fromJson(jsonReader);
                            packageNameSet = true;
                        }
                    } else {
                        id = this.nullableLongAdapter.fromJson(jsonReader);
                        idSet = true;
                    }
                } else {
                    appName = this.nullableStringAdapter.fromJson(jsonReader);
                    appNameSet = true;
                }
            } else {
                appIconUrl = this.nullableStringAdapter.fromJson(jsonReader);
                appIconUrlSet = true;
            }
        }
        jsonReader.endObject();
        BelongAppInfoModel belongAppInfoModel = new BelongAppInfoModel();
        // Only keys seen in the input reach a setter; {"id":5} sets id to 5 and leaves appIconUrl,
        // appName and packageName untouched.
        if (appIconUrlSet) {
            belongAppInfoModel.setAppIconUrl(appIconUrl);
        }
        if (appNameSet) {
            belongAppInfoModel.setAppName(appName);
        }
        if (idSet) {
            belongAppInfoModel.setId(id);
        }
        if (packageNameSet) {
            belongAppInfoModel.setPackageName(packageName);
        }
        return belongAppInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BelongAppInfoModel belongAppInfoModel) throws IOException {
        BelongAppInfoModel belongAppInfoModel2 = belongAppInfoModel;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model is rejected here rather than written as JSON null.
        Objects.requireNonNull(belongAppInfoModel2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("appIconUrl");
        this.nullableStringAdapter.toJson(jsonWriter, belongAppInfoModel2.getAppIconUrl());
        jsonWriter.name("appName");
        this.nullableStringAdapter.toJson(jsonWriter, belongAppInfoModel2.getAppName());
        jsonWriter.name("id");
        this.nullableLongAdapter.toJson(jsonWriter, belongAppInfoModel2.getId());
        jsonWriter.name("packageName");
        this.nullableStringAdapter.toJson(jsonWriter, belongAppInfoModel2.getPackageName());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 40 is the length of the label GeneratedJsonAdapter(BelongAppInfoModel).
        return StringBuilders.build(40, "GeneratedJsonAdapter(BelongAppInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
