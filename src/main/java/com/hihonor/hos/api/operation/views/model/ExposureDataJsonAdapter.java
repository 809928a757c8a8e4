/*
 * Moshi adapter that converts ExposureData to and from a JSON object with the keys showId, state,
 * time and duration. Reading matches names against a prebuilt option list, keeps the last value
 * seen for each key, skips unknown keys, and builds the object only after the whole object is
 * consumed, throwing JsonDataException when any of the four keys is null or absent. Writing emits
 * all four keys in a fixed order and refuses a null value.
 */
package com.hihonor.hos.api.operation.views.model;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.MoshiUtil;
import com.squareup.moshi.Moshi;
import unnamed.StringUtil;
import com.squareup.moshi.internal.Util;

/**
 * JsonAdapter for {@linkplain ExposureData}.
 */
public final class ExposureDataJsonAdapter extends JsonAdapter<ExposureData> {
  /**
   * The index order here is what the switch in fromJson relies on: 0 showId, 1 state, 2 time, 3
   * duration; reordering these names without the cases would route values into the wrong field.
   */
  private final JsonReader.Options options;

  /**
   * Shared by showId and state, since both are strings.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Built for the primitive long type and shared by time and duration; fromJson still checks its
   * result for null.
   */
  private final JsonAdapter<Long> longAdapter;

  public ExposureDataJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("showId", "state", "time",
                                                                       "duration");
    // The checkNotNullExpressionValue labels are message text only and do not affect parsing.
    Intrinsics.checkNotNullExpressionValue(of, "of(\"showId\", \"state\", \"time\",\n      \"duration\")");
    this.options = of;
    JsonAdapter<String> adapter = MoshiUtil.adapter(moshi, String.class,
                                                                                           "showId",
                                                                                           "moshi.adapter(String::cl\u2026ptySet(),\n      \"showId\")");
    this.stringAdapter = adapter;
    JsonAdapter<Long> adapter2 = MoshiUtil.adapter(moshi, Long.TYPE,
                                                                                      "time",
                                                                                      "moshi.adapter(Long::clas\u2026java, emptySet(), \"time\")");
    this.longAdapter = adapter2;
  }

  @Override
  public ExposureData fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    // Each local stays null until its key is read, which is how the checks after endObject detect
    // a missing key.
    String showId = null;
    String state = null;
    Long time = null;
    Long duration = null;
    while (jsonReader.hasNext()) {
      // selectName returns the option index or -1; a repeated key simply overwrites the earlier
      // value.
      switch (jsonReader.selectName(this.options)) {
        case -1:
          // Names not in options are skipped together with their value so the reader stays aligned
          // on the next name.
          jsonReader.skipName();
          jsonReader.skipValue();
          break;
        case 0:
          showId = this.stringAdapter.fromJson(jsonReader);
          // An explicit JSON null fails at once with unexpectedNull rather than being treated as a
          // missing key.
          if (showId == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull(
              "showId", "showId", jsonReader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull,
                                                                               "unexpectedNull(\"showId\",\u2026        \"showId\", reader)");
            throw unexpectedNull;
          }
          break;
        case 1:
          String stateValue = this.stringAdapter.fromJson(jsonReader);
          if (stateValue == null) {
            JsonDataException unexpectedNull2 =
              Util.unexpectedNull("state", "state",
                                                                                          jsonReader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull2,
                                                                               "unexpectedNull(\"state\", \u2026ate\",\n            reader)");
            throw unexpectedNull2;
          }
          state = stateValue;
          break;
        case 2:
          Long timeValue = this.longAdapter.fromJson(jsonReader);
          if (timeValue != null) {
            time = timeValue;
            break;
          } else {
            JsonDataException unexpectedNull3 = Util.unexpectedNull(
              "time", "time", jsonReader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull3,
                                                                               "unexpectedNull(\"time\", \"time\",\n            reader)");
            throw unexpectedNull3;
          }
        case 3:
          duration = this.longAdapter.fromJson(jsonReader);
          if (duration != null) {
            break;
          } else {
            JsonDataException unexpectedNull4 = Util.unexpectedNull(
              "duration", "duration", jsonReader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull4,
                                                                               "unexpectedNull(\"duration\u2026      \"duration\", reader)");
            throw unexpectedNull4;
          }
      }
    }
    jsonReader.endObject();
    // Missing keys are reported one at a time in the order showId, state, time, duration; e.g. an
    // object holding only showId fails on state even when time is missing too.
    if (showId == null) {
      JsonDataException missingProperty = Util.missingProperty("showId",
                                                                                                 "showId", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingProperty,
                                                                         "missingProperty(\"showId\", \"showId\", reader)");
      throw missingProperty;
    } else if (state == null) {
      JsonDataException missingProperty2 =
        Util.missingProperty("state", "state", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2,
                                                                         "missingProperty(\"state\", \"state\", reader)");
      throw missingProperty2;
    } else if (time == null) {
      JsonDataException missingProperty3 = Util.missingProperty("time",
                                                                                                 "time", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingProperty3,
                                                                         "missingProperty(\"time\", \"time\", reader)");
      throw missingProperty3;
    } else {
      long longValue = time.longValue();
      Long durationValue = duration;
      if (durationValue != null) {
        // Example: {"showId":"a_1","state":"-1","time":5,"duration":0} yields ExposureData("a_1",
        // "-1", 5, 0).
        return new ExposureData(showId, state, longValue, durationValue.longValue());
      }
      JsonDataException missingProperty4 = Util.missingProperty(
        "duration", "duration", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingProperty4,
                                                                         "missingProperty(\"duration\", \"duration\", reader)");
      throw missingProperty4;
    }
  }

  @Override
  public void toJson(JsonWriter jsonWriter, ExposureData exposureData) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    if (exposureData != null) {
      jsonWriter.beginObject();
      jsonWriter.name("showId");
      this.stringAdapter.toJson(jsonWriter, exposureData.getShowId());
      jsonWriter.name("state");
      this.stringAdapter.toJson(jsonWriter, exposureData.getState());
      jsonWriter.name("time");
      // Keys are written in a fixed order; time and duration are boxed to fit the shared long
      // adapter.
      this.longAdapter.toJson(jsonWriter, Long.valueOf(exposureData.getTime()));
      jsonWriter.name("duration");
      this.longAdapter.toJson(jsonWriter, Long.valueOf(exposureData.getDuration()));
      jsonWriter.endObject();
      return;
    }
    // A null value is rejected here rather than written as JSON null.
    throw new NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    return StringUtil.toStr(34,
                                 "GeneratedJsonAdapter(ExposureData)",
                                 "StringBuilder(capacity).\u2026builderAction).toString()");
  }

}
