/*
 * Reads and writes BannerInfoModel as a JSON object with the two keys bannerBaseInfo and
 * bannerExtInfo, handing each value to an adapter for its own model type that the constructor
 * obtains through MoshiAdapters. Reading walks the object key by key and matches each name against
 * a prebuilt options table. A setter is called only for keys that actually appeared, so an absent
 * key leaves the model as its no-argument constructor built it. Writing emits both keys, in the
 * same fixed order, on every call.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import unnamed.StringBuilders;

public final class BannerInfoModelJsonAdapter extends JsonAdapter<BannerInfoModel> {
    /**
     * Index 0 is bannerBaseInfo and index 1 is bannerExtInfo; selectName returns these positions,
     * so reordering the names here would swap the branches in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<BannerBaseInfoModel> nullableBannerBaseInfoModelAdapter;
    private final JsonAdapter<BannerExtInfoModel> nullableBannerExtInfoModelAdapter;

    public BannerInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("bannerBaseInfo", "bannerExtInfo");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"bannerBaseInfo\", \"bannerExtInfo\")");
        this.options = options;
        JsonAdapter<BannerBaseInfoModel> baseInfoAdapter = MoshiAdapters.adapter(moshi, BannerBaseInfoModel.class, "bannerBaseInfo", "moshi.adapter(BannerBase…ySet(), \"bannerBaseInfo\")");
        this.nullableBannerBaseInfoModelAdapter = baseInfoAdapter;
        JsonAdapter<BannerExtInfoModel> extInfoAdapter = MoshiAdapters.adapter(moshi, BannerExtInfoModel.class, "bannerExtInfo", "moshi.adapter(BannerExtI…tySet(), \"bannerExtInfo\")");
        this.nullableBannerExtInfoModelAdapter = extInfoAdapter;
    }

    @Override
    public BannerInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        boolean baseInfoSet = false;
        boolean extInfoSet = false;
        BannerBaseInfoModel bannerBaseInfoModel = null;
        BannerExtInfoModel bannerExtInfoModel = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // An unknown key is skipped together with its whole value, including any nested
            // object, so extra fields do not fail the parse.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    bannerExtInfoModel = this.nullableBannerExtInfoModelAdapter.fromJson(jsonReader);
                    extInfoSet = true;
                }
            } else {
                bannerBaseInfoModel = this.nullableBannerBaseInfoModelAdapter.fromJson(jsonReader);
                baseInfoSet = true;
            }
        }
        jsonReader.endObject();
        BannerInfoModel bannerInfoModel = new BannerInfoModel();
        // The flags separate an absent key from one given as JSON null: {"bannerBaseInfo":null}
        // still calls the setter with null, while {} calls neither setter.
        if (baseInfoSet) {
            bannerInfoModel.setBannerBaseInfo(bannerBaseInfoModel);
        }
        if (extInfoSet) {
            bannerInfoModel.setBannerExtInfo(bannerExtInfoModel);
        }
        return bannerInfoModel;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BannerInfoModel bannerInfoModel) throws IOException {
        BannerInfoModel bannerInfoModel2 = bannerInfoModel;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model is refused here rather than written as JSON null; a caller that needs null
        // output must wrap this adapter with nullSafe().
        Objects.requireNonNull(bannerInfoModel2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("bannerBaseInfo");
        this.nullableBannerBaseInfoModelAdapter.toJson(jsonWriter, bannerInfoModel2.getBannerBaseInfo());
        jsonWriter.name("bannerExtInfo");
        this.nullableBannerExtInfoModelAdapter.toJson(jsonWriter, bannerInfoModel2.getBannerExtInfo());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 37 is the length of the label GeneratedJsonAdapter(BannerInfoModel).
        return StringBuilders.build(37, "GeneratedJsonAdapter(BannerInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
