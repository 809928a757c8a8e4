/*
 * Maps a JSON object with "presentInfo" and "tempBaseInfo" to a TempInfoModel and back, handing
 * each nested object to the adapter fetched for its type in the constructor. fromJson reads
 * members in any order into locals and records which names appeared. After endObject it fills a
 * fresh TempInfoModel through the setters for those names only. Unknown members are skipped whole,
 * nested content included, and toJson writes both names every time, presentInfo first.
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

public final class TempInfoModelJsonAdapter extends JsonAdapter<TempInfoModel> {
    private final JsonReader.Options options;
    /**
     * The two nested adapters are kept for the adapter's lifetime, so each call reuses them
     * instead of looking them up again.
     */
    private final JsonAdapter<TempPresentInfoModel> nullableTempPresentInfoModelAdapter;
    private final JsonAdapter<TempBaseInfoModel> nullableTempBaseInfoModelAdapter;

    public TempInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // In fromJson, index 0 is presentInfo and 1 is tempBaseInfo, so the list order and the
        // branches must stay in step.
        JsonReader.Options of = JsonReader.Options.of("presentInfo", "tempBaseInfo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"presentInfo\", \"tempBaseInfo\")");
        this.options = of;
        this.nullableTempPresentInfoModelAdapter = AdapterLookup.adapter(moshi, TempPresentInfoModel.class, "presentInfo",
                "moshi.adapter(TempPresen…mptySet(), \"presentInfo\")");
        this.nullableTempBaseInfoModelAdapter = AdapterLookup.adapter(moshi, TempBaseInfoModel.class, "tempBaseInfo",
                "moshi.adapter(TempBaseIn…ptySet(), \"tempBaseInfo\")");
    }

    @Override
    public String toString() {
        // 35 equals the label length: 21 for the prefix, 13 for "TempInfoModel" and 1 for the
        // closing parenthesis.
        return ToStringFormatter.format(35, "GeneratedJsonAdapter(TempInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TempInfoModel tempInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model is refused with a NullPointerException; only the nested values may be null.
        Objects.requireNonNull(tempInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("presentInfo");
        this.nullableTempPresentInfoModelAdapter.toJson(jsonWriter, tempInfoModel.getPresentInfo());
        jsonWriter.name("tempBaseInfo");
        this.nullableTempBaseInfoModelAdapter.toJson(jsonWriter, tempInfoModel.getTempBaseInfo());
        jsonWriter.endObject();
    }

    @Override
    public TempInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        TempBaseInfoModel tempBaseInfo = null;
        TempPresentInfoModel presentInfo = null;
        int presentInfoSet = 0;
        int tempBaseInfoSet = 0;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                // skipValue consumes a whole nested object or array, so an unknown structured
                // member is passed over in one step.
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // The inner adapter consumes the whole presentInfo value before the loop checks
                // hasNext again.
                presentInfo = this.nullableTempPresentInfoModelAdapter.fromJson(jsonReader);
                presentInfoSet = 1;
            } else if (selectName == 1) {
                tempBaseInfo = this.nullableTempBaseInfoModelAdapter.fromJson(jsonReader);
                tempBaseInfoSet = 1;
            }
        }
        jsonReader.endObject();
        TempInfoModel tempInfoModel = new TempInfoModel();
        // Setters run only for names that were present, so absent parts stay null.
        if (presentInfoSet != 0) {
            tempInfoModel.setPresentInfo(presentInfo);
        }
        if (tempBaseInfoSet != 0) {
            tempInfoModel.setTempBaseInfo(tempBaseInfo);
        }
        return tempInfoModel;
    }
}
