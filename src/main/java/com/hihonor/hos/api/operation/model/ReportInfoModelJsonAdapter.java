/*
 * Converts ReportInfoModel to and from a JSON object with six string keys, using one String
 * adapter for all of them. fromJson reads key by key and records each known key that appears.
 * After endObject it creates the model and calls only the matching setters, so absent keys keep
 * their null start values. toJson writes all six keys in the options order, from activityId to
 * spaceCode.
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

public final class ReportInfoModelJsonAdapter extends JsonAdapter<ReportInfoModel> {
    /**
     * Order here fixes the case numbers in fromJson, with activityId as 0 through spaceCode as 5;
     * reordering one without the other would store values in the wrong fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public ReportInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("activityId", "apiCode", "displayExpirationTime", "launchId", "requestId", "spaceCode");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"activityId\", \"apiCod…\"requestId\", \"spaceCode\")");
        this.options = of;
        // One adapter serves all six properties because they share the type String; the name
        // activityId is passed here even though the same adapter is used for the other five.
        this.nullableStringAdapter = AdapterUtil.createAdapter(moshi, String.class, "activityId", "moshi.adapter(String::cl…emptySet(), \"activityId\")");
    }

    @Override
    public ReportInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Remember which properties were present so absent ones keep their defaults
        int fieldMask = 0;
        // Presence of activityId lives in bit 1 of fieldMask, and presence of each of the other
        // five in a boolean. Either form means the key appeared, not that its value was non-null.
        boolean apiCodeSet = false;
        boolean displayExpirationTimeSet = false;
        boolean launchIdSet = false;
        boolean requestIdSet = false;
        boolean spaceCodeSet = false;
        String activityId = null;
        String apiCode = null;
        String displayExpirationTime = null;
        String launchId = null;
        String requestId = null;
        String spaceCode = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    // continue jumps straight to the next hasNext check, which has the same effect
                    // as break here because nothing follows the switch inside the loop.
                    continue;
                case 0:
                    // A repeated key is decoded each time it appears, and the last value wins.
                    activityId = this.nullableStringAdapter.fromJson(reader);
                    fieldMask |= 1;
                    continue;
                case 1:
                    apiCode = this.nullableStringAdapter.fromJson(reader);
                    apiCodeSet = true;
                    continue;
                case 2:
                    displayExpirationTime = this.nullableStringAdapter.fromJson(reader);
                    displayExpirationTimeSet = true;
                    continue;
                case 3:
                    launchId = this.nullableStringAdapter.fromJson(reader);
                    launchIdSet = true;
                    continue;
                case 4:
                    requestId = this.nullableStringAdapter.fromJson(reader);
                    requestIdSet = true;
                    continue;
                case 5:
                    spaceCode = this.nullableStringAdapter.fromJson(reader);
                    spaceCodeSet = true;
                    continue;
            }
        }
        reader.endObject();
        ReportInfoModel reportInfoModel = new ReportInfoModel();
        // For example, {"apiCode":"x","extra":1} skips extra and then calls only setApiCode("x");
        // the other five fields stay null.
        if ((fieldMask & 1) != 0) {
            reportInfoModel.setActivityId(activityId);
        }
        if (apiCodeSet) {
            reportInfoModel.setApiCode(apiCode);
        }
        if (displayExpirationTimeSet) {
            reportInfoModel.setDisplayExpirationTime(displayExpirationTime);
        }
        if (launchIdSet) {
            reportInfoModel.setLaunchId(launchId);
        }
        if (requestIdSet) {
            reportInfoModel.setRequestId(requestId);
        }
        if (spaceCodeSet) {
            reportInfoModel.setSpaceCode(spaceCode);
        }
        return reportInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, ReportInfoModel reportInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected here with a NullPointerException; nullSafe() is the way to
        // accept null.
        Objects.requireNonNull(reportInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("activityId");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getActivityId());
        writer.name("apiCode");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getApiCode());
        writer.name("displayExpirationTime");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getDisplayExpirationTime());
        writer.name("launchId");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getLaunchId());
        writer.name("requestId");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getRequestId());
        writer.name("spaceCode");
        this.nullableStringAdapter.toJson(writer, reportInfoModel.getSpaceCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 37 is the label's length: 21 for GeneratedJsonAdapter( plus 15 for ReportInfoModel plus
        // 1.
        return StringUtil.buildString(37, "GeneratedJsonAdapter(ReportInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
