/*
 * Reads and writes RecallInfoModel as a JSON object with Moshi, delegating the nested
 * AppInfoModel, the integer and the list of RecallListModel to three adapters built once in the
 * constructor. fromJson decodes each known key into a local, skips unknown keys, and sets on a new
 * model only the keys it found; toJson writes the three keys in a fixed order from the getters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.AdapterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.TextUtils;
import unnamed.TypeUtils;

public final class RecallInfoModelJsonAdapter extends JsonAdapter<RecallInfoModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<AppInfoModel> nullableAppInfoModelAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<List<RecallListModel>> nullableListOfRecallListModelAdapter;

    public RecallInfoModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 returned by selectName stand for appInfoForUpdater, downloadType and
        // recallList, matching the branches in fromJson.
        JsonReader.Options of = JsonReader.Options.of("appInfoForUpdater", "downloadType", "recallList");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appInfoForUpdater\",\n…nloadType\", \"recallList\")");
        this.options = of;
        this.nullableAppInfoModelAdapter = AdapterUtils.createAdapter(moshi, AppInfoModel.class, "appInfoForUpdater", "moshi.adapter(AppInfoMod…t(), \"appInfoForUpdater\")");
        this.nullableIntAdapter = AdapterUtils.createAdapter(moshi, Integer.class, "downloadType", "moshi.adapter(Int::class…ptySet(), \"downloadType\")");
        // The list adapter is requested for List parameterized by RecallListModel with no
        // qualifier annotations, so each element goes through whatever adapter Moshi resolves for
        // RecallListModel; the check on the next line fails fast if the lookup returns null.
        JsonAdapter<List<RecallListModel>> adapter3 = moshi.adapter(TypeUtils.newParameterizedType(List.class, RecallListModel.class), SetsKt.emptySet(), "recallList");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newP…emptySet(), \"recallList\")");
        this.nullableListOfRecallListModelAdapter = adapter3;
    }

    @Override
    public RecallInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Seen flags keep a missing key from reaching its setter; a key given as JSON null is
        // still set to null, and a repeated key keeps its last value.
        boolean appInfoForUpdaterSet = false;
        boolean downloadTypeSet = false;
        boolean recallListSet = false;
        reader.beginObject();
        AppInfoModel appInfoModel = null;
        Integer downloadType = null;
        List<RecallListModel> list = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    appInfoModel = this.nullableAppInfoModelAdapter.fromJson(reader);
                    appInfoForUpdaterSet = true;
                } else if (selectName == 1) {
                    downloadType = this.nullableIntAdapter.fromJson(reader);
                    downloadTypeSet = true;
                } else if (selectName == 2) {
                    // The whole array is decoded here, so an element that fails to parse aborts
                    // the entire read with the delegate's exception.
                    list = this.nullableListOfRecallListModelAdapter.fromJson(reader);
                    recallListSet = true;
                }
            } else {
                // An unmatched name is left unread by selectName, so the name and then its value
                // are skipped; for {"downloadType":1,"extra":true} only downloadType is set, to 1.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        RecallInfoModel recallInfoModel = new RecallInfoModel();
        if (appInfoForUpdaterSet) {
            recallInfoModel.setAppInfoForUpdater(appInfoModel);
        }
        if (downloadTypeSet) {
            recallInfoModel.setDownloadType(downloadType);
        }
        if (recallListSet) {
            recallInfoModel.setRecallList(list);
        }
        return recallInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RecallInfoModel recallInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model throws here; wrap the adapter with nullSafe() to permit it.
        Objects.requireNonNull(recallInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("appInfoForUpdater");
        this.nullableAppInfoModelAdapter.toJson(jsonWriter, recallInfoModel.getAppInfoForUpdater());
        jsonWriter.name("downloadType");
        this.nullableIntAdapter.toJson(jsonWriter, recallInfoModel.getDownloadType());
        jsonWriter.name("recallList");
        this.nullableListOfRecallListModelAdapter.toJson(jsonWriter, recallInfoModel.getRecallList());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 37 is the length of GeneratedJsonAdapter(RecallInfoModel).
        return TextUtils.buildString(37, "GeneratedJsonAdapter(RecallInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
