/*
 * Converts LaunchInfoModel to and from JSON objects with the keys extBizInfo,
 * frequencyCtrlInfoList, positionInfo and reportInfo. The constructor resolves one adapter per
 * distinct field type, so the two Object fields share a single adapter. fromJson collects values
 * into locals, tracks which keys appeared and applies them through setters after the object
 * closes. toJson writes all four keys in the same order as the key table.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.MoshiAdapters;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.Strings;
import com.squareup.moshi.Types;

/**
 * GeneratedJsonAdapter for {@link LaunchInfoModel}.
 */
public final class LaunchInfoModelJsonAdapter extends JsonAdapter<LaunchInfoModel> {

  /**
   * Index order (0 extBizInfo, 1 frequencyCtrlInfoList, 2 positionInfo, 3 reportInfo) is what the
   * if-chain in fromJson compares against.
   */
  private final JsonReader.Options options;

  /**
   * Serves both extBizInfo and reportInfo, since both are typed Object.
   */
  private final JsonAdapter<Object> nullableAnyAdapter;

  private final JsonAdapter<List<FrequencyCtrlInfoModel>> nullableListOfFrequencyCtrlInfoModelAdapter;

  private final JsonAdapter<PositionInfoModel> nullablePositionInfoModelAdapter;

  public LaunchInfoModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options
        .of("extBizInfo", "frequencyCtrlInfoList", "positionInfo", "reportInfo");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"extBizInfo\",\n      \"…itionInfo\", \"reportInfo\")");
    this.options = of;

    JsonAdapter<Object> adapter = MoshiAdapters.adapter(moshi, Object.class, "extBizInfo",
        "moshi.adapter(Any::class…et(),\n      \"extBizInfo\")");
    this.nullableAnyAdapter = adapter;

    // A parameterized List<FrequencyCtrlInfoModel> type lets Moshi build a list adapter that
    // decodes each element with that element type's adapter, whereas List.class alone would lose
    // the element type. The empty set means no qualifier annotations, and the last argument names
    // the field in Moshi's error messages.
    JsonAdapter<List<FrequencyCtrlInfoModel>> listAdapter = moshi
        .adapter(Types.newParameterizedType(List.class, FrequencyCtrlInfoModel.class),
            SetsKt.emptySet(), "frequencyCtrlInfoList");
    Intrinsics
        .checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newP… \"frequencyCtrlInfoList\")");
    this.nullableListOfFrequencyCtrlInfoModelAdapter = listAdapter;

    JsonAdapter<PositionInfoModel> pAdapter = MoshiAdapters.adapter(moshi, PositionInfoModel.class,
        "positionInfo", "moshi.adapter(PositionIn…ptySet(), \"positionInfo\")");
    this.nullablePositionInfoModelAdapter = pAdapter;
  }

  @Override
  public LaunchInfoModel fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Object obj = null;
    List<FrequencyCtrlInfoModel> list = null;
    PositionInfoModel positionInfo = null;
    Object obj2 = null;
    // The flags call a setter only for keys present in the input, including keys whose value is
    // JSON null. Because every LaunchInfoModel field already starts null, an absent key and an
    // explicit null give the same result here.
    boolean extBizInfoSet = false;
    boolean frequencyCtrlInfoListSet = false;
    boolean positionInfoSet = false;
    boolean reportInfoSet = false;
    reader.beginObject();
    while (reader.hasNext()) {
      int i = reader.selectName(options);
      // -1 is an unknown name. skipName and skipValue discard the whole entry, so the next hasNext
      // call starts at the following key.
      if (i != -1) {
        if (i == 0) {
          obj = this.nullableAnyAdapter.fromJson(reader);
          extBizInfoSet = true;
        } else if (i == 1) {
          list = this.nullableListOfFrequencyCtrlInfoModelAdapter.fromJson(reader);
          frequencyCtrlInfoListSet = true;
        } else if (i == 2) {
          positionInfo = this.nullablePositionInfoModelAdapter.fromJson(reader);
          positionInfoSet = true;
        } else if (i == 3) {
          obj2 = this.nullableAnyAdapter.fromJson(reader);
          reportInfoSet = true;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();

    LaunchInfoModel result = new LaunchInfoModel();
    if (extBizInfoSet) {
      result.setExtBizInfo(obj);
    }
    if (frequencyCtrlInfoListSet) {
      result.setFrequencyCtrlInfoList(list);
    }
    if (positionInfoSet) {
      result.setPositionInfo(positionInfo);
    }
    if (reportInfoSet) {
      result.setReportInfo(obj2);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, LaunchInfoModel value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null model is rejected with NullPointerException, and the message points to nullSafe() for
    // callers that need to write null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("extBizInfo");
    this.nullableAnyAdapter.toJson(writer, value.getExtBizInfo());
    writer.name("frequencyCtrlInfoList");
    this.nullableListOfFrequencyCtrlInfoModelAdapter.toJson(writer, value.getFrequencyCtrlInfoList());
    writer.name("positionInfo");
    this.nullablePositionInfoModelAdapter.toJson(writer, value.getPositionInfo());
    writer.name("reportInfo");
    this.nullableAnyAdapter.toJson(writer, value.getReportInfo());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 37 matches the character count of the label text.
    return Strings.buildString(37, "GeneratedJsonAdapter(LaunchInfoModel)",
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
