/*
 * Converts AppInfoModel to and from a JSON object of thirteen keys using three adapters: one for
 * the eleven string values, one for the Long apkSize and one for the list of strings under
 * permissions. The constructor builds the key table and the adapters once, and fromJson relies on
 * the table's order to route each key's index to a local value and a seen flag. Only after the
 * object closes does it create the model and call the setters of the keys that were seen. toJson
 * writes all thirteen keys back in table order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.NullableAdapters;
import kotlin.collections.SetsKt;
import unnamed.StringBuilders;
import unnamed.TypeUtils;

/**
 * GeneratedJsonAdapter for {@link AppInfoModel}
 */
public final class AppInfoModelJsonAdapter extends JsonAdapter<AppInfoModel>
{
    /**
     * Thirteen keys at positions 0 to 12, from apkDownloadUrl to sdkUser; fromJson's index checks
     * must follow the same order, so inserting a key in the middle shifts every later index.
     */
    private final JsonReader.Options options;


    /**
     * Shared by all eleven string fields; only apkSize and permissions use other adapters.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Built in the constructor from a parameterized type rather than a plain class, because a Java
     * class object cannot carry the list's String element type.
     */
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;


    @Override
    public String toString()
    {
        // 34 is the length of the name literal: 20 + 1 + 12 + 1.
        String description = StringBuilders.buildString(34, "GeneratedJsonAdapter(AppInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return description;
    }

    @Override
    public AppInfoModel fromJson(JsonReader reader) throws IOException
    {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each seen flag records whether its key appeared at all, so within this method a key sent
        // with JSON null can be told apart from a missing key.
        boolean apkDownloadUrlSet = false;
        boolean apkSignSet = false;
        boolean apkSizeSet = false;
        boolean apkVersionSet = false;
        boolean appIconSet = false;
        boolean appNameSet = false;
        boolean appPkgNameSet = false;
        boolean landingPageUrlSet = false;
        boolean officialWebsiteUrlSet = false;
        boolean permissionsSet = false;
        boolean permissionsUrlSet = false;
        boolean privacyPageUrlSet = false;
        boolean sdkUserSet = false;
        String apkDownloadUrl = null;
        String apkSign = null;
        Long apkSize = null;
        String apkVersion = null;
        String appIcon = null;
        String appName = null;
        String appPkgName = null;
        String landingPageUrl = null;
        String officialWebsiteUrl = null;
        List<String> list = null;
        String permissionsUrl = null;
        String privacyPageUrl = null;
        String sdkUser = null;
        while (reader.hasNext())
        {
            int it = reader.selectName(options);
            // For instance, the key permissionsUrl gets index 10 and lands in the permissionsUrl
            // branch; reordering options without these checks would store it in another field.
            if (it != -1)
            {
                if (it == 0)
                {
                    apkDownloadUrl = nullableStringAdapter.fromJson(reader);
                    apkDownloadUrlSet = true;
                } else if (it == 1)
                {
                    apkSign = nullableStringAdapter.fromJson(reader);
                    apkSignSet = true;
                } else if (it == 2)
                {
                    // Index 2 is the only numeric key, and its value goes to the Long adapter, not
                    // the string one.
                    apkSize = nullableLongAdapter.fromJson(reader);
                    apkSizeSet = true;
                } else if (it == 3)
                {
                    apkVersion = nullableStringAdapter.fromJson(reader);
                    apkVersionSet = true;
                } else if (it == 4)
                {
                    appIcon = nullableStringAdapter.fromJson(reader);
                    appIconSet = true;
                } else if (it == 5)
                {
                    appName = nullableStringAdapter.fromJson(reader);
                    appNameSet = true;
                } else if (it == 6)
                {
                    appPkgName = nullableStringAdapter.fromJson(reader);
                    appPkgNameSet = true;
                } else if (it == 7)
                {
                    landingPageUrl = nullableStringAdapter.fromJson(reader);
                    landingPageUrlSet = true;
                } else if (it == 8)
                {
                    officialWebsiteUrl = nullableStringAdapter.fromJson(reader);
                    officialWebsiteUrlSet = true;
                } else if (it == 9)
                {
                    // The list adapter consumes the whole JSON array before the loop reads the
                    // next key.
                    List<String> parsedPermissions = nullableListOfStringAdapter.fromJson(reader);
                    list = parsedPermissions;
                    permissionsSet = true;
                } else if (it == 10)
                {
                    permissionsUrl = nullableStringAdapter.fromJson(reader);
                    permissionsUrlSet = true;
                } else if (it == 11)
                {
                    privacyPageUrl = nullableStringAdapter.fromJson(reader);
                    privacyPageUrlSet = true;
                } else if (it == 12)
                {
                    // Index 12 is the last entry; an option added without a branch would leave its
                    // value unread, so options and branches must grow together.
                    sdkUser = nullableStringAdapter.fromJson(reader);
                    sdkUserSet = true;
                }
            } else
            {
                // Keys outside options are dropped with their values, nested structures included.
                reader.skipName();
                reader.skipValue();
            }
        }
        // No model is created until the whole object has been read, so a read failure leaves no
        // half-filled model behind.
        reader.endObject();
        AppInfoModel appInfoModel = new AppInfoModel();
        if (apkDownloadUrlSet)
            appInfoModel.setApkDownloadUrl(apkDownloadUrl);
        if (apkSignSet)
            appInfoModel.setApkSign(apkSign);
        if (apkSizeSet)
            appInfoModel.setApkSize(apkSize);
        if (apkVersionSet)
            appInfoModel.setApkVersion(apkVersion);
        if (appIconSet)
            appInfoModel.setAppIcon(appIcon);
        if (appNameSet)
            appInfoModel.setAppName(appName);
        if (appPkgNameSet)
            appInfoModel.setAppPkgName(appPkgName);
        if (landingPageUrlSet)
            appInfoModel.setLandingPageUrl(landingPageUrl);
        if (officialWebsiteUrlSet)
            appInfoModel.setOfficialWebsiteUrl(officialWebsiteUrl);
        // permissions is passed on as the adapter returned it, so the model holds that list
        // instance.
        if (permissionsSet)
            appInfoModel.setPermissions(list);
        if (permissionsUrlSet)
            appInfoModel.setPermissionsUrl(permissionsUrl);
        if (privacyPageUrlSet)
            appInfoModel.setPrivacyPageUrl(privacyPageUrl);
        if (sdkUserSet)
            appInfoModel.setSdkUser(sdkUser);
        return appInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, AppInfoModel value_) throws IOException
    {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null model with NullPointerException; the message points to nullSafe() for
        // nullable values.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("apkDownloadUrl");
        nullableStringAdapter.toJson(writer, value_.getApkDownloadUrl());
        writer.name("apkSign");
        nullableStringAdapter.toJson(writer, value_.getApkSign());
        writer.name("apkSize");
        // apkSize is written through the Long adapter; every other value except permissions uses
        // the string adapter.
        nullableLongAdapter.toJson(writer, value_.getApkSize());
        writer.name("apkVersion");
        nullableStringAdapter.toJson(writer, value_.getApkVersion());
        writer.name("appIcon");
        nullableStringAdapter.toJson(writer, value_.getAppIcon());
        writer.name("appName");
        nullableStringAdapter.toJson(writer, value_.getAppName());
        writer.name("appPkgName");
        nullableStringAdapter.toJson(writer, value_.getAppPkgName());
        writer.name("landingPageUrl");
        nullableStringAdapter.toJson(writer, value_.getLandingPageUrl());
        writer.name("officialWebsiteUrl");
        nullableStringAdapter.toJson(writer, value_.getOfficialWebsiteUrl());
        writer.name("permissions");
        nullableListOfStringAdapter.toJson(writer, value_.getPermissions());
        writer.name("permissionsUrl");
        nullableStringAdapter.toJson(writer, value_.getPermissionsUrl());
        writer.name("privacyPageUrl");
        nullableStringAdapter.toJson(writer, value_.getPrivacyPageUrl());
        writer.name("sdkUser");
        nullableStringAdapter.toJson(writer, value_.getSdkUser());
        // All thirteen keys are written even when a getter returns null; how a null appears is
        // left to the adapters and the writer.
        writer.endObject();
    }

    public AppInfoModelJsonAdapter(Moshi moshi)
    {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"apkDownloadUrl", "apkSign", "apkSize", "apkVersion",
                "appIcon", "appName", "appPkgName", "landingPageUrl", "officialWebsiteUrl", "permissions", "permissionsUrl",
                "privacyPageUrl", "sdkUser"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"apkDownloadUrl\", \"ap\u2026ivacyPageUrl\", \"sdkUser\")");
        options = of;
        // Although the call passes apkDownloadUrl, the returned adapter is stored once and used
        // for every string field.
        JsonAdapter<String> adapter = NullableAdapters.adapter(moshi, String.class, "apkDownloadUrl",
                "moshi.adapter(String::cl\u2026ySet(), \"apkDownloadUrl\")");
        nullableStringAdapter = adapter;
        JsonAdapter<Long> longAdapter = NullableAdapters.adapter(moshi, Long.class, "apkSize",
                "moshi.adapter(Long::clas\u2026   emptySet(), \"apkSize\")");
        nullableLongAdapter = longAdapter;
        // Uses Moshi's three-argument adapter call with an empty annotation set and permissions as
        // the field name; the type argument is built from List and String to match the
        // List<String> field.
        JsonAdapter<java.util.List<String>> adapter2 = moshi.adapter(TypeUtils.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "permissions");
        // checkNotNullExpressionValue throws if moshi.adapter returned null, so the field is never
        // left null.
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Types.newP\u2026t(),\n" +
                "      \"permissions\")");
        nullableListOfStringAdapter = adapter2;
    }

}
