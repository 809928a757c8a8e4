/*
 * Converts ResourceModel to and from a JSON object with twelve known keys. The constructor builds
 * one name table from the given Moshi instance, plus one delegate adapter per field type. fromJson
 * matches each incoming key against the table and hands the value to the matching delegate; only
 * after the object closes does it build the model and copy in the fields that were seen. toJson
 * does the reverse, writing all twelve keys in table order through the same delegates. The name
 * table, the switch cases and the write order all depend on the same key order, so they must
 * change together.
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
import unnamed.Strings;

public final class ResourceModelJsonAdapter extends JsonAdapter<ResourceModel> {
    /**
     * Pre-encoded key table: selectName returns a key's position in this list, from 0 for appInfo
     * through 11 for tempInfo, or -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<AppExInfoModel> nullableAppExInfoModelAdapter;
    private final JsonAdapter<BannerInfoModel> nullableBannerInfoModelAdapter;
    private final JsonAdapter<BaseInfoModel> nullableBaseInfoModelAdapter;
    private final JsonAdapter<BusinessInfoModel> nullableBusinessInfoModelAdapter;
    private final JsonAdapter<CardInfoModel> nullableCardInfoModelAdapter;
    private final JsonAdapter<IconInfoModel> nullableIconInfoModelAdapter;
    private final JsonAdapter<LaunchInfoModel> nullableLaunchInfoModelAdapter;
    private final JsonAdapter<LinkInfoModel> nullableLinkInfoModelAdapter;
    private final JsonAdapter<MonitorInfoModel> nullableMonitorInfoModelAdapter;
    private final JsonAdapter<RecallInfoModel> nullableRecallInfoModelAdapter;
    /**
     * Used only for spaceCode, the single String field.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<TempInfoModel> nullableTempInfoModelAdapter;

    public ResourceModelJsonAdapter(Moshi moshi) {
        // Fails with a NullPointerException before any work if moshi is null.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices handled in fromJson's switch; inserting a
        // name shifts every later case.
        JsonReader.Options names = JsonReader.Options.of("appInfo", "bannerInfo", "baseInfo", "businessInfo", "cardInfo", "iconInfo", "launchInfo", "linkInfo", "monitorInfo", "recallInfo", "spaceCode", "tempInfo");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"appInfo\", \"bannerInf… \"spaceCode\", \"tempInfo\")");
        this.options = names;
        // Each delegate is looked up once here and reused for every read and write, so fromJson
        // and toJson do no adapter lookup per call.
        JsonAdapter<AppExInfoModel> nullableAppExInfoModelAdapter = MoshiAdapters.adapter(moshi, AppExInfoModel.class, "appInfo", "moshi.adapter(AppExInfoM…a, emptySet(), \"appInfo\")");
        this.nullableAppExInfoModelAdapter = nullableAppExInfoModelAdapter;
        JsonAdapter<BannerInfoModel> nullableBannerInfoModelAdapter = MoshiAdapters.adapter(moshi, BannerInfoModel.class, "bannerInfo", "moshi.adapter(BannerInfo…emptySet(), \"bannerInfo\")");
        this.nullableBannerInfoModelAdapter = nullableBannerInfoModelAdapter;
        JsonAdapter<BaseInfoModel> nullableBaseInfoModelAdapter = MoshiAdapters.adapter(moshi, BaseInfoModel.class, "baseInfo", "moshi.adapter(BaseInfoMo…, emptySet(), \"baseInfo\")");
        this.nullableBaseInfoModelAdapter = nullableBaseInfoModelAdapter;
        JsonAdapter<BusinessInfoModel> nullableBusinessInfoModelAdapter = MoshiAdapters.adapter(moshi, BusinessInfoModel.class, "businessInfo", "moshi.adapter(BusinessIn…ptySet(), \"businessInfo\")");
        this.nullableBusinessInfoModelAdapter = nullableBusinessInfoModelAdapter;
        JsonAdapter<CardInfoModel> nullableCardInfoModelAdapter = MoshiAdapters.adapter(moshi, CardInfoModel.class, "cardInfo", "moshi.adapter(CardInfoMo…, emptySet(), \"cardInfo\")");
        this.nullableCardInfoModelAdapter = nullableCardInfoModelAdapter;
        JsonAdapter<IconInfoModel> nullableIconInfoModelAdapter = MoshiAdapters.adapter(moshi, IconInfoModel.class, "iconInfo", "moshi.adapter(IconInfoMo…, emptySet(), \"iconInfo\")");
        this.nullableIconInfoModelAdapter = nullableIconInfoModelAdapter;
        JsonAdapter<LaunchInfoModel> nullableLaunchInfoModelAdapter = MoshiAdapters.adapter(moshi, LaunchInfoModel.class, "launchInfo", "moshi.adapter(LaunchInfo…emptySet(), \"launchInfo\")");
        this.nullableLaunchInfoModelAdapter = nullableLaunchInfoModelAdapter;
        JsonAdapter<LinkInfoModel> nullableLinkInfoModelAdapter = MoshiAdapters.adapter(moshi, LinkInfoModel.class, "linkInfo", "moshi.adapter(LinkInfoMo…, emptySet(), \"linkInfo\")");
        this.nullableLinkInfoModelAdapter = nullableLinkInfoModelAdapter;
        JsonAdapter<MonitorInfoModel> nullableMonitorInfoModelAdapter = MoshiAdapters.adapter(moshi, MonitorInfoModel.class, "monitorInfo", "moshi.adapter(MonitorInf…mptySet(), \"monitorInfo\")");
        this.nullableMonitorInfoModelAdapter = nullableMonitorInfoModelAdapter;
        JsonAdapter<RecallInfoModel> nullableRecallInfoModelAdapter = MoshiAdapters.adapter(moshi, RecallInfoModel.class, "recallInfo", "moshi.adapter(RecallInfo…emptySet(), \"recallInfo\")");
        this.nullableRecallInfoModelAdapter = nullableRecallInfoModelAdapter;
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "spaceCode", "moshi.adapter(String::cl… emptySet(), \"spaceCode\")");
        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<TempInfoModel> nullableTempInfoModelAdapter = MoshiAdapters.adapter(moshi, TempInfoModel.class, "tempInfo", "moshi.adapter(TempInfoMo…, emptySet(), \"tempInfo\")");
        this.nullableTempInfoModelAdapter = nullableTempInfoModelAdapter;
    }

    @Override
    public ResourceModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Requires the reader to be at the start of an object; any other token makes Moshi throw
        // rather than return a model.
        reader.beginObject();
        // Values are held in locals until the whole object has been read, so a failure part way
        // through leaves no half-filled model behind.
        AppExInfoModel appExInfoModel = null;
        BannerInfoModel bannerInfoModel = null;
        BaseInfoModel baseInfoModel = null;
        BusinessInfoModel businessInfoModel = null;
        CardInfoModel cardInfoModel = null;
        IconInfoModel iconInfoModel = null;
        LaunchInfoModel launchInfoModel = null;
        LinkInfoModel linkInfoModel = null;
        MonitorInfoModel monitorInfoModel = null;
        RecallInfoModel recallInfoModel = null;
        String spaceCode = null;
        TempInfoModel tempInfoModel = null;
        // One flag per field records whether its key appeared at all, which differs from its value
        // being null: {"cardInfo":null} sets cardInfoSet, while an empty object sets no flag.
        boolean tempInfoSet = false;
        boolean appInfoSet = false;
        boolean bannerInfoSet = false;
        boolean baseInfoSet = false;
        boolean businessInfoSet = false;
        boolean cardInfoSet = false;
        boolean iconInfoSet = false;
        boolean launchInfoSet = false;
        boolean linkInfoSet = false;
        boolean monitorInfoSet = false;
        boolean recallInfoSet = false;
        boolean spaceCodeSet = false;
        while (reader.hasNext()) {
            // Keys may arrive in any order, and the loop runs until the object has no more names.
            // A key repeated in the input is read again, and its later value replaces the earlier
            // one.
            switch (reader.selectName(this.options)) {
                // On -1, selectName has not consumed the unknown name, so skipName drops it and
                // skipValue drops its whole value, nested objects included. For
                // {"spaceCode":"a","extra":{"x":1}}, the first key hits case 10 and the second is
                // skipped, leaving only spaceCode set.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // The delegate reads the whole value from the current position and leaves the
                    // reader at the next name or the closing brace.
                    appExInfoModel = this.nullableAppExInfoModelAdapter.fromJson(reader);
                    appInfoSet = true;
                    break;
                case 1:
                    bannerInfoModel = this.nullableBannerInfoModelAdapter.fromJson(reader);
                    bannerInfoSet = true;
                    break;
                case 2:
                    baseInfoModel = this.nullableBaseInfoModelAdapter.fromJson(reader);
                    baseInfoSet = true;
                    break;
                case 3:
                    businessInfoModel = this.nullableBusinessInfoModelAdapter.fromJson(reader);
                    businessInfoSet = true;
                    break;
                case 4:
                    cardInfoModel = this.nullableCardInfoModelAdapter.fromJson(reader);
                    cardInfoSet = true;
                    break;
                case 5:
                    iconInfoModel = this.nullableIconInfoModelAdapter.fromJson(reader);
                    iconInfoSet = true;
                    break;
                case 6:
                    launchInfoModel = this.nullableLaunchInfoModelAdapter.fromJson(reader);
                    launchInfoSet = true;
                    break;
                case 7:
                    linkInfoModel = this.nullableLinkInfoModelAdapter.fromJson(reader);
                    linkInfoSet = true;
                    break;
                case 8:
                    monitorInfoModel = this.nullableMonitorInfoModelAdapter.fromJson(reader);
                    monitorInfoSet = true;
                    break;
                case 9:
                    recallInfoModel = this.nullableRecallInfoModelAdapter.fromJson(reader);
                    recallInfoSet = true;
                    break;
                case 10:
                    spaceCode = this.nullableStringAdapter.fromJson(reader);
                    spaceCodeSet = true;
                    break;
                case 11:
                    tempInfoModel = this.nullableTempInfoModelAdapter.fromJson(reader);
                    tempInfoSet = true;
                    break;
            }
        }
        // Consumes the closing brace; without it the calling reader would be left inside this
        // object.
        reader.endObject();
        // Built only now, with the no-arg constructor, so every field starts null before any
        // setter runs.
        ResourceModel resourceModel = new ResourceModel();
        // Setters run only for keys that appeared, so a missing key leaves the constructor's value
        // in place instead of overwriting it. For these fields both are null, but a field given a
        // default in ResourceModel would keep that default.
        if (appInfoSet) {
            resourceModel.setAppInfo(appExInfoModel);
        }
        if (bannerInfoSet) {
            resourceModel.setBannerInfo(bannerInfoModel);
        }
        if (baseInfoSet) {
            resourceModel.setBaseInfo(baseInfoModel);
        }
        if (businessInfoSet) {
            resourceModel.setBusinessInfo(businessInfoModel);
        }
        if (cardInfoSet) {
            resourceModel.setCardInfo(cardInfoModel);
        }
        if (iconInfoSet) {
            resourceModel.setIconInfo(iconInfoModel);
        }
        if (launchInfoSet) {
            resourceModel.setLaunchInfo(launchInfoModel);
        }
        if (linkInfoSet) {
            resourceModel.setLinkInfo(linkInfoModel);
        }
        if (monitorInfoSet) {
            resourceModel.setMonitorInfo(monitorInfoModel);
        }
        if (recallInfoSet) {
            resourceModel.setRecallInfo(recallInfoModel);
        }
        if (spaceCodeSet) {
            resourceModel.setSpaceCode(spaceCode);
        }
        if (tempInfoSet) {
            resourceModel.setTempInfo(tempInfoModel);
        }
        // An empty JSON object yields a model whose twelve getters all return null.
        return resourceModel;
    }

    @Override
    public void toJson(JsonWriter writer, ResourceModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException with this message; nullable values are expected
        // to go through Moshi's nullSafe wrapper instead.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All twelve names are written in the key table's order whatever the field values are. A
        // null field is passed as null to its delegate, which decides what is written.
        writer.beginObject();
        writer.name("appInfo");
        this.nullableAppExInfoModelAdapter.toJson(writer, value.getAppInfo());
        writer.name("bannerInfo");
        this.nullableBannerInfoModelAdapter.toJson(writer, value.getBannerInfo());
        writer.name("baseInfo");
        this.nullableBaseInfoModelAdapter.toJson(writer, value.getBaseInfo());
        writer.name("businessInfo");
        this.nullableBusinessInfoModelAdapter.toJson(writer, value.getBusinessInfo());
        writer.name("cardInfo");
        this.nullableCardInfoModelAdapter.toJson(writer, value.getCardInfo());
        writer.name("iconInfo");
        this.nullableIconInfoModelAdapter.toJson(writer, value.getIconInfo());
        writer.name("launchInfo");
        this.nullableLaunchInfoModelAdapter.toJson(writer, value.getLaunchInfo());
        writer.name("linkInfo");
        this.nullableLinkInfoModelAdapter.toJson(writer, value.getLinkInfo());
        writer.name("monitorInfo");
        this.nullableMonitorInfoModelAdapter.toJson(writer, value.getMonitorInfo());
        writer.name("recallInfo");
        this.nullableRecallInfoModelAdapter.toJson(writer, value.getRecallInfo());
        writer.name("spaceCode");
        this.nullableStringAdapter.toJson(writer, value.getSpaceCode());
        writer.name("tempInfo");
        this.nullableTempInfoModelAdapter.toJson(writer, value.getTempInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed debugging label; 35 equals the label's length in characters (21 for the
        // prefix, 13 for the type name, 1 for the closing parenthesis).
        return Strings.build(35, "GeneratedJsonAdapter(ResourceModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
