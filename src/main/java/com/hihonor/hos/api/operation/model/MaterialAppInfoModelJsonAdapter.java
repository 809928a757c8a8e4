/*
 * Converts MaterialAppInfoModel to and from JSON with Moshi. The constructor resolves three
 * adapters up front: one for strings, one for the nested DownloadParamModel and one for the
 * PermissionModel list. fromJson matches each key against a fixed list of 27 names and parses the
 * value into a local. It also records in a bitmask which names it saw, then copies only those onto
 * a new model through the setters. toJson does the reverse and always writes all 27 keys in the
 * same order. The name list, the switch cases and the mask bits share one numbering and must stay
 * in step.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;

import unnamed.AdapterFactory;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.ToStringHelper;
import com.squareup.moshi.Types;

/**
 * After construction its state is only final fields, so one instance can serve many reads and
 * writes.
 */
public final class MaterialAppInfoModelJsonAdapter extends JsonAdapter<MaterialAppInfoModel> {
   /**
    * Position in this list is the index that selectName returns and the switch below branches on.
    */
   private final JsonReader.Options options;
   /**
    * A single String adapter is shared by all 25 string fields.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<DownloadParamModel> nullableDownloadParamModelAdapter;
   private final JsonAdapter<List<PermissionModel>> nullableListOfPermissionModelAdapter;

   /**
    * Fails fast on a null Moshi. Every adapter is resolved here once rather than on each read.
    */
   public MaterialAppInfoModelJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order here fixes the indices 0 through 26. Inserting or moving a name shifts every
      // case number and mask bit after it.
      JsonReader.Options readerOptions = JsonReader.Options.of("adDeepLink", "adWapUrl", "appId", "appName", "clickDeepLink", "clickWapUrl", "description", "developerName", "downloadDesc", "downloadLink", "downloadParam", "downloads", "icon", "memo", "openUrl", "packageName", "packageType", "permission", "privacyUrl", "releaseDate", "secCategory", "size", "sizeDesc", "stars", "thirdCategory", "versionCode", "versionName");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"adDeepLink\", \"adWapU…sionCode\", \"versionName\")");
      this.options = readerOptions;
      // The field name given is that of the first string field, yet this one adapter serves every
      // string field.
      this.nullableStringAdapter = AdapterFactory.adapter(moshi, String.class, "adDeepLink", "moshi.adapter(String::cl…emptySet(), \"adDeepLink\")");
      this.nullableDownloadParamModelAdapter = AdapterFactory.adapter(moshi, DownloadParamModel.class, "downloadParam", "moshi.adapter(DownloadPa…tySet(), \"downloadParam\")");
      // A generic List<PermissionModel> has no class literal, so the type is built with
      // Types.newParameterizedType. The empty set means no qualifier annotations.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, PermissionModel.class), SetsKt.emptySet(), "permission");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…emptySet(), \"permission\")");
      this.nullableListOfPermissionModelAdapter = adapter;
   }

   @Override
   public String toString() {
      // Describes the adapter by the model it serves. The text is assembled by ToStringHelper.
      return ToStringHelper.build(42, "GeneratedJsonAdapter(MaterialAppInfoModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
   }

   @Override
   public MaterialAppInfoModel fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bit i is set when the name at index i is read. For example, {"appId":"x","size":"3"} gives
      // 4 | 2097152.
      int mask = 0;
      String adDeepLink = null;
      String adWapUrl = null;
      String appId = null;
      String appName = null;
      String clickDeepLink = null;
      String clickWapUrl = null;
      String description = null;
      String developerName = null;
      String downloadDesc = null;
      String downloadLink = null;
      DownloadParamModel downloadParam = null;
      String downloads = null;
      String icon = null;
      String memo = null;
      String openUrl = null;
      String packageName = null;
      String packageType = null;
      List<PermissionModel> permission = null;
      String privacyUrl = null;
      String releaseDate = null;
      String secCategory = null;
      String size = null;
      String sizeDesc = null;
      String stars = null;
      String thirdCategory = null;
      String versionCode = null;
      String versionName = null;

      // Repeats until the object's closing brace. For a duplicate key the later value overwrites
      // the local, and the bit simply stays set.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unknown name yields -1. Both the name and its value must be skipped so that the next
         // hasNext starts at the following key.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A JSON null gives a null local, but the bit is still set, so the setter will later
            // be called with null.
            adDeepLink = this.nullableStringAdapter.fromJson(reader);
            mask |= 1;
            break;
         case 1:
            adWapUrl = this.nullableStringAdapter.fromJson(reader);
            mask |= 2;
            break;
         case 2:
            appId = this.nullableStringAdapter.fromJson(reader);
            mask |= 4;
            break;
         case 3:
            appName = this.nullableStringAdapter.fromJson(reader);
            mask |= 8;
            break;
         case 4:
            clickDeepLink = this.nullableStringAdapter.fromJson(reader);
            mask |= 16;
            break;
         case 5:
            clickWapUrl = this.nullableStringAdapter.fromJson(reader);
            mask |= 32;
            break;
         case 6:
            description = this.nullableStringAdapter.fromJson(reader);
            mask |= 64;
            break;
         case 7:
            developerName = this.nullableStringAdapter.fromJson(reader);
            mask |= 128;
            break;
         case 8:
            downloadDesc = this.nullableStringAdapter.fromJson(reader);
            mask |= 256;
            break;
         case 9:
            downloadLink = this.nullableStringAdapter.fromJson(reader);
            mask |= 512;
            break;
         case 10:
            downloadParam = this.nullableDownloadParamModelAdapter.fromJson(reader);
            mask |= 1024;
            break;
         case 11:
            downloads = this.nullableStringAdapter.fromJson(reader);
            mask |= 2048;
            break;
         case 12:
            icon = this.nullableStringAdapter.fromJson(reader);
            mask |= 4096;
            break;
         case 13:
            memo = this.nullableStringAdapter.fromJson(reader);
            mask |= 8192;
            break;
         case 14:
            openUrl = this.nullableStringAdapter.fromJson(reader);
            mask |= 16384;
            break;
         case 15:
            packageName = this.nullableStringAdapter.fromJson(reader);
            // The char literal 0x8000 widens to the int 32768, which is 1 << 15, following the
            // pattern of the other bits.
            mask |= '\u8000';
            break;
         case 16:
            packageType = this.nullableStringAdapter.fromJson(reader);
            mask |= 65536;
            break;
         case 17:
            permission = this.nullableListOfPermissionModelAdapter.fromJson(reader);
            mask |= 131072;
            break;
         case 18:
            privacyUrl = this.nullableStringAdapter.fromJson(reader);
            mask |= 262144;
            break;
         case 19:
            releaseDate = this.nullableStringAdapter.fromJson(reader);
            mask |= 524288;
            break;
         case 20:
            secCategory = this.nullableStringAdapter.fromJson(reader);
            mask |= 1048576;
            break;
         case 21:
            size = this.nullableStringAdapter.fromJson(reader);
            mask |= 2097152;
            break;
         case 22:
            sizeDesc = this.nullableStringAdapter.fromJson(reader);
            mask |= 4194304;
            break;
         case 23:
            stars = this.nullableStringAdapter.fromJson(reader);
            mask |= 8388608;
            break;
         case 24:
            thirdCategory = this.nullableStringAdapter.fromJson(reader);
            mask |= 16777216;
            break;
         case 25:
            versionCode = this.nullableStringAdapter.fromJson(reader);
            mask |= 33554432;
            break;
         // The last case needs no break, since it falls out of the switch.
         case 26:
            versionName = this.nullableStringAdapter.fromJson(reader);
            mask |= 67108864;
         }
      }

      // Consumes the closing brace. It must come after the loop, because hasNext turns false only
      // at that brace.
      reader.endObject();
      // Starts from a default instance and applies only the keys that were seen. With the input
      // above, only setAppId and setSize run, and every other field keeps its default of null.
      MaterialAppInfoModel result = new MaterialAppInfoModel();
      // Each test pairs a mask bit with the setter for the same index. A mismatch would store a
      // value under the wrong field.
      if ((mask & 1) != 0) {
         result.setAdDeepLink(adDeepLink);
      }

      if ((mask & 2) != 0) {
         result.setAdWapUrl(adWapUrl);
      }

      if ((mask & 4) != 0) {
         result.setAppId(appId);
      }

      if ((mask & 8) != 0) {
         result.setAppName(appName);
      }

      if ((mask & 16) != 0) {
         result.setClickDeepLink(clickDeepLink);
      }

      if ((mask & 32) != 0) {
         result.setClickWapUrl(clickWapUrl);
      }

      if ((mask & 64) != 0) {
         result.setDescription(description);
      }

      if ((mask & 128) != 0) {
         result.setDeveloperName(developerName);
      }

      if ((mask & 256) != 0) {
         result.setDownloadDesc(downloadDesc);
      }

      if ((mask & 512) != 0) {
         result.setDownloadLink(downloadLink);
      }

      if ((mask & 1024) != 0) {
         result.setDownloadParam(downloadParam);
      }

      if ((mask & 2048) != 0) {
         result.setDownloads(downloads);
      }

      if ((mask & 4096) != 0) {
         result.setIcon(icon);
      }

      if ((mask & 8192) != 0) {
         result.setMemo(memo);
      }

      if ((mask & 16384) != 0) {
         result.setOpenUrl(openUrl);
      }

      if ((mask & '\u8000') != 0) {
         result.setPackageName(packageName);
      }

      if ((mask & 65536) != 0) {
         result.setPackageType(packageType);
      }

      if ((mask & 131072) != 0) {
         result.setPermission(permission);
      }

      if ((mask & 262144) != 0) {
         result.setPrivacyUrl(privacyUrl);
      }

      if ((mask & 524288) != 0) {
         result.setReleaseDate(releaseDate);
      }

      if ((mask & 1048576) != 0) {
         result.setSecCategory(secCategory);
      }

      if ((mask & 2097152) != 0) {
         result.setSize(size);
      }

      if ((mask & 4194304) != 0) {
         result.setSizeDesc(sizeDesc);
      }

      if ((mask & 8388608) != 0) {
         result.setStars(stars);
      }

      if ((mask & 16777216) != 0) {
         result.setThirdCategory(thirdCategory);
      }

      if ((mask & 33554432) != 0) {
         result.setVersionCode(versionCode);
      }

      // The highest bit, 67108864, is 1 << 26. That covers the 27 names and still fits in an int.
      if ((mask & 67108864) != 0) {
         result.setVersionName(versionName);
      }

      return result;
   }

   @Override
   public void toJson(JsonWriter writer, MaterialAppInfoModel value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null model is refused with the message shown, so callers that may hold null need a
      // null-safe wrapper around this adapter.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Each name is written just before its value. Writing a value first would break the
         // writer's name/value pairing.
         writer.beginObject();
         writer.name("adDeepLink");
         this.nullableStringAdapter.toJson(writer, value_.getAdDeepLink());
         writer.name("adWapUrl");
         this.nullableStringAdapter.toJson(writer, value_.getAdWapUrl());
         writer.name("appId");
         this.nullableStringAdapter.toJson(writer, value_.getAppId());
         writer.name("appName");
         this.nullableStringAdapter.toJson(writer, value_.getAppName());
         writer.name("clickDeepLink");
         this.nullableStringAdapter.toJson(writer, value_.getClickDeepLink());
         writer.name("clickWapUrl");
         this.nullableStringAdapter.toJson(writer, value_.getClickWapUrl());
         writer.name("description");
         this.nullableStringAdapter.toJson(writer, value_.getDescription());
         writer.name("developerName");
         this.nullableStringAdapter.toJson(writer, value_.getDeveloperName());
         writer.name("downloadDesc");
         this.nullableStringAdapter.toJson(writer, value_.getDownloadDesc());
         writer.name("downloadLink");
         this.nullableStringAdapter.toJson(writer, value_.getDownloadLink());
         writer.name("downloadParam");
         // Nested values go through their own adapters, which write the whole sub-object or list
         // at this key.
         this.nullableDownloadParamModelAdapter.toJson(writer, value_.getDownloadParam());
         writer.name("downloads");
         this.nullableStringAdapter.toJson(writer, value_.getDownloads());
         writer.name("icon");
         this.nullableStringAdapter.toJson(writer, value_.getIcon());
         writer.name("memo");
         this.nullableStringAdapter.toJson(writer, value_.getMemo());
         writer.name("openUrl");
         this.nullableStringAdapter.toJson(writer, value_.getOpenUrl());
         writer.name("packageName");
         this.nullableStringAdapter.toJson(writer, value_.getPackageName());
         writer.name("packageType");
         this.nullableStringAdapter.toJson(writer, value_.getPackageType());
         writer.name("permission");
         this.nullableListOfPermissionModelAdapter.toJson(writer, value_.getPermission());
         writer.name("privacyUrl");
         this.nullableStringAdapter.toJson(writer, value_.getPrivacyUrl());
         writer.name("releaseDate");
         this.nullableStringAdapter.toJson(writer, value_.getReleaseDate());
         writer.name("secCategory");
         this.nullableStringAdapter.toJson(writer, value_.getSecCategory());
         writer.name("size");
         this.nullableStringAdapter.toJson(writer, value_.getSize());
         writer.name("sizeDesc");
         this.nullableStringAdapter.toJson(writer, value_.getSizeDesc());
         writer.name("stars");
         this.nullableStringAdapter.toJson(writer, value_.getStars());
         writer.name("thirdCategory");
         this.nullableStringAdapter.toJson(writer, value_.getThirdCategory());
         writer.name("versionCode");
         this.nullableStringAdapter.toJson(writer, value_.getVersionCode());
         writer.name("versionName");
         this.nullableStringAdapter.toJson(writer, value_.getVersionName());
         // Closes the object opened by beginObject. Without it the writer would leave the object
         // unfinished.
         writer.endObject();
      }
   }
}
