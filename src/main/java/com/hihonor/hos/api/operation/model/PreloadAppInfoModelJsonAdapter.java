/*
 * Reads and writes PreloadAppInfoModel as a JSON object with Moshi, using one string delegate for
 * both keys. fromJson collects appPkgName and landingPageUrl while skipping any other key, then
 * sets on a new model only the keys it met; toJson writes both keys from the getters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.TextUtils;

public final class PreloadAppInfoModelJsonAdapter extends JsonAdapter<PreloadAppInfoModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public PreloadAppInfoModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is appPkgName and 1 is landingPageUrl; the branches in fromJson depend on this
        // order.
        JsonReader.Options of = JsonReader.Options.of("appPkgName", "landingPageUrl");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appPkgName\", \"landingPageUrl\")");
        this.options = of;
        this.nullableStringAdapter = AdapterUtils.createAdapter(moshi, String.class, "appPkgName", "moshi.adapter(String::cl…emptySet(), \"appPkgName\")");
    }

    @Override
    public PreloadAppInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Flags record which keys were present, so an absent key never reaches its setter; a
        // present JSON null does, and a repeated key leaves its last value.
        boolean appPkgNameSet = false;
        boolean landingPageUrlSet = false;
        reader.beginObject();
        String appPkgName = null;
        String landingPageUrl = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    appPkgName = this.nullableStringAdapter.fromJson(reader);
                    appPkgNameSet = true;
                } else if (selectName == 1) {
                    landingPageUrl = this.nullableStringAdapter.fromJson(reader);
                    landingPageUrlSet = true;
                }
            } else {
                // An unmatched name is still pending after selectName, so it is skipped first and
                // its value second; for {"other":[1,2],"appPkgName":"a"} the array is skipped
                // whole and only appPkgName is set.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        PreloadAppInfoModel preloadAppInfoModel = new PreloadAppInfoModel();
        if (appPkgNameSet) {
            preloadAppInfoModel.setAppPkgName(appPkgName);
        }
        if (landingPageUrlSet) {
            preloadAppInfoModel.setLandingPageUrl(landingPageUrl);
        }
        return preloadAppInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, PreloadAppInfoModel preloadAppInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null model; wrap with nullSafe() to allow one.
        Objects.requireNonNull(preloadAppInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appPkgName");
        this.nullableStringAdapter.toJson(writer, preloadAppInfoModel.getAppPkgName());
        writer.name("landingPageUrl");
        this.nullableStringAdapter.toJson(writer, preloadAppInfoModel.getLandingPageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 41 matches the length of GeneratedJsonAdapter(PreloadAppInfoModel).
        return TextUtils.buildString(41, "GeneratedJsonAdapter(PreloadAppInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
