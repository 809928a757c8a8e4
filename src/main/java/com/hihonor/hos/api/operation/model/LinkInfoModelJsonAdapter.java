/*
 * Converts LinkInfoModel to and from a JSON object with one key, linkList, that holds an array of
 * LinkMsgModel objects. The constructor resolves the key table and the list adapter once. fromJson
 * discards unknown keys and applies linkList through the setter only when the key was seen, and
 * toJson writes the key every time.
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
import kotlin.collections.SetsKt;
import unnamed.Strings;
import com.squareup.moshi.Types;

/**
 * GeneratedJsonAdapter for {@link LinkInfoModel}.
 */
public final class LinkInfoModelJsonAdapter extends JsonAdapter<LinkInfoModel> {

  private final JsonReader.Options options;

  private final JsonAdapter<List<LinkMsgModel>> nullableListOfLinkMsgModelAdapter;

  public LinkInfoModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options db = JsonReader.Options.of("linkList");
    Intrinsics.checkNotNullExpressionValue(db, "of(\"linkList\")");
    this.options = db;

    // The parameterized List<LinkMsgModel> type makes Moshi pick a collection adapter whose
    // elements go through LinkMsgModel's adapter. The empty set means no qualifier annotations.
    JsonAdapter<List<LinkMsgModel>> adapter = moshi
        .adapter(Types.newParameterizedType(List.class, LinkMsgModel.class), SetsKt.emptySet(),
            "linkList");
    Intrinsics
        .checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…  emptySet(), \"linkList\")");
    this.nullableListOfLinkMsgModelAdapter = adapter;
  }

  @Override
  public LinkInfoModel fromJson(JsonReader jsonReader)
      throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    List<LinkMsgModel> list = null;
    // async becomes true once linkList has been read, even if its value was null. A repeated
    // linkList key overwrites list, so the last one wins.
    boolean async = false;

    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int i = jsonReader.selectName(this.options);
      if (i != -1) {
        if (i == 0) {
          list = this.nullableListOfLinkMsgModelAdapter.fromJson(jsonReader);
          async = true;
        }
      } else {
        // Both the unknown name and its value must be consumed, or the reader would not be
        // positioned at the next key.
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();

    LinkInfoModel result = new LinkInfoModel();
    if (async) {
      result.setLinkList(list);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, LinkInfoModel linkInfoModel)
      throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Objects.requireNonNull(linkInfoModel,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("linkList");
    this.nullableListOfLinkMsgModelAdapter.toJson(jsonWriter, linkInfoModel.getLinkList());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    return Strings.buildString(35, "GeneratedJsonAdapter(LinkInfoModel)",
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
