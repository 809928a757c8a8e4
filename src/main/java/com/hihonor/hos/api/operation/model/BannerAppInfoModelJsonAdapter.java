/*
 * Converts BannerAppInfoModel to and from a JSON object with three optional string keys: appId,
 * appName and pkgName. The constructor prepares a key table and one String adapter that all three
 * fields share. fromJson walks the object's keys, keeps a value and a presence flag per field, and
 * creates the model after the object closes. toJson always writes all three keys in the same
 * order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.MoshiUtil;
import unnamed.StringUtil;

public final class BannerAppInfoModelJsonAdapter extends JsonAdapter<BannerAppInfoModel> {

    /**
     * selectName returns each name's position here (appId 0, appName 1, pkgName 2) or -1, and the
     * nested branches in fromJson are tied to these positions.
     */
    private final JsonReader.Options options;

    /**
     * A single String adapter is reused for every field.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public BannerAppInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("appId", "appName", "pkgName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appId\", \"appName\", \"pkgName\")");
        this.options = of;
        this.nullableStringAdapter = MoshiUtil.adapter(moshi, String.class, "appId",
                "moshi.adapter(String::cl…     emptySet(), \"appId\")");
    }

    @Override // unnamed.JsonAdapter
    public BannerAppInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String appId = null;
        String appName = null;
        String pkgName = null;
        // Presence flags keep an explicit JSON null apart from a missing key: the first still
        // calls the setter with null, and the second does not call it.
        boolean appIdSet = false;
        boolean appNameSet = false;
        boolean pkgNameSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // The nested if-else maps the index to a field: -1 skips, 0 is appId, 1 is appName and
            // 2 is pkgName.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            pkgName = this.nullableStringAdapter.fromJson(reader);
                            pkgNameSet = true;
                        }
                    } else {
                        appName = this.nullableStringAdapter.fromJson(reader);
                        appNameSet = true;
                    }
                } else {
                    // A duplicate key overwrites the earlier value: {"appId":"a","appId":"b"}
                    // yields appId "b".
                    appId = this.nullableStringAdapter.fromJson(reader);
                    appIdSet = true;
                }
            } else {
                // An unrecognised key has its name and full value consumed so that parsing
                // continues at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        // The model is built only after endObject succeeds, so a malformed object yields an
        // exception rather than a partly filled model.
        reader.endObject();
        BannerAppInfoModel bannerAppInfoModel = new BannerAppInfoModel();
        if (appIdSet) {
            bannerAppInfoModel.setAppId(appId);
        }
        if (appNameSet) {
            bannerAppInfoModel.setAppName(appName);
        }
        if (pkgNameSet) {
            bannerAppInfoModel.setPkgName(pkgName);
        }
        return bannerAppInfoModel;
    }

    @Override // unnamed.JsonAdapter
    public void toJson(JsonWriter writer, BannerAppInfoModel bannerAppInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws a NullPointerException with this message instead of writing
        // anything.
        Objects.requireNonNull(bannerAppInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appId");
        // Null field values are handed to the String adapter rather than skipped, so their output
        // depends on that adapter and the writer's settings.
        this.nullableStringAdapter.toJson(writer, bannerAppInfoModel.getAppId());
        writer.name("appName");
        this.nullableStringAdapter.toJson(writer, bannerAppInfoModel.getAppName());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, bannerAppInfoModel.getPkgName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringUtil.build(40, "GeneratedJsonAdapter(BannerAppInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
