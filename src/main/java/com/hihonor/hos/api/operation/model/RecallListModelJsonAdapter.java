/*
 * Converts RecallListModel to and from a JSON object with five properties, using one Moshi adapter
 * per property type, built once in the constructor. fromJson walks the object's keys, decodes each
 * known key with its adapter and records that it was seen. Only after endObject does it create the
 * model and call a setter for each key seen, so a missing key never overwrites the model's own
 * initial value. toJson does the reverse in a fixed order and always writes all five names. The
 * options list and both methods share one index order, from appInfoForAGSdk as 0 to recallType as
 * 4.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringUtil;

public final class RecallListModelJsonAdapter extends JsonAdapter<RecallListModel> {
    /**
     * Key names in the same index order as the cases in fromJson; selectName matches a key against
     * this prepared list and returns its index, or -1 for a key not in it.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<AGSdkAppInfoModel> nullableAGSdkAppInfoModelAdapter;
    private final JsonAdapter<PreloadAppInfoModel> nullablePreloadAppInfoModelAdapter;
    private final JsonAdapter<AppInfoModel> nullableAppInfoModelAdapter;
    private final JsonAdapter<LinkInfoForAGModel> nullableLinkInfoForAGModelAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public RecallListModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("appInfoForAGSdk", "appInfoForPreload", "appInfoForUpdater", "linkInfoForAG", "recallType");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appInfoForAGSdk\",\n  …InfoForAG\", \"recallType\")");
        this.options = of;
        // Adapters are built once here and reused on every fromJson and toJson call; each
        // property's declared class decides which nested adapter decodes it.
        this.nullableAGSdkAppInfoModelAdapter = AdapterUtil.createAdapter(moshi, AGSdkAppInfoModel.class, "appInfoForAGSdk", "moshi.adapter(AGSdkAppIn…Set(), \"appInfoForAGSdk\")");
        this.nullablePreloadAppInfoModelAdapter = AdapterUtil.createAdapter(moshi, PreloadAppInfoModel.class, "appInfoForPreload", "moshi.adapter(PreloadApp…t(), \"appInfoForPreload\")");
        this.nullableAppInfoModelAdapter = AdapterUtil.createAdapter(moshi, AppInfoModel.class, "appInfoForUpdater", "moshi.adapter(AppInfoMod…t(), \"appInfoForUpdater\")");
        this.nullableLinkInfoForAGModelAdapter = AdapterUtil.createAdapter(moshi, LinkInfoForAGModel.class, "linkInfoForAG", "moshi.adapter(LinkInfoFo…tySet(), \"linkInfoForAG\")");
        this.nullableStringAdapter = AdapterUtil.createAdapter(moshi, String.class, "recallType", "moshi.adapter(String::cl…emptySet(), \"recallType\")");
    }

    @Override
    public RecallListModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Remember which properties were present so absent ones keep their defaults
        int fieldMask = 0;
        // Presence of appInfoForAGSdk is kept in bit 1 of fieldMask, and presence of each of the
        // other four properties in its own boolean. Either form only means the key appeared and
        // its value decoded, whatever that value turned out to be.
        boolean recallTypeSet = false;
        boolean linkInfoForAGSet = false;
        boolean appInfoForUpdaterSet = false;
        boolean appInfoForPreloadSet = false;
        AGSdkAppInfoModel aGSdkAppInfoModel = null;
        PreloadAppInfoModel preloadAppInfoModel = null;
        AppInfoModel appInfoModel = null;
        LinkInfoForAGModel linkInfoForAGModel = null;
        String recallType = null;
        while (reader.hasNext()) {
            // A repeated key is decoded again and the later value replaces the earlier one, since
            // each case just reassigns its local.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys need both skips, first the name and then its value; otherwise
                    // the reader would be left between the two, and the next selectName would land
                    // on the value instead of a name.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    aGSdkAppInfoModel = this.nullableAGSdkAppInfoModelAdapter.fromJson(reader);
                    // The mark is set only after fromJson returns, so a value that fails to decode
                    // throws before anything is recorded.
                    fieldMask |= 1;
                    break;
                case 1:
                    preloadAppInfoModel = this.nullablePreloadAppInfoModelAdapter.fromJson(reader);
                    appInfoForPreloadSet = true;
                    break;
                case 2:
                    appInfoModel = this.nullableAppInfoModelAdapter.fromJson(reader);
                    appInfoForUpdaterSet = true;
                    break;
                case 3:
                    linkInfoForAGModel = this.nullableLinkInfoForAGModelAdapter.fromJson(reader);
                    linkInfoForAGSet = true;
                    break;
                case 4:
                    recallType = this.nullableStringAdapter.fromJson(reader);
                    recallTypeSet = true;
                    break;
            }
        }
        reader.endObject();
        // The model is built only once the whole object is consumed, and setters run only for keys
        // seen. For example, {"linkInfoForAG":{...}} calls just setLinkInfoForAG, and the other
        // four properties keep what the no-arg constructor left.
        RecallListModel recallListModel = new RecallListModel();
        if ((fieldMask & 1) != 0) {
            recallListModel.setAppInfoForAGSdk(aGSdkAppInfoModel);
        }
        if (appInfoForPreloadSet) {
            recallListModel.setAppInfoForPreload(preloadAppInfoModel);
        }
        if (appInfoForUpdaterSet) {
            recallListModel.setAppInfoForUpdater(appInfoModel);
        }
        if (linkInfoForAGSet) {
            recallListModel.setLinkInfoForAG(linkInfoForAGModel);
        }
        if (recallTypeSet) {
            recallListModel.setRecallType(recallType);
        }
        return recallListModel;
    }

    @Override
    public void toJson(JsonWriter writer, RecallListModel recallListModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected here with a NullPointerException; wrapping this adapter with
        // nullSafe() is the way to accept null.
        Objects.requireNonNull(recallListModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appInfoForAGSdk");
        // Each getter's value, null included, is handed to that property's adapter; whether a null
        // is written out is left to that adapter and the writer.
        this.nullableAGSdkAppInfoModelAdapter.toJson(writer, recallListModel.getAppInfoForAGSdk());
        writer.name("appInfoForPreload");
        this.nullablePreloadAppInfoModelAdapter.toJson(writer, recallListModel.getAppInfoForPreload());
        writer.name("appInfoForUpdater");
        this.nullableAppInfoModelAdapter.toJson(writer, recallListModel.getAppInfoForUpdater());
        writer.name("linkInfoForAG");
        this.nullableLinkInfoForAGModelAdapter.toJson(writer, recallListModel.getLinkInfoForAG());
        writer.name("recallType");
        this.nullableStringAdapter.toJson(writer, recallListModel.getRecallType());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 37 is the length of the label: 21 characters for GeneratedJsonAdapter( plus 15 for
        // RecallListModel plus 1 for the closing parenthesis.
        return StringUtil.buildString(37, "GeneratedJsonAdapter(RecallListModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
