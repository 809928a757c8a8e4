/*
 * Converts JSParamModel objects to and from JSON objects whose five keys are all read and written
 * as nullable strings through one shared String adapter. fromJson reads keys in any order,
 * remembers which ones appeared, and calls the matching setters only after the object closes.
 * toJson writes the five keys back in the order of the key table.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.MoshiAdapters;
import com.squareup.moshi.Moshi;
import unnamed.Strings;

/**
 * GeneratedJsonAdapter for {@link JSParamModel}.
 */
public final class JSParamModelJsonAdapter extends JsonAdapter<JSParamModel> {

  /**
   * Key table for selectName. Its positions, from 0 minPlatformVersion to 4 versionCode, must
   * match the case labels in fromJson.
   */
  private final JsonReader.Options options;

  /**
   * One String adapter serves all five fields, because every field has the same type.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public JSParamModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options
        .of("minPlatformVersion", "preload", "showPackageName", "showUrl", "versionCode");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"minPlatformVersion\",…\"showUrl\", \"versionCode\")");
    this.options = of;

    JsonAdapter<String> adapter = MoshiAdapters.adapter(moshi, String.class, "minPlatformVersion",
        "moshi.adapter(String::cl…(), \"minPlatformVersion\")");
    this.nullableStringAdapter = adapter;
  }

  @Override
  public JSParamModel fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    String minPlatformVersion = null;
    String preload = null;
    String showPackageName = null;
    String showUrl = null;
    String versionCode = null;
    // The Set flags separate an absent key from one given as JSON null. {"preload": null} sets
    // preloadSet and calls setPreload(null), while an object without preload never calls
    // setPreload and leaves whatever new JSParamModel() holds.
    boolean minPlatformVersionSet = false;
    boolean preloadSet = false;
    boolean packageNameSet = false;
    boolean showUrlSet = false;
    boolean versionCodeSet = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // -1 means the name is not in options, so both the name and its value are consumed. For
        // example, {"showUrl":"a","x":1} selects 3 and then -1, so only showUrl is kept.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A repeated key is read again and overwrites the earlier local, so the last occurrence
          // wins.
          minPlatformVersion = this.nullableStringAdapter.fromJson(reader);
          minPlatformVersionSet = true;
          break;
        case 1:
          preload = this.nullableStringAdapter.fromJson(reader);
          preloadSet = true;
          break;
        case 2:
          showPackageName = this.nullableStringAdapter.fromJson(reader);
          packageNameSet = true;
          break;
        case 3:
          showUrl = this.nullableStringAdapter.fromJson(reader);
          showUrlSet = true;
          break;
        case 4:
          versionCode = this.nullableStringAdapter.fromJson(reader);
          versionCodeSet = true;
          break;
        default:
          break;
      }
    }
    reader.endObject();

    JSParamModel result = new JSParamModel();

    if (minPlatformVersionSet) {
      result.setMinPlatformVersion(minPlatformVersion);
    }
    if (preloadSet) {
      result.setPreload(preload);
    }
    if (packageNameSet) {
      result.setShowPackageName(showPackageName);
    }
    if (showUrlSet) {
      result.setShowUrl(showUrl);
    }
    if (versionCodeSet) {
      result.setVersionCode(versionCode);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, JSParamModel value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null model throws NullPointerException here before anything is written.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Every key is written on each call, even when its getter returns null.
    writer.name("minPlatformVersion");
    this.nullableStringAdapter.toJson(writer, value.getMinPlatformVersion());
    writer.name("preload");
    this.nullableStringAdapter.toJson(writer, value.getPreload());
    writer.name("showPackageName");
    this.nullableStringAdapter.toJson(writer, value.getShowPackageName());
    writer.name("showUrl");
    this.nullableStringAdapter.toJson(writer, value.getShowUrl());
    writer.name("versionCode");
    this.nullableStringAdapter.toJson(writer, value.getVersionCode());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 34, equals the character count of the label that follows.
    return Strings.buildString(34, "GeneratedJsonAdapter(JSParamModel)",
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
