/*
 * Converts AppPkgParamLinkModel to and from a JSON object with two optional string keys, appName
 * and pkgName. The constructor builds a key table and a single String adapter, and both are kept
 * for the adapter's lifetime. fromJson matches each incoming key against the table and reads its
 * value through that adapter, then builds the model only after the object is closed. toJson writes
 * both keys in a fixed order.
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

public final class AppPkgParamLinkModelJsonAdapter extends JsonAdapter<AppPkgParamLinkModel> {

    /**
     * Index order is a contract: selectName returns 0 for appName and 1 for pkgName, and fromJson
     * branches on those numbers, so reordering or adding names means changing the branches too.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves both fields because both are plain String.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public AppPkgParamLinkModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("appName", "pkgName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appName\", \"pkgName\")");
        this.options = of;
        this.nullableStringAdapter = MoshiUtil.adapter(moshi, String.class, "appName",
                "moshi.adapter(String::cl…   emptySet(), \"appName\")");
    }

    @Override // unnamed.JsonAdapter
    public AppPkgParamLinkModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String pkgName = null;
        String appName = null;
        // These flags record whether a key appeared, apart from its value: {"appName":null} sets
        // appNameSet with a null value, while an absent key leaves the flag false and the setter
        // is never called.
        boolean appNameSet = false;
        boolean pkgNameSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        pkgName = this.nullableStringAdapter.fromJson(reader);
                        pkgNameSet = true;
                    }
                } else {
                    appName = this.nullableStringAdapter.fromJson(reader);
                    appNameSet = true;
                }
            } else {
                // For an unknown key, both the name and its whole value, even a nested object or
                // array, must be consumed, or the next selectName would land on the wrong token.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        AppPkgParamLinkModel appPkgParamLinkModel = new AppPkgParamLinkModel();
        if (appNameSet) {
            appPkgParamLinkModel.setAppName(appName);
        }
        if (pkgNameSet) {
            appPkgParamLinkModel.setPkgName(pkgName);
        }
        return appPkgParamLinkModel;
    }

    @Override // unnamed.JsonAdapter
    public void toJson(JsonWriter writer, AppPkgParamLinkModel appPkgParamLinkModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with a NullPointerException; a caller that must write JSON null
        // has to wrap this adapter with nullSafe().
        Objects.requireNonNull(appPkgParamLinkModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appName");
        // Null getters are passed to the adapter rather than skipped here, so how a null appears
        // is left to that adapter and the writer.
        this.nullableStringAdapter.toJson(writer, appPkgParamLinkModel.getAppName());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, appPkgParamLinkModel.getPkgName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringUtil.build(42, "GeneratedJsonAdapter(AppPkgParamLinkModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
