/*
 * Converts SdkParamLinkModel to and from a JSON object with the keys minVersionCode, parameters
 * and pkgName. fromJson matches each key against a prebuilt table and reads its value through a
 * delegate. It builds the model only after the closing brace, setting just the fields whose keys
 * appeared; toJson writes all three keys in table order. One String delegate serves both string
 * fields, and a second delegate handles the nested parameters object.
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

public final class SdkParamLinkModelJsonAdapter extends JsonAdapter<SdkParamLinkModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<SdkParametersModel> nullableSdkParametersModelAdapter;

    public SdkParamLinkModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices follow this order, which the if chain below relies on: 0 minVersionCode, 1
        // parameters, 2 pkgName.
        JsonReader.Options names = JsonReader.Options.of("minVersionCode", "parameters", "pkgName");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"minVersionCode\", \"pa…meters\",\n      \"pkgName\")");
        this.options = names;
        // Looked up under the minVersionCode name but also used for pkgName, since both fields are
        // strings.
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "minVersionCode", "moshi.adapter(String::cl…ySet(), \"minVersionCode\")");
        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<SdkParametersModel> nullableSdkParametersModelAdapter = MoshiAdapters.adapter(moshi, SdkParametersModel.class, "parameters", "moshi.adapter(SdkParamet…emptySet(), \"parameters\")");
        this.nullableSdkParametersModelAdapter = nullableSdkParametersModelAdapter;
    }

    @Override
    public SdkParamLinkModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String minVersionCode = null;
        SdkParametersModel sdkParametersModel = null;
        String pkgName = null;
        boolean minVersionCodeSet = false;
        boolean parametersSet = false;
        boolean pkgNameSet = false;
        while (reader.hasNext()) {
            // -1 means the key is not in the table and has not been consumed, so both the name and
            // its value are skipped. For {"pkgName":"a","pkgName":"b"}, the second read wins and
            // pkgName ends as "b".
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                minVersionCode = this.nullableStringAdapter.fromJson(reader);
                minVersionCodeSet = true;
            } else if (selectName == 1) {
                sdkParametersModel = this.nullableSdkParametersModelAdapter.fromJson(reader);
                parametersSet = true;
            } else if (selectName == 2) {
                pkgName = this.nullableStringAdapter.fromJson(reader);
                pkgNameSet = true;
            }
        }
        reader.endObject();
        // A missing key skips its setter, so for {} all three getters return null.
        SdkParamLinkModel sdkParamLinkModel = new SdkParamLinkModel();
        if (minVersionCodeSet) {
            sdkParamLinkModel.setMinVersionCode(minVersionCode);
        }
        if (parametersSet) {
            sdkParamLinkModel.setParameters(sdkParametersModel);
        }
        if (pkgNameSet) {
            sdkParamLinkModel.setPkgName(pkgName);
        }
        return sdkParamLinkModel;
    }

    @Override
    public void toJson(JsonWriter writer, SdkParamLinkModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException here, before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("minVersionCode");
        this.nullableStringAdapter.toJson(writer, value.getMinVersionCode());
        writer.name("parameters");
        this.nullableSdkParametersModelAdapter.toJson(writer, value.getParameters());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, value.getPkgName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 equals the length of the label text in characters.
        return Strings.build(39, "GeneratedJsonAdapter(SdkParamLinkModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
