/*
 * Converts BannerExtInfoModel to and from a JSON object whose four optional keys each hold a
 * nested model. The constructor resolves one delegate adapter per nested type from Moshi, and each
 * delegate is kept for the adapter's lifetime. fromJson hands each recognised key's value to its
 * delegate, which consumes the whole nested object, and builds the container after the outer
 * object closes. toJson writes the four keys in fixed order, each through its delegate.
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

public final class BannerExtInfoModelJsonAdapter extends JsonAdapter<BannerExtInfoModel> {

    /**
     * Positions here (adExtInfo 0, appInfo 1, decorationInfo 2, dpRelativeCardInfo 3) are what
     * selectName returns, and the branch chain in fromJson depends on them.
     */
    private final JsonReader.Options options;

    /**
     * Delegate adapters are looked up once in the constructor rather than on each call, so every
     * parse and write reuses the same instances.
     */
    private final JsonAdapter<AdExtInfoModel> nullableAdExtInfoModelAdapter;

    private final JsonAdapter<BannerAppInfoModel> nullableBannerAppInfoModelAdapter;

    private final JsonAdapter<DecorationInfoModel> nullableDecorationInfoModelAdapter;

    private final JsonAdapter<DpRelativeCardInfoModel> nullableDpRelativeCardInfoModelAdapter;

    public BannerExtInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("adExtInfo", "appInfo", "decorationInfo", "dpRelativeCardInfo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"adExtInfo\", \"appInfo…o\", \"dpRelativeCardInfo\")");
        this.options = of;
        this.nullableAdExtInfoModelAdapter = MoshiUtil.adapter(moshi, AdExtInfoModel.class, "adExtInfo",
                "moshi.adapter(AdExtInfoM… emptySet(), \"adExtInfo\")");
        this.nullableBannerAppInfoModelAdapter = MoshiUtil.adapter(moshi, BannerAppInfoModel.class, "appInfo",
                "moshi.adapter(BannerAppI…a, emptySet(), \"appInfo\")");
        this.nullableDecorationInfoModelAdapter = MoshiUtil.adapter(moshi, DecorationInfoModel.class, "decorationInfo",
                "moshi.adapter(Decoration…ySet(), \"decorationInfo\")");
        this.nullableDpRelativeCardInfoModelAdapter = MoshiUtil.adapter(moshi, DpRelativeCardInfoModel.class, "dpRelativeCardInfo",
                "moshi.adapter(DpRelative…(), \"dpRelativeCardInfo\")");
    }

    @Override // unnamed.JsonAdapter
    public BannerExtInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        AdExtInfoModel adExtInfoModel = null;
        BannerAppInfoModel bannerAppInfoModel = null;
        DecorationInfoModel decorationInfoModel = null;
        DpRelativeCardInfoModel dpRelativeCardInfoModel = null;
        // Each flag marks that its key was present, whatever the delegate returned for it, so an
        // explicit JSON null and a missing key stay distinguishable.
        boolean adExtInfoSet = false;
        boolean appInfoSet = false;
        boolean decorationInfoSet = false;
        boolean dpRelativeCardInfoSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // The nested if-else maps the index to a delegate: -1 skips, 0 reads adExtInfo, 1
            // appInfo, 2 decorationInfo and 3 dpRelativeCardInfo.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName == 3) {
                                // The delegate reads the nested value completely, so the reader is
                                // positioned at the next outer key when this returns.
                                dpRelativeCardInfoModel = this.nullableDpRelativeCardInfoModelAdapter.fromJson(reader);
                                dpRelativeCardInfoSet = true;
                            }
                        } else {
                            decorationInfoModel = this.nullableDecorationInfoModelAdapter.fromJson(reader);
                            decorationInfoSet = true;
                        }
                    } else {
                        // For example, {"appInfo":{"appId":"7"}} gives index 1, so the
                        // BannerAppInfoModel delegate parses the inner object and appInfoSet
                        // becomes true; the other three fields stay null.
                        bannerAppInfoModel = this.nullableBannerAppInfoModelAdapter.fromJson(reader);
                        appInfoSet = true;
                    }
                } else {
                    adExtInfoModel = this.nullableAdExtInfoModelAdapter.fromJson(reader);
                    adExtInfoSet = true;
                }
            } else {
                // Unknown keys are skipped along with their entire value, however deeply nested.
                reader.skipName();
                reader.skipValue();
            }
        }
        // Only after the outer object closes cleanly are the collected sub-models copied into a
        // new container.
        reader.endObject();
        BannerExtInfoModel bannerExtInfoModel = new BannerExtInfoModel();
        if (adExtInfoSet) {
            bannerExtInfoModel.setAdExtInfo(adExtInfoModel);
        }
        if (appInfoSet) {
            bannerExtInfoModel.setAppInfo(bannerAppInfoModel);
        }
        if (decorationInfoSet) {
            bannerExtInfoModel.setDecorationInfo(decorationInfoModel);
        }
        if (dpRelativeCardInfoSet) {
            bannerExtInfoModel.setDpRelativeCardInfo(dpRelativeCardInfoModel);
        }
        return bannerExtInfoModel;
    }

    @Override // unnamed.JsonAdapter
    public void toJson(JsonWriter writer, BannerExtInfoModel bannerExtInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null container throws here; only the nested fields may be null.
        Objects.requireNonNull(bannerExtInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("adExtInfo");
        // Each nested value, null or not, goes to its delegate, so the shape of the nested JSON is
        // decided by that delegate.
        this.nullableAdExtInfoModelAdapter.toJson(writer, bannerExtInfoModel.getAdExtInfo());
        writer.name("appInfo");
        this.nullableBannerAppInfoModelAdapter.toJson(writer, bannerExtInfoModel.getAppInfo());
        writer.name("decorationInfo");
        this.nullableDecorationInfoModelAdapter.toJson(writer, bannerExtInfoModel.getDecorationInfo());
        writer.name("dpRelativeCardInfo");
        this.nullableDpRelativeCardInfoModelAdapter.toJson(writer, bannerExtInfoModel.getDpRelativeCardInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringUtil.build(40, "GeneratedJsonAdapter(BannerExtInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
