/*
 * Converts AGSdkAppInfoModel to and from JSON objects with Moshi's streaming reader and writer.
 * The constructor builds a name table and two delegate adapters, one for strings and one for the
 * permissions list, and both conversion methods route every field through them. Writing emits all
 * thirteen keys in a fixed order. Reading accepts them in any order, skips unknown keys, and calls
 * a setter only for keys that were actually present.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import kotlin.collections.SetsKt;
import unnamed.TypeUtils;

public final class AGSdkAppInfoModelJsonAdapter extends JsonAdapter<AGSdkAppInfoModel> {
  /**
   * Name table whose positions 0 to 12 are the case labels in fromJson. Inserting or reordering a
   * name shifts every later index, so the switch must change with it.
   */
  private final JsonReader.Options options;

  /**
   * One instance shared by the twelve string fields in both directions.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<List<String>> nullableListOfStringAdapter;

  public AGSdkAppInfoModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The order here fixes the indexes selectName returns; for example, appName is index 5 and
    // permissions is index 10.
    JsonReader.Options readerOptions = JsonReader.Options.of("apkDownloadUrl", "apkSign", "apkSize", "apkVersion", "appIcon", "appName", "appPkgName", "landingPageType", "landingPageUrl", "officialWebsiteUrl", "permissions", "permissionsUrl", "privacyPageUrl");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"apkDownloadUrl\", \"ap\u2026nsUrl\", \"privacyPageUrl\")");
    this.options = readerOptions;
    JsonAdapter adapter = MoshiAdapters.adapterOf(moshi, String.class, "apkDownloadUrl", "moshi.adapter(String::cl\u2026ySet(), \"apkDownloadUrl\")");
    this.nullableStringAdapter = adapter;
    // Second delegate for the permissions value, requested from Moshi for the List type
    // parameterized by String, with an empty annotation set.
    adapter = moshi.adapter(TypeUtils.newParameterizedType(List.class, new Type[]{String.class}), SetsKt.emptySet(), "permissions");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP\u2026t(),\n      \"permissions\")");
    this.nullableListOfStringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, AGSdkAppInfoModel value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null model cannot be written directly, since there is no object to take the getter values
    // from.
    if(value_ == (AGSdkAppInfoModel)null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // Keys follow the options order, and each key is written even when its getter returns null;
      // how that null is rendered is left to the delegate adapter.
      writer.beginObject();
      writer.name("apkDownloadUrl");
      this.nullableStringAdapter.toJson(writer, value_.getApkDownloadUrl());
      writer.name("apkSign");
      this.nullableStringAdapter.toJson(writer, value_.getApkSign());
      writer.name("apkSize");
      this.nullableStringAdapter.toJson(writer, value_.getApkSize());
      writer.name("apkVersion");
      this.nullableStringAdapter.toJson(writer, value_.getApkVersion());
      writer.name("appIcon");
      this.nullableStringAdapter.toJson(writer, value_.getAppIcon());
      writer.name("appName");
      this.nullableStringAdapter.toJson(writer, value_.getAppName());
      writer.name("appPkgName");
      this.nullableStringAdapter.toJson(writer, value_.getAppPkgName());
      writer.name("landingPageType");
      this.nullableStringAdapter.toJson(writer, value_.getLandingPageType());
      writer.name("landingPageUrl");
      this.nullableStringAdapter.toJson(writer, value_.getLandingPageUrl());
      writer.name("officialWebsiteUrl");
      this.nullableStringAdapter.toJson(writer, value_.getOfficialWebsiteUrl());
      writer.name("permissions");
      this.nullableListOfStringAdapter.toJson(writer, value_.getPermissions());
      writer.name("permissionsUrl");
      this.nullableStringAdapter.toJson(writer, value_.getPermissionsUrl());
      writer.name("privacyPageUrl");
      this.nullableStringAdapter.toJson(writer, value_.getPrivacyPageUrl());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // 39 is the exact output length: 20 characters for the prefix plus 19 for the parenthesized
    // class name, so the builder never has to grow.
    byte capacity = 39;
    builder.ensureCapacity(capacity);
    builder.append("GeneratedJsonAdapter");
    builder.append("(AGSdkAppInfoModel)");
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public AGSdkAppInfoModel fromJson(JsonReader reader2) throws IOException {
    Intrinsics.checkNotNullParameter(reader2, "reader");
    // Reading must start at an object. The flags below record which keys appeared, separately from
    // their values, because a value read from JSON can itself be null.
    reader2.beginObject();
    boolean apkDownloadUrlHasNext = false;
    String apkDownloadUrl = null;
    boolean apkSignHasNext = false;
    String apkSign = null;
    boolean apkSizeHasNext = false;
    String apkSize = null;
    boolean apkVersionHasNext = false;
    String apkVersion = null;
    boolean appIconHasNext = false;
    String appIcon = null;
    boolean appNameHasNext = false;
    String appName = null;
    boolean appPkgNameHasNext = false;
    String appPkgName = null;
    boolean landingPageTypeHasNext = false;
    String landingPageType = null;
    boolean landingPageUrlHasNext = false;
    String landingPageUrl = null;
    boolean officialWebsiteUrlHasNext = false;
    String officialWebsiteUrl = null;
    boolean permissionsHasNext = false;
    List permissions = null;
    boolean permissionsUrlHasNext = false;
    String permissionsUrl = null;
    boolean privacyPageUrlHasNext = false;
    String privacyPageUrl = null;
    // Loops over every name in the object. A repeated key is read again, and its later value
    // replaces the earlier one.
    while(reader2.hasNext()) {
      switch(reader2.selectName(this.options)) {
      // Unknown names give -1. The name and its whole value, including any nested array or object,
      // are skipped so the loop stays aligned on the next key.
      case -1:
        reader2.skipName();
        reader2.skipValue();
        break;
      case 0:
        apkDownloadUrl = (String)this.nullableStringAdapter.fromJson(reader2);
        apkDownloadUrlHasNext = true;
        break;
      case 1:
        apkSign = (String)this.nullableStringAdapter.fromJson(reader2);
        apkSignHasNext = true;
        break;
      case 2:
        apkSize = (String)this.nullableStringAdapter.fromJson(reader2);
        apkSizeHasNext = true;
        break;
      case 3:
        apkVersion = (String)this.nullableStringAdapter.fromJson(reader2);
        apkVersionHasNext = true;
        break;
      case 4:
        appIcon = (String)this.nullableStringAdapter.fromJson(reader2);
        appIconHasNext = true;
        break;
      case 5:
        appName = (String)this.nullableStringAdapter.fromJson(reader2);
        appNameHasNext = true;
        break;
      case 6:
        appPkgName = (String)this.nullableStringAdapter.fromJson(reader2);
        appPkgNameHasNext = true;
        break;
      case 7:
        landingPageType = (String)this.nullableStringAdapter.fromJson(reader2);
        landingPageTypeHasNext = true;
        break;
      case 8:
        landingPageUrl = (String)this.nullableStringAdapter.fromJson(reader2);
        landingPageUrlHasNext = true;
        break;
      case 9:
        officialWebsiteUrl = (String)this.nullableStringAdapter.fromJson(reader2);
        officialWebsiteUrlHasNext = true;
        break;
      case 10:
        // Uses the list delegate rather than the string one. A JSON null here yields a null list
        // but still marks the key as present.
        permissions = (List)this.nullableListOfStringAdapter.fromJson(reader2);
        permissionsHasNext = true;
        break;
      case 11:
        permissionsUrl = (String)this.nullableStringAdapter.fromJson(reader2);
        permissionsUrlHasNext = true;
        break;
      case 12:
        privacyPageUrl = (String)this.nullableStringAdapter.fromJson(reader2);
        privacyPageUrlHasNext = true;
      }
    }
    // Consumes the closing brace. Without it, the caller's reader would still be positioned inside
    // this object.
    reader2.endObject();
    // The model starts with all fields null, and setters run only for keys that were seen. For
    // {"appName":"Mail","apkSign":null}, only setAppName("Mail") and setApkSign(null) are called;
    // the other eleven fields are never touched.
    AGSdkAppInfoModel model = new AGSdkAppInfoModel();
    if(apkDownloadUrlHasNext) {
      model.setApkDownloadUrl(apkDownloadUrl);
    }

    if(apkSignHasNext) {
      model.setApkSign(apkSign);
    }

    if(apkSizeHasNext) {
      model.setApkSize(apkSize);
    }

    if(apkVersionHasNext) {
      model.setApkVersion(apkVersion);
    }

    if(appIconHasNext) {
      model.setAppIcon(appIcon);
    }

    if(appNameHasNext) {
      model.setAppName(appName);
    }

    if(appPkgNameHasNext) {
      model.setAppPkgName(appPkgName);
    }

    if(landingPageTypeHasNext) {
      model.setLandingPageType(landingPageType);
    }

    if(landingPageUrlHasNext) {
      model.setLandingPageUrl(landingPageUrl);
    }

    if(officialWebsiteUrlHasNext) {
      model.setOfficialWebsiteUrl(officialWebsiteUrl);
    }

    if(permissionsHasNext) {
      model.setPermissions(permissions);
    }

    if(permissionsUrlHasNext) {
      model.setPermissionsUrl(permissionsUrl);
    }

    if(privacyPageUrlHasNext) {
      model.setPrivacyPageUrl(privacyPageUrl);
    }

    return model;
  }
}
