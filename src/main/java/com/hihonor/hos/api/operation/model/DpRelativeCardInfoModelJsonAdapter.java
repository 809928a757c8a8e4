/*
 * Reads and writes DpRelativeCardInfoModel as a JSON object whose two values, cardBaseInfo and
 * cardParam, are themselves objects handled by their own adapters taken from the Moshi instance.
 * The constructor resolves the key options and both nested adapters once, so each fromJson or
 * toJson call only delegates into them. Reading builds the model with its no-argument constructor
 * and sets only the properties whose keys appeared. Writing always emits both keys, cardBaseInfo
 * first.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringHelper;

public final class DpRelativeCardInfoModelJsonAdapter extends JsonAdapter<DpRelativeCardInfoModel> {

    /**
     * Index 0 is cardBaseInfo and index 1 is cardParam, which matches the branches in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<CardBaseInfoModel> nullableCardBaseInfoModelAdapter;

    private final JsonAdapter<CardParamModel> nullableCardParamModelAdapter;

    public DpRelativeCardInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("cardBaseInfo", "cardParam");
        Intrinsics.checkNotNullExpressionValue(
                of, "of(\"cardBaseInfo\", \"cardParam\")");
        this.options = of;
        // The nested adapters are looked up once here rather than on every call. Each one is
        // handed the reader positioned on its value and consumes that value whole.
        this.nullableCardBaseInfoModelAdapter = AdapterHelper.createAdapter(moshi, CardBaseInfoModel.class,
                "cardBaseInfo", "moshi.adapter(CardBaseIn\u2026ptySet(), \"cardBaseInfo\")");
        this.nullableCardParamModelAdapter = AdapterHelper.createAdapter(moshi, CardParamModel.class, "cardParam",
                "moshi.adapter(CardParamM\u2026 emptySet(), \"cardParam\")");
    }

    @Override
    public DpRelativeCardInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        CardBaseInfoModel cardBaseInfoModel = null;
        CardParamModel cardParamModel = null;
        // A key given as JSON null still sets its flag, so the setter runs with null; a missing
        // key leaves the setter uncalled.
        boolean cardBaseInfoSet = false;
        boolean cardParamSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // The value is either null or a nested object, and a nested object is
                        // parsed entirely by the CardParamModel adapter before the loop moves on.
                        cardParamModel = (CardParamModel) this.nullableCardParamModelAdapter.fromJson(reader);
                        cardParamSet = true;
                    }
                } else {
                    cardBaseInfoModel = (CardBaseInfoModel) this.nullableCardBaseInfoModelAdapter.fromJson(reader);
                    cardBaseInfoSet = true;
                }
            } else {
                // Unrecognised keys and their values, nested objects included, are skipped so the
                // parse can continue.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        DpRelativeCardInfoModel dpRelativeCardInfoModel = new DpRelativeCardInfoModel();
        if (cardBaseInfoSet) {
            dpRelativeCardInfoModel.setCardBaseInfo(cardBaseInfoModel);
        }
        if (cardParamSet) {
            dpRelativeCardInfoModel.setCardParam(cardParamModel);
        }
        return dpRelativeCardInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, DpRelativeCardInfoModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails here with a NullPointerException instead of producing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cardBaseInfo");
        this.nullableCardBaseInfoModelAdapter.toJson(writer, value_.getCardBaseInfo());
        writer.name("cardParam");
        this.nullableCardParamModelAdapter.toJson(writer, value_.getCardParam());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The first argument, 45, is the length of the fixed label.
        return StringHelper.buildString(45, "GeneratedJsonAdapter(DpRelativeCardInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
