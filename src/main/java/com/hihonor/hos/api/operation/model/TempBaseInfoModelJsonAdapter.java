/*
 * Reads and writes TempBaseInfoModel as a JSON object with the optional string members "iconSize",
 * "layoutType" and "serviceId". fromJson walks the object once and stores each recognised value in
 * a local, raising a flag for that member. It then creates an empty model with the no-argument
 * constructor and calls only the setters whose flag is raised. Unknown names are skipped, so extra
 * members in the input do not break parsing, while toJson writes all three names in a fixed order
 * whatever their values.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterLookup;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.ToStringFormatter;

public final class TempBaseInfoModelJsonAdapter extends JsonAdapter<TempBaseInfoModel> {
    private final JsonReader.Options options;
    /**
     * One adapter is shared by all three members, since each is a nullable String.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public TempBaseInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order fixes the indexes that fromJson compares against: 0 is iconSize, 1 is
        // layoutType and 2 is serviceId.
        JsonReader.Options of = JsonReader.Options.of("iconSize", "layoutType", "serviceId");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"iconSize\", \"layoutType\",\n      \"serviceId\")");
        this.options = of;
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "iconSize",
                "moshi.adapter(String::cl…  emptySet(), \"iconSize\")");
    }

    @Override
    public String toString() {
        // 39 equals the label length: 21 for the prefix, 17 for "TempBaseInfoModel" and 1 for the
        // closing parenthesis.
        return ToStringFormatter.format(39, "GeneratedJsonAdapter(TempBaseInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TempBaseInfoModel tempBaseInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(tempBaseInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("iconSize");
        this.nullableStringAdapter.toJson(jsonWriter, tempBaseInfoModel.getIconSize());
        jsonWriter.name("layoutType");
        this.nullableStringAdapter.toJson(jsonWriter, tempBaseInfoModel.getLayoutType());
        jsonWriter.name("serviceId");
        this.nullableStringAdapter.toJson(jsonWriter, tempBaseInfoModel.getServiceId());
        jsonWriter.endObject();
    }

    @Override
    public TempBaseInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String iconSize = null;
        String layoutType = null;
        String serviceId = null;
        // The flags tell an absent name apart from a name given as null; an absent name never
        // reaches its setter.
        int iconSizeSet = 0;
        int layoutTypeSet = 0;
        int serviceIdSet = 0;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // A JSON null here is stored as null and still raises the flag; a repeated name
                // keeps its last value.
                iconSize = this.nullableStringAdapter.fromJson(jsonReader);
                iconSizeSet = 1;
            } else if (selectName == 1) {
                layoutType = this.nullableStringAdapter.fromJson(jsonReader);
                layoutTypeSet = 1;
            } else if (selectName == 2) {
                serviceId = this.nullableStringAdapter.fromJson(jsonReader);
                serviceIdSet = 1;
            }
        }
        jsonReader.endObject();
        // The model is built only after endObject, so a reader failure midway leaves no partly
        // filled model behind.
        TempBaseInfoModel tempBaseInfoModel = new TempBaseInfoModel();
        if (iconSizeSet != 0) {
            tempBaseInfoModel.setIconSize(iconSize);
        }
        if (layoutTypeSet != 0) {
            tempBaseInfoModel.setLayoutType(layoutType);
        }
        if (serviceIdSet != 0) {
            tempBaseInfoModel.setServiceId(serviceId);
        }
        return tempBaseInfoModel;
    }
}
