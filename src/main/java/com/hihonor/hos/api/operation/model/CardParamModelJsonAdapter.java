/*
 * Converts a CardParamModel to and from a JSON object with the optional keys cardType, jsParam,
 * nativeParam and widgetParam. The constructor gets one Moshi adapter per property. fromJson
 * routes each recognised key to its adapter and skips the rest. It then builds the model with its
 * no-argument constructor and applies only the keys that were present, through setters. toJson
 * writes all four keys in a fixed order through the same adapters.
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

public final class CardParamModelJsonAdapter extends JsonAdapter<CardParamModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<JSParamModel> nullableJSParamModelAdapter;
    private final JsonAdapter<NativeParamModel> nullableNativeParamModelAdapter;
    private final JsonAdapter<WidgetParamModel> nullableWidgetParamModelAdapter;

    public CardParamModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns each key's position in this table: cardType 0, jsParam 1, nativeParam
        // 2, widgetParam 3. The branches in fromJson test those indexes, so reordering these
        // strings means reordering the branches too.
        JsonReader.Options of = JsonReader.Options.of("cardType", "jsParam", "nativeParam", "widgetParam");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"cardType\", \"jsParam\"…iveParam\", \"widgetParam\")");
        this.options = of;
        this.nullableIntAdapter = MoshiAdapters.adapterFor(moshi, Integer.class, "cardType",
                "moshi.adapter(Int::class…  emptySet(), \"cardType\")");
        this.nullableJSParamModelAdapter = MoshiAdapters.adapterFor(moshi, JSParamModel.class, "jsParam",
                "moshi.adapter(JSParamMod…a, emptySet(), \"jsParam\")");
        this.nullableNativeParamModelAdapter = MoshiAdapters.adapterFor(moshi, NativeParamModel.class, "nativeParam",
                "moshi.adapter(NativePara…mptySet(), \"nativeParam\")");
        this.nullableWidgetParamModelAdapter = MoshiAdapters.adapterFor(moshi, WidgetParamModel.class, "widgetParam",
                "moshi.adapter(WidgetPara…mptySet(), \"widgetParam\")");
    }

    @Override
    public CardParamModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // Each value has its own presence flag. A key sent with an explicit null still reaches its
        // setter and clears the property. A key that never appears leaves the model's initial
        // value untouched.
        Integer num = null;
        boolean cardTypeSet = false;
        boolean jsParamSet = false;
        JSParamModel jSParamModel = null;
        boolean nativeParamSet = false;
        NativeParamModel nativeParamModel = null;
        WidgetParamModel widgetParamModel = null;
        boolean widgetParamSet = false;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Gives -1 for a key missing from options. If a key repeats, it is read again and the
            // last value wins.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName == 3) {
                                widgetParamModel = this.nullableWidgetParamModelAdapter.fromJson(jsonReader);
                                widgetParamSet = true;
                            }
                        } else {
                            nativeParamModel = this.nullableNativeParamModelAdapter.fromJson(jsonReader);
                            nativeParamSet = true;
                        }
                    } else {
                        jSParamModel = this.nullableJSParamModelAdapter.fromJson(jsonReader);
                        jsParamSet = true;
                    }
                } else {
                    num = this.nullableIntAdapter.fromJson(jsonReader);
                    cardTypeSet = true;
                }
            } else {
                // After a -1 from selectName the unmatched name has not been consumed, so it must
                // be skipped before its value. skipValue discards a nested object or array whole.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The model is filled only after endObject has checked the closing brace, so malformed
        // input throws before any setter runs.
        CardParamModel cardParamModel = new CardParamModel();
        if (cardTypeSet) {
            cardParamModel.setCardType(num);
        }
        if (jsParamSet) {
            cardParamModel.setJsParam(jSParamModel);
        }
        if (nativeParamSet) {
            cardParamModel.setNativeParam(nativeParamModel);
        }
        if (widgetParamSet) {
            cardParamModel.setWidgetParam(widgetParamModel);
        }
        return cardParamModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CardParamModel cardParamModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(cardParamModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All four names are always written, in this order, whatever the JSON order was on input.
        // For a null property Moshi's writer either emits null or drops the pending name,
        // depending on its serializeNulls setting.
        jsonWriter.beginObject();
        jsonWriter.name("cardType");
        this.nullableIntAdapter.toJson(jsonWriter, cardParamModel.getCardType());
        jsonWriter.name("jsParam");
        this.nullableJSParamModelAdapter.toJson(jsonWriter, cardParamModel.getJsParam());
        jsonWriter.name("nativeParam");
        this.nullableNativeParamModelAdapter.toJson(jsonWriter, cardParamModel.getNativeParam());
        jsonWriter.name("widgetParam");
        this.nullableWidgetParamModelAdapter.toJson(jsonWriter, cardParamModel.getWidgetParam());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The 36 passed along matches the length of the label, which is 20 + 1 + 14 + 1
        // characters.
        return StringBuilderHelper.build(36, "GeneratedJsonAdapter(CardParamModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
