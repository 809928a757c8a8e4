/*
 * Converts BaseInfoModel to and from a flat JSON object of ten string keys, all handled by one
 * nullable String adapter that the constructor fetches. fromJson collects each recognised value
 * into a local together with a presence flag, then builds the model and applies only the flagged
 * values. A key set to null and a missing key therefore reach the same null field, but by
 * different paths. toJson writes all ten keys in a fixed order, whichever of them were set.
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
import unnamed.StringBuilders;

public final class BaseInfoModelJsonAdapter extends JsonAdapter<BaseInfoModel> {
    /**
     * The position of a name in this list is the number selectName returns and the case label in
     * fromJson: bannerUid is 0 and uniqueId is 9. Adding a key means appending it here and adding
     * a case, a local, a flag and a setter call.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter is reused for all ten keys, even though it was requested under the name
     * bannerUid.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public BaseInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("bannerUid", "cardUid", "cpId", "cpName", "relativeId", "resourceId", "resourceType", "serviceUid", "sourceType", "uniqueId");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"bannerUid\", \"cardUid…\"sourceType\", \"uniqueId\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "bannerUid", "moshi.adapter(String::cl… emptySet(), \"bannerUid\")");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public BaseInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        boolean bannerUidSet = false;
        boolean sourceTypeSet = false;
        boolean serviceUidSet = false;
        boolean resourceTypeSet = false;
        boolean resourceIdSet = false;
        boolean relativeIdSet = false;
        boolean cpNameSet = false;
        boolean cpIdSet = false;
        boolean cardUidSet = false;
        boolean uniqueIdSet = false;
        String bannerUid = null;
        String cardUid = null;
        String cpId = null;
        String cpName = null;
        String relativeId = null;
        String resourceId = null;
        String resourceType = null;
        String serviceUid = null;
        String sourceType = null;
        String uniqueId = null;
        // Each pass consumes exactly one name and its value; a repeated key overwrites the earlier
        // local, so the last occurrence wins.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Names not in options return -1, and both the name and its value must be
                    // skipped to keep the reader aligned on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A JSON null is accepted here and stored as null; the flag still records that
                    // the key was present.
                    bannerUid = this.nullableStringAdapter.fromJson(jsonReader);
                    bannerUidSet = true;
                    break;
                case 1:
                    cardUid = this.nullableStringAdapter.fromJson(jsonReader);
                    cardUidSet = true;
                    break;
                case 2:
                    cpId = this.nullableStringAdapter.fromJson(jsonReader);
                    cpIdSet = true;
                    break;
                case 3:
                    cpName = this.nullableStringAdapter.fromJson(jsonReader);
                    cpNameSet = true;
                    break;
                case 4:
                    relativeId = this.nullableStringAdapter.fromJson(jsonReader);
                    relativeIdSet = true;
                    break;
                case 5:
                    resourceId = this.nullableStringAdapter.fromJson(jsonReader);
                    resourceIdSet = true;
                    break;
                case 6:
                    resourceType = this.nullableStringAdapter.fromJson(jsonReader);
                    resourceTypeSet = true;
                    break;
                case 7:
                    serviceUid = this.nullableStringAdapter.fromJson(jsonReader);
                    serviceUidSet = true;
                    break;
                case 8:
                    sourceType = this.nullableStringAdapter.fromJson(jsonReader);
                    sourceTypeSet = true;
                    break;
                case 9:
                    uniqueId = this.nullableStringAdapter.fromJson(jsonReader);
                    uniqueIdSet = true;
                    break;
            }
        }
        jsonReader.endObject();
        // Setters run only for flagged keys, in the same order as options; with input {"cpId":"7"}
        // only setCpId runs and the other nine fields keep their initial null.
        BaseInfoModel baseInfoModel = new BaseInfoModel();
        if (bannerUidSet) {
            baseInfoModel.setBannerUid(bannerUid);
        }
        if (cardUidSet) {
            baseInfoModel.setCardUid(cardUid);
        }
        if (cpIdSet) {
            baseInfoModel.setCpId(cpId);
        }
        if (cpNameSet) {
            baseInfoModel.setCpName(cpName);
        }
        if (relativeIdSet) {
            baseInfoModel.setRelativeId(relativeId);
        }
        if (resourceIdSet) {
            baseInfoModel.setResourceId(resourceId);
        }
        if (resourceTypeSet) {
            baseInfoModel.setResourceType(resourceType);
        }
        if (serviceUidSet) {
            baseInfoModel.setServiceUid(serviceUid);
        }
        if (sourceTypeSet) {
            baseInfoModel.setSourceType(sourceType);
        }
        if (uniqueIdSet) {
            baseInfoModel.setUniqueId(uniqueId);
        }
        return baseInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BaseInfoModel baseInfoModel) throws IOException {
        BaseInfoModel baseInfoModel2 = baseInfoModel;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing a null model throws NullPointerException with this message instead of emitting
        // JSON null.
        Objects.requireNonNull(baseInfoModel2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Every key is written even when its getter returns null; whether a null value appears in
        // the output is left to the writer's own null handling.
        jsonWriter.name("bannerUid");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getBannerUid());
        jsonWriter.name("cardUid");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getCardUid());
        jsonWriter.name("cpId");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getCpId());
        jsonWriter.name("cpName");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getCpName());
        jsonWriter.name("relativeId");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getRelativeId());
        jsonWriter.name("resourceId");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getResourceId());
        jsonWriter.name("resourceType");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getResourceType());
        jsonWriter.name("serviceUid");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getServiceUid());
        jsonWriter.name("sourceType");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getSourceType());
        jsonWriter.name("uniqueId");
        this.nullableStringAdapter.toJson(jsonWriter, baseInfoModel2.getUniqueId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 35 is the length of the label GeneratedJsonAdapter(BaseInfoModel).
        return StringBuilders.build(35, "GeneratedJsonAdapter(BaseInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
