/*
 * Converts LinkMsgModel to and from a JSON object with six keys: one Integer linkType and five
 * nested parameter objects, each handled by its own adapter that the constructor resolves in
 * key-table order. fromJson reads keys in any order into locals and records which ones appeared.
 * Only after the closing brace does it build the model and call the matching setters. toJson
 * writes all six keys every time in that same order, handing each nested object to its adapter.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.MoshiAdapters;
import com.squareup.moshi.Moshi;
import unnamed.Strings;

/**
 * GeneratedJsonAdapter for {@link LinkMsgModel}.
 */
public final class LinkMsgModelJsonAdapter extends JsonAdapter<LinkMsgModel> {

  /**
   * Name table for selectName. Positions 0 appPkgParam, 1 h5Param, 2 linkType, 3 nativeParam, 4
   * quickAppParam and 5 sdkParam must line up with the case labels in fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<AppPkgParamLinkModel> nullableAppPkgParamLinkModelAdapter;

  private final JsonAdapter<H5ParamLinkModel> nullableH5ParamLinkModelAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<NativeParamLinkModel> nullableNativeParamLinkModelAdapter;

  private final JsonAdapter<QuickAppParamLinkModel> nullableQuickAppParamLinkModelAdapter;

  private final JsonAdapter<SdkParamLinkModel> nullableSdkParamLinkModelAdapter;

  public LinkMsgModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options
        .of("appPkgParam", "h5Param", "linkType", "nativeParam", "quickAppParam", "sdkParam");
    Intrinsics.checkNotNullExpressionValue(of,
        "of(\"appPkgParam\", \"h5Par…ickAppParam\", \"sdkParam\")");
    this.options = of;

    JsonAdapter<AppPkgParamLinkModel> adapter = MoshiAdapters.adapter(moshi,
        AppPkgParamLinkModel.class, "appPkgParam", "moshi.adapter(AppPkgPara…mptySet(), \"appPkgParam\")");
    this.nullableAppPkgParamLinkModelAdapter = adapter;

    JsonAdapter<H5ParamLinkModel> adapter2 = MoshiAdapters.adapter(moshi,
        H5ParamLinkModel.class, "h5Param", "moshi.adapter(H5ParamLin…a, emptySet(), \"h5Param\")");
    this.nullableH5ParamLinkModelAdapter = adapter2;

    JsonAdapter<Integer> adapter3 = MoshiAdapters.adapter(moshi,
        Integer.class, "linkType", "moshi.adapter(Int::class…  emptySet(), \"linkType\")");
    this.nullableIntAdapter = adapter3;

    JsonAdapter<NativeParamLinkModel> adapter4 = MoshiAdapters.adapter(moshi,
        NativeParamLinkModel.class, "nativeParam", "moshi.adapter(NativePara…mptySet(), \"nativeParam\")");
    this.nullableNativeParamLinkModelAdapter = adapter4;

    JsonAdapter<QuickAppParamLinkModel> adapter5 = MoshiAdapters.adapter(moshi,
        QuickAppParamLinkModel.class, "quickAppParam",
        "moshi.adapter(QuickAppPa…tySet(), \"quickAppParam\")");
    this.nullableQuickAppParamLinkModelAdapter = adapter5;

    JsonAdapter<SdkParamLinkModel> adapter6 = MoshiAdapters.adapter(moshi,
        SdkParamLinkModel.class, "sdkParam", "moshi.adapter(SdkParamLi…, emptySet(), \"sdkParam\")");
    this.nullableSdkParamLinkModelAdapter = adapter6;
  }

  @Override
  public LinkMsgModel fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // beginObject runs before the locals are declared, which is harmless because they touch no
    // reader state, but it must still precede the first hasNext call.
    reader.beginObject();
    AppPkgParamLinkModel appPkgParamLinkModel = null;
    H5ParamLinkModel h5ParamLinkModel = null;
    Integer num = null;
    NativeParamLinkModel nativeParamLinkModel = null;
    QuickAppParamLinkModel quickAppParamLinkModel = null;
    SdkParamLinkModel sdkParamLinkModel = null;
    // The six flags record presence, not value. A key given as JSON null still sets its flag, so
    // its setter runs with null, while an absent key never reaches its setter. Example:
    // {"linkType":2,"h5Param":null} calls setH5Param(null) and setLinkType(2) and nothing else.
    boolean appPkgParamSet = false;
    boolean h5ParamSet = false;
    boolean linkTypeSet = false;
    boolean nativeParamSet = false;
    boolean quickAppParamSet = false;
    boolean sdkParamSet = false;

    while (reader.hasNext()) {
      int select = reader.selectName(this.options);
      switch (select) {
        // -1 marks a name outside options. skipName and skipValue consume the name and its value,
        // and continue returns straight to the hasNext check, the same place break would lead.
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          appPkgParamLinkModel = this.nullableAppPkgParamLinkModelAdapter.fromJson(reader);
          appPkgParamSet = true;
          break;
        case 1:
          h5ParamLinkModel = this.nullableH5ParamLinkModelAdapter.fromJson(reader);
          h5ParamSet = true;
          break;
        case 2:
          // A duplicate key is decoded again and replaces the earlier local, so the last
          // occurrence wins.
          num = this.nullableIntAdapter.fromJson(reader);
          linkTypeSet = true;
          break;
        case 3:
          nativeParamLinkModel = this.nullableNativeParamLinkModelAdapter.fromJson(reader);
          nativeParamSet = true;
          break;
        case 4:
          quickAppParamLinkModel = this.nullableQuickAppParamLinkModelAdapter.fromJson(reader);
          quickAppParamSet = true;
          break;
        case 5:
          sdkParamLinkModel = this.nullableSdkParamLinkModelAdapter.fromJson(reader);
          sdkParamSet = true;
          break;
        default:
          break;
      }
    }
    reader.endObject();

    // The model is built only after endObject, so an exception from the reader or a nested adapter
    // propagates before any LinkMsgModel is created.
    LinkMsgModel result = new LinkMsgModel();
    if (appPkgParamSet) {
      result.setAppPkgParam(appPkgParamLinkModel);
    }
    if (h5ParamSet) {
      result.setH5Param(h5ParamLinkModel);
    }
    if (linkTypeSet) {
      result.setLinkType(num);
    }
    if (nativeParamSet) {
      result.setNativeParam(nativeParamLinkModel);
    }
    if (quickAppParamSet) {
      result.setQuickAppParam(quickAppParamLinkModel);
    }
    if (sdkParamSet) {
      result.setSdkParam(sdkParamLinkModel);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, LinkMsgModel value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null model raises NullPointerException with this message instead of writing JSON null, so
    // callers should wrap the adapter with nullSafe() when null values must be written.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("appPkgParam");
    this.nullableAppPkgParamLinkModelAdapter.toJson(writer, value.getAppPkgParam());
    writer.name("h5Param");
    this.nullableH5ParamLinkModelAdapter.toJson(writer, value.getH5Param());
    writer.name("linkType");
    this.nullableIntAdapter.toJson(writer, value.getLinkType());
    writer.name("nativeParam");
    this.nullableNativeParamLinkModelAdapter.toJson(writer, value.getNativeParam());
    writer.name("quickAppParam");
    this.nullableQuickAppParamLinkModelAdapter.toJson(writer, value.getQuickAppParam());
    writer.name("sdkParam");
    this.nullableSdkParamLinkModelAdapter.toJson(writer, value.getSdkParam());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 34 equals the number of characters in the label string.
    return Strings.buildString(34, "GeneratedJsonAdapter(LinkMsgModel)",
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
