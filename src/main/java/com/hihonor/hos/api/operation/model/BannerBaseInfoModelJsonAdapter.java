/*
 * Converts BannerBaseInfoModel to and from a JSON object with eight optional string keys. The
 * constructor builds the key table and one String adapter shared by all eight fields. fromJson
 * scans the object, maps each key to a local value and a presence flag, and builds the model only
 * after the object is closed. toJson writes all eight keys in table order.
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

public final class BannerBaseInfoModelJsonAdapter extends JsonAdapter<BannerBaseInfoModel> {

    /**
     * selectName returns the position of a name in this table (bannerName 0 through type 7) or -1,
     * and the switch in fromJson matches those positions, so this order and the case labels must
     * change together.
     */
    private final JsonReader.Options options;

    /**
     * All eight fields are plain String, so one adapter serves them all.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public BannerBaseInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("bannerName", "bannerSize", "brand", "brief", "coverPicUnfoldUrl", "coverPicUrl", "target", "type");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"bannerName\", \"banner…icUrl\", \"target\", \"type\")");
        this.options = of;
        this.nullableStringAdapter = MoshiUtil.adapter(moshi, String.class, "bannerName",
                "moshi.adapter(String::cl…emptySet(), \"bannerName\")");
    }

    @Override // unnamed.JsonAdapter
    public BannerBaseInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String bannerName = null;
        String bannerSize = null;
        String brand = null;
        String brief = null;
        String coverPicUnfoldUrl = null;
        String coverPicUrl = null;
        String target = null;
        String type = null;
        // One flag per field records that its key appeared, even when the value was null; the
        // order in which the flags are declared does not matter.
        boolean bannerNameSet = false;
        boolean brandSet = false;
        boolean briefSet = false;
        boolean coverPicUnfoldUrlSet = false;
        boolean coverPicUrlSet = false;
        boolean targetSet = false;
        boolean typeSet = false;
        boolean bannerSizeSet = false;
        while (reader.hasNext()) {
            // For example, {"brand":"x","foo":1,"type":null} gives 2 for brand, so brand becomes
            // "x"; -1 for foo, which is skipped; and 7 for type, which sets typeSet with a null
            // value.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Both the unknown name and its whole value are consumed, so nested objects or
                    // arrays under unknown keys do not disturb the rest of the parse.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key appears twice, the later value replaces the earlier one.
                    bannerName = this.nullableStringAdapter.fromJson(reader);
                    bannerNameSet = true;
                    break;
                case 1:
                    bannerSize = this.nullableStringAdapter.fromJson(reader);
                    bannerSizeSet = true;
                    break;
                case 2:
                    brand = this.nullableStringAdapter.fromJson(reader);
                    brandSet = true;
                    break;
                case 3:
                    brief = this.nullableStringAdapter.fromJson(reader);
                    briefSet = true;
                    break;
                case 4:
                    coverPicUnfoldUrl = this.nullableStringAdapter.fromJson(reader);
                    coverPicUnfoldUrlSet = true;
                    break;
                case 5:
                    coverPicUrl = this.nullableStringAdapter.fromJson(reader);
                    coverPicUrlSet = true;
                    break;
                case 6:
                    target = this.nullableStringAdapter.fromJson(reader);
                    targetSet = true;
                    break;
                case 7:
                    type = this.nullableStringAdapter.fromJson(reader);
                    typeSet = true;
                    break;
            }
        }
        // endObject must succeed before the model is created, so truncated input throws instead of
        // returning partial data.
        reader.endObject();
        BannerBaseInfoModel bannerBaseInfoModel = new BannerBaseInfoModel();
        // Setters run only for keys that were present, so a missing key leaves the field at its
        // default and an explicit null still overwrites it.
        if (bannerNameSet) {
            bannerBaseInfoModel.setBannerName(bannerName);
        }
        if (bannerSizeSet) {
            bannerBaseInfoModel.setBannerSize(bannerSize);
        }
        if (brandSet) {
            bannerBaseInfoModel.setBrand(brand);
        }
        if (briefSet) {
            bannerBaseInfoModel.setBrief(brief);
        }
        if (coverPicUnfoldUrlSet) {
            bannerBaseInfoModel.setCoverPicUnfoldUrl(coverPicUnfoldUrl);
        }
        if (coverPicUrlSet) {
            bannerBaseInfoModel.setCoverPicUrl(coverPicUrl);
        }
        if (targetSet) {
            bannerBaseInfoModel.setTarget(target);
        }
        if (typeSet) {
            bannerBaseInfoModel.setType(type);
        }
        return bannerBaseInfoModel;
    }

    @Override // unnamed.JsonAdapter
    public void toJson(JsonWriter writer, BannerBaseInfoModel bannerBaseInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws here; wrapping with nullSafe() is the way to write JSON null.
        Objects.requireNonNull(bannerBaseInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is written even when its value is null, and the nulls are passed to the String
        // adapter, so whether they appear depends on that adapter and the writer.
        writer.beginObject();
        writer.name("bannerName");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getBannerName());
        writer.name("bannerSize");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getBannerSize());
        writer.name("brand");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getBrand());
        writer.name("brief");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getBrief());
        writer.name("coverPicUnfoldUrl");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getCoverPicUnfoldUrl());
        writer.name("coverPicUrl");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getCoverPicUrl());
        writer.name("target");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getTarget());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, bannerBaseInfoModel.getType());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringUtil.build(41, "GeneratedJsonAdapter(BannerBaseInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
