/*
 * Converts LinkInfoForAGModel to and from a JSON object with one key, linkList, whose value is
 * decoded as a list of LinkMsgModel by an adapter resolved once in the constructor. fromJson skips
 * every other key and calls setLinkList only when linkList was present. toJson always writes the
 * linkList key.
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
 * GeneratedJsonAdapter for {@link LinkInfoForAGModel}.
 */
public final class LinkInfoForAGModelJsonAdapter extends JsonAdapter<LinkInfoForAGModel> {

  private final JsonReader.Options options;

  private final JsonAdapter<List<LinkMsgModel>> nullableListOfLinkMsgModelAdapter;

  public LinkInfoForAGModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("linkList");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"linkList\")");
    this.options = of;

    // Building List<LinkMsgModel> as a parameterized type lets Moshi decode each array element
    // with LinkMsgModel's own adapter.
    JsonAdapter<List<LinkMsgModel>> adapter = moshi
        .adapter(Types.newParameterizedType(List.class, LinkMsgModel.class), SetsKt.emptySet(),
            "linkList");
    Intrinsics
        .checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…  emptySet(), \"linkList\")");
    this.nullableListOfLinkMsgModelAdapter = adapter;
  }

  @Override
  public LinkInfoForAGModel fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    List<LinkMsgModel> list = null;
    // async records whether linkList appeared, so {"linkList": null} calls setLinkList(null) while
    // {} never calls the setter.
    boolean async = false;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int i = jsonReader.selectName(this.options);
      // Index 0 is the only entry in options, and any other name returns -1 and is skipped with
      // its value. For example, {"other":[1],"linkList":[]} keeps only the empty list.
      if (i != -1) {
        if (i == 0) {
          list = this.nullableListOfLinkMsgModelAdapter.fromJson(jsonReader);
          async = true;
        }
      } else {
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();

    LinkInfoForAGModel result = new LinkInfoForAGModel();
    if (async) {
      result.setLinkList(list);
    }
    return result;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, LinkInfoForAGModel linkInfoForAGModel)
      throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // Passing a null model throws NullPointerException before anything is written.
    Objects.requireNonNull(linkInfoForAGModel,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("linkList");
    this.nullableListOfLinkMsgModelAdapter.toJson(jsonWriter, linkInfoForAGModel.getLinkList());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    return Strings.buildString(40, "GeneratedJsonAdapter(LinkInfoForAGModel)",
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
