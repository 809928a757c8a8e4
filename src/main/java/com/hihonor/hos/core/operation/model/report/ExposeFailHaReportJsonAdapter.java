/*
 * Moshi adapter that reads and writes ExposeFailHaReport as a JSON object with a single required
 * "code" key. fromJson skips any other key, keeps the last code seen, and throws JsonDataException
 * when code is null or missing; toJson writes {"code": ...} and rejects a null report.
 */
package com.hihonor.hos.core.operation.model.report;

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
 * JsonAdapter for {@linkplain ExposeFailHaReport}.
 */
public final class ExposeFailHaReportJsonAdapter extends JsonAdapter<ExposeFailHaReport> {
  /**
   * Index 0 is the only match; selectName returns -1 for every other name.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public ExposeFailHaReportJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("code");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"code\")");
    this.options = of;
    this.stringAdapter =
      MoshiUtil.adapter(moshi, String.class, "code", "moshi.adapter(String::cl\u2026emptySet(),\n      \"code\")");
  }

  @Override
  public ExposeFailHaReport fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String code = null;
    while (jsonReader.hasNext()) {
      int selectName = jsonReader.selectName(this.options);
      // Unknown keys are consumed name and value together so parsing continues at the next entry;
      // e.g. {"x":1,"code":"E1"} yields code "E1".
      if (selectName == -1) {
        jsonReader.skipName();
        jsonReader.skipValue();
      } else if (selectName == 0) {
        code = this.stringAdapter.fromJson(jsonReader);
        // An explicit null value fails immediately, before the rest of the object is read.
        if (code == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("code",
                                                                                                  "code", jsonReader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull,
                                                                      "unexpectedNull(\"code\", \"code\",\n            reader)");
          throw unexpectedNull;
        }
      }
    }
    jsonReader.endObject();
    // Reached after endObject, so an object without a code key, such as {}, throws
    // missingProperty.
    if (code != null) {
      return new ExposeFailHaReport(code);
    }
    JsonDataException missingProperty = Util.missingProperty("code",
                                                                                              "code", jsonReader);
    Intrinsics.checkNotNullExpressionValue(missingProperty,
                                                             "missingProperty(\"code\", \"code\", reader)");
    throw missingProperty;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, ExposeFailHaReport exposeFailHaReport) throws IOException {
    ExposeFailHaReport report = exposeFailHaReport;
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    if (report != null) {
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // report.code needs no null check here because the ExposeFailHaReport constructor rejects
      // null.
      this.stringAdapter.toJson(jsonWriter, report.code);
      jsonWriter.endObject();
      return;
    }
    throw new NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    return StringUtil.toStr(40,
                                 "GeneratedJsonAdapter(ExposeFailHaReport)",
                                 "StringBuilder(capacity).\u2026builderAction).toString()");
  }

}
