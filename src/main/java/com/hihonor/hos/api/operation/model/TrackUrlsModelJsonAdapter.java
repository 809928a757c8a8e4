/*
 * Converts TrackUrlsModel to and from a JSON object with the keys event and trackUrl. The
 * constructor fixes the key table and one string adapter that both fields share. fromJson matches
 * each key against that table and holds the values in locals. Only after the closing brace does it
 * build the model and copy in the keys that were present. toJson always writes both keys in one
 * fixed order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import unnamed.JsonAdapterHelper;
import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

public final class TrackUrlsModelJsonAdapter extends JsonAdapter<TrackUrlsModel> {

    /**
     * event：String?
     * trackUrl：String?
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * options：JsonReader.Options
     */
    private final JsonReader.Options options;

    public TrackUrlsModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names sets the indexes that selectName returns: event is 0 and
        // trackUrl is 1, which are the values the branches in fromJson test.
        JsonReader.Options jsonOptions = JsonReader.Options.of("event", "trackUrl");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"event\", \"trackUrl\")");
        this.options = jsonOptions;
        this.nullableStringAdapter = JsonAdapterHelper.adapter(moshi, String.class, "event",
                "moshi.adapter(String::cl\u2026     emptySet(), \"event\")");
    }

    @Override
    public TrackUrlsModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String eventValue = null;
        String trackUrlValue = null;
        boolean eventValueFlag = false;
        boolean trackUrlValueFlag = false;
        while (reader.hasNext()) {
            int i = reader.selectName(options);
            // selectName returns -1 without consuming an unknown key, so the name and then its
            // whole value must be skipped; for {"x":[1,2],"event":"e"} the array is skipped and
            // reading continues at event.
            if (i == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (i != 0) {
                if (i == 1) {
                    trackUrlValue = nullableStringAdapter.fromJson(reader);
                    trackUrlValueFlag = true;
                }
            }
            else  {
                eventValue = nullableStringAdapter.fromJson(reader);
                eventValueFlag = true;
            }
        }
        reader.endObject();
        TrackUrlsModel objectUsedInStatement = new TrackUrlsModel();
        // A flag is set even when the JSON value is null, so the setter then gets null; an absent
        // key leaves the field at the new object's initial null, and a repeated key keeps its last
        // value.
        if (eventValueFlag) {
            objectUsedInStatement.setEvent(eventValue);
        }
        if (trackUrlValueFlag) {
            objectUsedInStatement.setTrackUrl(trackUrlValue);
        }
        return objectUsedInStatement;
    }

    @Override
    public void toJson(JsonWriter writer, TrackUrlsModel trackUrlsModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(trackUrlsModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both keys are written on every call, in the same order as the options table, and a null
        // field value is passed on to the string adapter.
        writer.name("event");
        nullableStringAdapter.toJson(writer, trackUrlsModel.getEvent());
        writer.name("trackUrl");
        nullableStringAdapter.toJson(writer, trackUrlsModel.getTrackUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The number equals the label's length: 21 characters of prefix, 14 for the class name and
        // 1 for the closing parenthesis make 36.
        return StringBuilderHelper.build(36, "GeneratedJsonAdapter(TrackUrlsModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
