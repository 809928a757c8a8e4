/*
 * Converts AdExtInfoModel to and from a JSON object holding at most the single key buttonText,
 * handing the value to a String delegate built once in the constructor. Writing always emits the
 * key, even for a null value. Reading skips every other key and sets the field only when
 * buttonText was present.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;

public final class AdExtInfoModelJsonAdapter extends JsonAdapter<AdExtInfoModel> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public AdExtInfoModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Single-entry name table, so selectName returns 0 for buttonText and -1 for any other name.
    JsonReader.Options readerOptions = JsonReader.Options.of("buttonText");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"buttonText\")");
    this.options = readerOptions;
    JsonAdapter adapter = MoshiAdapters.adapterOf(moshi, String.class, "buttonText", "moshi.adapter(String::cl\u2026emptySet(), \"buttonText\")");
    this.nullableStringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, AdExtInfoModel value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if(value_ == (AdExtInfoModel)null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("buttonText");
      this.nullableStringAdapter.toJson(writer, value_.getButtonText());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // 36 is 20 characters of prefix plus 16 for "(AdExtInfoModel)", which is the exact length of
    // the result.
    byte capacity = 36;
    builder.ensureCapacity(capacity);
    builder.append("GeneratedJsonAdapter");
    builder.append("(AdExtInfoModel)");
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public AdExtInfoModel fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // The flag separates an absent key from an explicit null. Both leave buttonText null in the
    // result, but only the explicit null calls the setter.
    boolean buttonTextHasNext = false;
    String buttonText = (String)null;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
      case -1:
        // The unknown name and its entire value are skipped, so extra keys from the server do not
        // break reading.
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        buttonText = (String)this.nullableStringAdapter.fromJson(reader);
        buttonTextHasNext = true;
      }
    }
    // Closes the object so the caller's reader continues after it.
    reader.endObject();
    AdExtInfoModel model = new AdExtInfoModel();
    if(buttonTextHasNext) {
      model.setButtonText(buttonText);
    }

    return model;
  }
}
