/*
 * Serializes WidgetParamModel to and from a JSON object with five string keys. The constructor
 * fixes the key table and a single String adapter, which both directions share. fromJson reads
 * keys in any order into locals, skips unknown keys, and marks each known key it sees. It then
 * builds the model after the closing brace and calls only the marked setters. toJson writes all
 * five keys in table order.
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
import unnamed.ToStringBuilder;

public final class WidgetParamModelJsonAdapter extends JsonAdapter<WidgetParamModel> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public WidgetParamModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order matters: minAndroidApiLevel 0, minVersion 1, showClassName 2,
        // showPackageName 3, versionCode 4. The nested tests in fromJson map exactly these numbers
        // to fields.
        JsonReader.Options of = JsonReader.Options.of("minAndroidApiLevel", "minVersion", "showClassName", "showPackageName", "versionCode");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"minAndroidApiLevel\",…kageName\", \"versionCode\")");
        this.options = of;
        // Every field is a String, so one adapter serves all five.
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "minAndroidApiLevel",
                "moshi.adapter(String::cl…(), \"minAndroidApiLevel\")");
    }

    @Override
    public String toString() {
        // 38 is the length of "GeneratedJsonAdapter(WidgetParamModel)": 21 + 16 + 1.
        return ToStringBuilder.build(38, "GeneratedJsonAdapter(WidgetParamModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public WidgetParamModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Trace for {"minVersion":"3","extra":1,"minVersion":null}: the first key gives index 1
        // and stores "3"; "extra" gives -1 and is skipped; the repeat of minVersion stores null.
        // Only minVersionSet is true at the end, so setMinVersion(null) is the only setter called.
        boolean minAndroidApiLevelSet = false;
        boolean minVersionSet = false;
        boolean showClassNameSet = false;
        boolean showPackageNameSet = false;
        boolean versionCodeSet = false;
        String minAndroidApiLevel = null;
        String minVersion = null;
        String showClassName = null;
        String showPackageName = null;
        String versionCode = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // When selectName returns -1, the else branch at the bottom consumes both the unknown
            // name and its full value.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // Index 3 falls to this else and fills showPackageName; only index 4
                            // reaches versionCode.
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    versionCode = this.nullableStringAdapter.fromJson(reader);
                                    versionCodeSet = true;
                                }
                            } else {
                                showPackageName = this.nullableStringAdapter.fromJson(reader);
                                showPackageNameSet = true;
                            }
                        } else {
                            showClassName = this.nullableStringAdapter.fromJson(reader);
                            showClassNameSet = true;
                        }
                    } else {
                        minVersion = this.nullableStringAdapter.fromJson(reader);
                        minVersionSet = true;
                    }
                } else {
                    minAndroidApiLevel = this.nullableStringAdapter.fromJson(reader);
                    minAndroidApiLevelSet = true;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The model is created only after endObject. If reading fails partway, no model is
        // returned.
        WidgetParamModel widgetParamModel = new WidgetParamModel();
        if (minAndroidApiLevelSet) {
            widgetParamModel.setMinAndroidApiLevel(minAndroidApiLevel);
        }
        if (minVersionSet) {
            widgetParamModel.setMinVersion(minVersion);
        }
        if (showClassNameSet) {
            widgetParamModel.setShowClassName(showClassName);
        }
        if (showPackageNameSet) {
            widgetParamModel.setShowPackageName(showPackageName);
        }
        if (versionCodeSet) {
            widgetParamModel.setVersionCode(versionCode);
        }
        return widgetParamModel;
    }

    @Override
    public void toJson(JsonWriter writer, WidgetParamModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with NullPointerException. To write JSON null instead, wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are written on every call, null values included, so the object always has
        // the same key set and order.
        writer.name("minAndroidApiLevel");
        this.nullableStringAdapter.toJson(writer, value_.getMinAndroidApiLevel());
        writer.name("minVersion");
        this.nullableStringAdapter.toJson(writer, value_.getMinVersion());
        writer.name("showClassName");
        this.nullableStringAdapter.toJson(writer, value_.getShowClassName());
        writer.name("showPackageName");
        this.nullableStringAdapter.toJson(writer, value_.getShowPackageName());
        writer.name("versionCode");
        this.nullableStringAdapter.toJson(writer, value_.getVersionCode());
        writer.endObject();
    }
}
