/*
 * Maps H5ParamLinkModel to and from a JSON object with the string keys appName and deepLink; both
 * values pass through one String adapter built in the constructor. fromJson creates the model
 * empty and calls only the setters whose keys it met. toJson writes appName and then deepLink
 * every time.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringHelper;

public final class H5ParamLinkModelJsonAdapter extends JsonAdapter<H5ParamLinkModel> {

    /**
     * Index 0 is appName and index 1 is deepLink, and fromJson's branches rely on this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public H5ParamLinkModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("appName", "deepLink");
        Intrinsics.checkNotNullExpressionValue(
                of, "of(\"appName\", \"deepLink\")");
        this.options = of;
        // Both properties are strings, so this single adapter also serves deepLink.
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "appName",
                "moshi.adapter(String::cl\u2026   emptySet(), \"appName\")");
    }

    @Override
    public H5ParamLinkModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appName = null;
        String deepLink = null;
        boolean appNameSet = false;
        // The flags keep a missing key apart from an explicit JSON null, because only a key that
        // was seen reaches its setter.
        boolean deepLinkSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // A duplicate deepLink key replaces the earlier value.
                        deepLink = (String) this.nullableStringAdapter.fromJson(reader);
                        deepLinkSet = true;
                    }
                } else {
                    appName = (String) this.nullableStringAdapter.fromJson(reader);
                    appNameSet = true;
                }
            } else {
                // Unknown keys are consumed together with their values so that unexpected fields
                // are tolerated.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        H5ParamLinkModel h5ParamLinkModel = new H5ParamLinkModel();
        if (appNameSet) {
            h5ParamLinkModel.setAppName(appName);
        }
        if (deepLinkSet) {
            h5ParamLinkModel.setDeepLink(deepLink);
        }
        return h5ParamLinkModel;
    }

    @Override
    public void toJson(JsonWriter writer, H5ParamLinkModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Passing a null model throws a NullPointerException instead of writing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appName");
        this.nullableStringAdapter.toJson(writer, value_.getAppName());
        writer.name("deepLink");
        this.nullableStringAdapter.toJson(writer, value_.getDeepLink());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is the length of the fixed label.
        return StringHelper.buildString(38, "GeneratedJsonAdapter(H5ParamLinkModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
