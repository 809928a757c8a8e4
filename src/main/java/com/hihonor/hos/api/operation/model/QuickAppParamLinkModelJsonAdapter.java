/*
 * Converts QuickAppParamLinkModel to and from JSON through Moshi with a single string delegate
 * shared by all five keys. fromJson reads the object key by key, decodes each known key into a
 * local and marks it seen, skips the rest, and after endObject applies only the marked values to a
 * new model. toJson emits the five keys in a fixed order from the getters, so it needs a non-null
 * model.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.TextUtils;

public final class QuickAppParamLinkModelJsonAdapter extends JsonAdapter<QuickAppParamLinkModel> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public QuickAppParamLinkModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Order sets the indices 0 to 4 that fromJson tests, from appName through pkgName; keep
        // both in step when adding a key.
        JsonReader.Options of = JsonReader.Options.of("appName", "deepLink", "minPlatformVersion", "minVersionCode", "pkgName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appName\", \"deepLink\"…nVersionCode\", \"pkgName\")");
        this.options = of;
        this.nullableStringAdapter = AdapterUtils.createAdapter(moshi, String.class, "appName", "moshi.adapter(String::cl…   emptySet(), \"appName\")");
    }

    @Override
    public QuickAppParamLinkModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appName = null;
        String deepLink = null;
        String minPlatformVersion = null;
        String minVersionCode = null;
        String pkgName = null;
        // Each flag says its key appeared; a present JSON null still reaches the setter, while an
        // absent key leaves the field at its default null.
        boolean appNameSet = false;
        boolean deepLinkSet = false;
        boolean minPlatformVersionSet = false;
        boolean minVersionCodeSet = false;
        boolean pkgNameSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 means the name is not in options and is still unread.
            if (selectName != -1) {
                if (selectName == 0) {
                    // A key sent twice ends with its last value.
                    appName = this.nullableStringAdapter.fromJson(reader);
                    appNameSet = true;
                } else if (selectName == 1) {
                    deepLink = this.nullableStringAdapter.fromJson(reader);
                    deepLinkSet = true;
                } else if (selectName == 2) {
                    minPlatformVersion = this.nullableStringAdapter.fromJson(reader);
                    minPlatformVersionSet = true;
                } else if (selectName == 3) {
                    minVersionCode = this.nullableStringAdapter.fromJson(reader);
                    minVersionCodeSet = true;
                } else if (selectName == 4) {
                    pkgName = this.nullableStringAdapter.fromJson(reader);
                    pkgNameSet = true;
                }
            } else {
                // Skipping the name and then the value keeps the reader aligned on the next key;
                // for {"pkgName":"p","a":{"b":1}} the loop sets pkgName, skips the nested object,
                // and the model ends with only pkgName set.
                reader.skipName();
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the model is built only after the whole object has
        // been read.
        reader.endObject();
        QuickAppParamLinkModel quickAppParamLinkModel = new QuickAppParamLinkModel();
        if (appNameSet) {
            quickAppParamLinkModel.setAppName(appName);
        }
        if (deepLinkSet) {
            quickAppParamLinkModel.setDeepLink(deepLink);
        }
        if (minPlatformVersionSet) {
            quickAppParamLinkModel.setMinPlatformVersion(minPlatformVersion);
        }
        if (minVersionCodeSet) {
            quickAppParamLinkModel.setMinVersionCode(minVersionCode);
        }
        if (pkgNameSet) {
            quickAppParamLinkModel.setPkgName(pkgName);
        }
        return quickAppParamLinkModel;
    }

    @Override
    public void toJson(JsonWriter writer, QuickAppParamLinkModel quickAppParamLinkModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input throws NullPointerException with the nullSafe() hint.
        Objects.requireNonNull(quickAppParamLinkModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appName");
        this.nullableStringAdapter.toJson(writer, quickAppParamLinkModel.getAppName());
        writer.name("deepLink");
        this.nullableStringAdapter.toJson(writer, quickAppParamLinkModel.getDeepLink());
        writer.name("minPlatformVersion");
        this.nullableStringAdapter.toJson(writer, quickAppParamLinkModel.getMinPlatformVersion());
        writer.name("minVersionCode");
        this.nullableStringAdapter.toJson(writer, quickAppParamLinkModel.getMinVersionCode());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, quickAppParamLinkModel.getPkgName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is the length of GeneratedJsonAdapter(QuickAppParamLinkModel).
        return TextUtils.buildString(44, "GeneratedJsonAdapter(QuickAppParamLinkModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
