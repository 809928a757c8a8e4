/*
 * Reads and writes AppPresentInfoModel as a JSON object with the optional string keys appIconUrl
 * and appName. A key table and one shared String adapter are built once in the constructor.
 * fromJson fills local variables while scanning the object and builds the model only at the end.
 * toJson emits both keys in table order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.MoshiUtil;
import unnamed.StringUtil;

public final class AppPresentInfoModelJsonAdapter extends JsonAdapter<AppPresentInfoModel> {

    /**
     * selectName returns 0 for appIconUrl, 1 for appName and -1 for anything else, so the branches
     * in fromJson depend on this order.
     */
    private final JsonReader.Options options;

    /**
     * Both fields are plain String, so a single adapter handles them.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public AppPresentInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("appIconUrl", "appName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appIconUrl\", \"appName\")");
        this.options = of;
        this.nullableStringAdapter = MoshiUtil.adapter(moshi, String.class, "appIconUrl",
                "moshi.adapter(String::cl…emptySet(), \"appIconUrl\")");
    }

    @Override // unnamed.JsonAdapter
    public AppPresentInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appIconUrl = null;
        String appName = null;
        boolean appIconUrlSet = false;
        // For example, {"appName":"Mail","size":3} gives index 1 for appName, so appName is read
        // and appNameSet becomes true, and -1 for size, which is skipped; the result keeps
        // appIconUrl null with its setter uncalled.
        boolean appNameSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        appName = this.nullableStringAdapter.fromJson(reader);
                        appNameSet = true;
                    }
                } else {
                    appIconUrl = this.nullableStringAdapter.fromJson(reader);
                    appIconUrlSet = true;
                }
            } else {
                // skipValue consumes the entire value, including nested structures, which keeps
                // the reader aligned on the next name.
                reader.skipName();
                reader.skipValue();
            }
        }
        // endObject must come before the model is built, so a malformed or truncated object fails
        // here instead of returning a partial model.
        reader.endObject();
        AppPresentInfoModel appPresentInfoModel = new AppPresentInfoModel();
        // Setters run only for keys that were present, so a field initializer added to the model
        // later would survive an absent key.
        if (appIconUrlSet) {
            appPresentInfoModel.setAppIconUrl(appIconUrl);
        }
        if (appNameSet) {
            appPresentInfoModel.setAppName(appName);
        }
        return appPresentInfoModel;
    }

    @Override // unnamed.JsonAdapter
    public void toJson(JsonWriter writer, AppPresentInfoModel appPresentInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Requires a non-null model; JSON null must be handled by wrapping the adapter with
        // nullSafe().
        Objects.requireNonNull(appPresentInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appIconUrl");
        this.nullableStringAdapter.toJson(writer, appPresentInfoModel.getAppIconUrl());
        writer.name("appName");
        this.nullableStringAdapter.toJson(writer, appPresentInfoModel.getAppName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model type, seen when the adapter is printed.
        return StringUtil.build(41, "GeneratedJsonAdapter(AppPresentInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
