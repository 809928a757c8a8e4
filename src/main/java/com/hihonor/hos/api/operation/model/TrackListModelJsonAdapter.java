/*
 * Reads and writes TrackListModel as a JSON object with four optional string members: "eventType",
 * "protocol", "trackType" and "trackUrl". A single String adapter handles every member. fromJson
 * stores each recognised value with a presence flag and skips everything else. After the object
 * closes it builds the model and applies only the flagged values, while toJson always writes the
 * four names in the same order. No member is required, so an empty JSON object yields a model with
 * every field null.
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

public final class TrackListModelJsonAdapter extends JsonAdapter<TrackListModel> {
    private final JsonReader.Options options;
    /**
     * Shared by all four members; the "eventType" name passed at lookup does not limit it to that
     * field.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public TrackListModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indexes 0 to 3 in fromJson follow this order: eventType, protocol, trackType,
        // trackUrl.
        JsonReader.Options of = JsonReader.Options.of("eventType", "protocol", "trackType", "trackUrl");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"eventType\", \"protoco… \"trackType\", \"trackUrl\")");
        this.options = of;
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "eventType",
                "moshi.adapter(String::cl… emptySet(), \"eventType\")");
    }

    @Override
    public String toString() {
        // 36 equals the label length: 21 for the prefix, 14 for "TrackListModel" and 1 for the
        // closing parenthesis.
        return ToStringFormatter.format(36, "GeneratedJsonAdapter(TrackListModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TrackListModel trackListModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model is rejected before beginObject, so no partial object is written.
        Objects.requireNonNull(trackListModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("eventType");
        this.nullableStringAdapter.toJson(jsonWriter, trackListModel.getEventType());
        jsonWriter.name("protocol");
        this.nullableStringAdapter.toJson(jsonWriter, trackListModel.getProtocol());
        jsonWriter.name("trackType");
        this.nullableStringAdapter.toJson(jsonWriter, trackListModel.getTrackType());
        jsonWriter.name("trackUrl");
        this.nullableStringAdapter.toJson(jsonWriter, trackListModel.getTrackUrl());
        jsonWriter.endObject();
    }

    @Override
    public TrackListModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String eventType = null;
        String protocol = null;
        String trackType = null;
        String trackUrl = null;
        // The presence flags keep an absent member from triggering its setter.
        int eventTypeSet = 0;
        int protocolSet = 0;
        int trackTypeSet = 0;
        int trackUrlSet = 0;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // An unmatched name needs skipName and then skipValue, so the reader moves past the
            // whole member.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                eventType = this.nullableStringAdapter.fromJson(jsonReader);
                eventTypeSet = 1;
            } else if (selectName == 1) {
                protocol = this.nullableStringAdapter.fromJson(jsonReader);
                protocolSet = 1;
            } else if (selectName == 2) {
                trackType = this.nullableStringAdapter.fromJson(jsonReader);
                trackTypeSet = 1;
            } else if (selectName == 3) {
                // A JSON null for trackUrl is stored as null and still counts as present.
                trackUrl = this.nullableStringAdapter.fromJson(jsonReader);
                trackUrlSet = 1;
            }
        }
        // endObject runs before the model is built, so the reader is left just past this object
        // for the caller.
        jsonReader.endObject();
        TrackListModel trackListModel = new TrackListModel();
        if (eventTypeSet != 0) {
            trackListModel.setEventType(eventType);
        }
        if (protocolSet != 0) {
            trackListModel.setProtocol(protocol);
        }
        if (trackTypeSet != 0) {
            trackListModel.setTrackType(trackType);
        }
        if (trackUrlSet != 0) {
            trackListModel.setTrackUrl(trackUrl);
        }
        // For example, {"trackType":"x","trackUrl":null} yields trackType "x" and a trackUrl
        // explicitly set to null, while eventType and protocol are never set.
        return trackListModel;
    }
}
