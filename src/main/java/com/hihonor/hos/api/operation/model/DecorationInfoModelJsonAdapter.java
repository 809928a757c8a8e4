/*
 * Reads and writes DecorationInfoModel as a JSON object with optional nested objects under
 * instantLayoutInfo and instantServiceBaseInfo. Each nested object goes to its own model adapter,
 * obtained from Moshi when this adapter is constructed. fromJson records which keys appeared and
 * applies only those through setters. toJson always writes both keys, layout info first.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import unnamed.StringBuilderHelper;

public final class DecorationInfoModelJsonAdapter extends JsonAdapter<DecorationInfoModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<InstantLayoutInfoModel> nullableInstantLayoutInfoModelAdapter;
    private final JsonAdapter<InstantServiceBaseInfoModel> nullableInstantServiceBaseInfoModelAdapter;

    public DecorationInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // instantLayoutInfo is index 0 and instantServiceBaseInfo is index 1, matching the
        // branches in fromJson.
        JsonReader.Options of = JsonReader.Options.of("instantLayoutInfo", "instantServiceBaseInfo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"instantLayoutInfo\",\n…\"instantServiceBaseInfo\")");
        this.options = of;
        this.nullableInstantLayoutInfoModelAdapter = MoshiAdapters.adapterFor(moshi, InstantLayoutInfoModel.class,
                "instantLayoutInfo", "moshi.adapter(InstantLay…t(), \"instantLayoutInfo\")");
        this.nullableInstantServiceBaseInfoModelAdapter = MoshiAdapters.adapterFor(moshi,
                InstantServiceBaseInfoModel.class, "instantServiceBaseInfo",
                "moshi.adapter(InstantSer…\"instantServiceBaseInfo\")");
    }

    @Override
    public DecorationInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // The presence flags let an explicit null clear a property while an absent key leaves it
        // as constructed. For example, {"instantLayoutInfo":null} calls only
        // setInstantLayoutInfo(null).
        InstantServiceBaseInfoModel instantServiceBaseInfoModel = null;
        boolean layoutInfoSet = false;
        boolean serviceBaseInfoSet = false;
        InstantLayoutInfoModel instantLayoutInfoModel = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Gives -1 for keys not in options. A repeated key is parsed again and its last value
            // is kept.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // Parsing the nested object is delegated entirely to the nested model's
                        // adapter, which reads its whole value, including any keys it skips.
                        instantServiceBaseInfoModel = this.nullableInstantServiceBaseInfoModelAdapter.fromJson(jsonReader);
                        serviceBaseInfoSet = true;
                    }
                } else {
                    instantLayoutInfoModel = this.nullableInstantLayoutInfoModelAdapter.fromJson(jsonReader);
                    layoutInfoSet = true;
                }
            } else {
                // After a failed match the name is still pending, so it is skipped before its
                // value.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The model is created only after endObject has checked the closing brace.
        DecorationInfoModel decorationInfoModel = new DecorationInfoModel();
        if (layoutInfoSet) {
            decorationInfoModel.setInstantLayoutInfo(instantLayoutInfoModel);
        }
        if (serviceBaseInfoSet) {
            decorationInfoModel.setInstantServiceBaseInfo(instantServiceBaseInfoModel);
        }
        return decorationInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, DecorationInfoModel decorationInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(decorationInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Both names are written on every call. When a nested model is null, the writer's
        // serializeNulls setting decides whether it appears as null or is dropped.
        jsonWriter.beginObject();
        jsonWriter.name("instantLayoutInfo");
        this.nullableInstantLayoutInfoModelAdapter.toJson(jsonWriter, decorationInfoModel.getInstantLayoutInfo());
        jsonWriter.name("instantServiceBaseInfo");
        this.nullableInstantServiceBaseInfoModelAdapter.toJson(jsonWriter, decorationInfoModel.getInstantServiceBaseInfo());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 41 matches the length of the label.
        return StringBuilderHelper.build(41, "GeneratedJsonAdapter(DecorationInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
