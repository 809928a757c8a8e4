/*
 * Reads and writes CardPresentInfoModel as a JSON object with five optional string keys. One
 * shared string adapter handles every field. fromJson records which keys appeared, skips unknown
 * ones and then applies the present values to a new model through setters. toJson emits all five
 * keys in declaration order.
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

public final class CardPresentInfoModelJsonAdapter extends JsonAdapter<CardPresentInfoModel> {
    private final JsonReader.Options options;
    /**
     * A single adapter serves all five properties because each of them is a String. The property
     * name "brandName" used when requesting it does not restrict it to that field.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public CardPresentInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position, from brandName 0 to serviceName 4, is the index that the nested
        // branches in fromJson compare against.
        JsonReader.Options of = JsonReader.Options.of("brandName", "brief", "cardName", "previewImg", "serviceName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"brandName\", \"brief\",…eviewImg\", \"serviceName\")");
        this.options = of;
        this.nullableStringAdapter = MoshiAdapters.adapterFor(moshi, String.class, "brandName",
                "moshi.adapter(String::cl… emptySet(), \"brandName\")");
    }

    @Override
    public CardPresentInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // The flags separate a key sent with null from a key that was absent: only present keys
        // reach their setter. For example, {"brief":null} calls setBrief(null) and leaves the
        // other four fields as constructed.
        String brandName = null;
        boolean brandNameSet = false;
        String brief = null;
        boolean briefSet = false;
        String cardName = null;
        boolean cardNameSet = false;
        String previewImg = null;
        boolean previewImgSet = false;
        String serviceName = null;
        boolean serviceNameSet = false;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // An unknown key yields -1. A repeated key overwrites the earlier value, so the last
            // occurrence wins.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    serviceName = this.nullableStringAdapter.fromJson(jsonReader);
                                    serviceNameSet = true;
                                }
                            } else {
                                previewImg = this.nullableStringAdapter.fromJson(jsonReader);
                                previewImgSet = true;
                            }
                        } else {
                            cardName = this.nullableStringAdapter.fromJson(jsonReader);
                            cardNameSet = true;
                        }
                    } else {
                        brief = this.nullableStringAdapter.fromJson(jsonReader);
                        briefSet = true;
                    }
                } else {
                    brandName = this.nullableStringAdapter.fromJson(jsonReader);
                    brandNameSet = true;
                }
            } else {
                // The name is still pending after a failed match, so it is skipped first and then
                // its whole value, including any nested structure.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Setters run only after endObject succeeds, so a truncated or malformed object throws
        // without producing a partially filled model.
        CardPresentInfoModel cardPresentInfoModel = new CardPresentInfoModel();
        if (brandNameSet) {
            cardPresentInfoModel.setBrandName(brandName);
        }
        if (briefSet) {
            cardPresentInfoModel.setBrief(brief);
        }
        if (cardNameSet) {
            cardPresentInfoModel.setCardName(cardName);
        }
        if (previewImgSet) {
            cardPresentInfoModel.setPreviewImg(previewImg);
        }
        if (serviceNameSet) {
            cardPresentInfoModel.setServiceName(serviceName);
        }
        return cardPresentInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CardPresentInfoModel cardPresentInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(cardPresentInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is written on every call. Null fields go through the nullable adapter, and the
        // writer's serializeNulls setting decides whether they show as null or are omitted.
        jsonWriter.beginObject();
        jsonWriter.name("brandName");
        this.nullableStringAdapter.toJson(jsonWriter, cardPresentInfoModel.getBrandName());
        jsonWriter.name("brief");
        this.nullableStringAdapter.toJson(jsonWriter, cardPresentInfoModel.getBrief());
        jsonWriter.name("cardName");
        this.nullableStringAdapter.toJson(jsonWriter, cardPresentInfoModel.getCardName());
        jsonWriter.name("previewImg");
        this.nullableStringAdapter.toJson(jsonWriter, cardPresentInfoModel.getPreviewImg());
        jsonWriter.name("serviceName");
        this.nullableStringAdapter.toJson(jsonWriter, cardPresentInfoModel.getServiceName());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 42 equals the length of the label passed with it.
        return StringBuilderHelper.build(42, "GeneratedJsonAdapter(CardPresentInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
