/*
 * Converts AdInfoModel to and from a JSON object with Moshi's streaming API, using one shared
 * String delegate for all eleven fields. The constructor fixes the key order in an options table.
 * toJson writes every key in that order. fromJson maps each incoming name to its index, skips
 * unknown names, and applies a value only if its key appeared.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;

public final class AdInfoModelJsonAdapter extends JsonAdapter<AdInfoModel> {
  /**
   * Positions 0 to 10 must line up with the case labels in fromJson. Adding or reordering a name
   * means renumbering the cases after it.
   */
  private final JsonReader.Options options;

  /**
   * Every field is a String, so this one delegate serves all reads and writes.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public AdInfoModelJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The indexes follow this order; for example, adp is 4, storeChannel is 9 and subChannel is
    // 10.
    JsonReader.Options readerOptions = JsonReader.Options.of("adId", "adRequestId", "adType", "adUnitId", "adp", "channelInfo", "extraJson", "impId", "mediaId", "storeChannel", "subChannel");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"adId\", \"adRequestId\"\u2026nel\",\n      \"subChannel\")");
    this.options = readerOptions;
    JsonAdapter adapter = MoshiAdapters.adapterOf(moshi, String.class, "adId", "moshi.adapter(String::cl\u2026      emptySet(), \"adId\")");
    this.nullableStringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, AdInfoModel value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null model cannot be written directly, since there is no object to take getter values
    // from.
    if(value_ == (AdInfoModel)null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // All eleven keys are emitted in options order, and null field values are still passed to
      // the delegate rather than omitted.
      writer.beginObject();
      writer.name("adId");
      this.nullableStringAdapter.toJson(writer, value_.getAdId());
      writer.name("adRequestId");
      this.nullableStringAdapter.toJson(writer, value_.getAdRequestId());
      writer.name("adType");
      this.nullableStringAdapter.toJson(writer, value_.getAdType());
      writer.name("adUnitId");
      this.nullableStringAdapter.toJson(writer, value_.getAdUnitId());
      writer.name("adp");
      this.nullableStringAdapter.toJson(writer, value_.getAdp());
      writer.name("channelInfo");
      this.nullableStringAdapter.toJson(writer, value_.getChannelInfo());
      writer.name("extraJson");
      this.nullableStringAdapter.toJson(writer, value_.getExtraJson());
      writer.name("impId");
      this.nullableStringAdapter.toJson(writer, value_.getImpId());
      writer.name("mediaId");
      this.nullableStringAdapter.toJson(writer, value_.getMediaId());
      writer.name("storeChannel");
      this.nullableStringAdapter.toJson(writer, value_.getStoreChannel());
      writer.name("subChannel");
      this.nullableStringAdapter.toJson(writer, value_.getSubChannel());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // 33 is 20 characters of prefix plus 13 for "(AdInfoModel)", the exact length of the result.
    byte capacity = 33;
    builder.ensureCapacity(capacity);
    builder.append("GeneratedJsonAdapter");
    builder.append("(AdInfoModel)");
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public AdInfoModel fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // Input must be an object. Each field gets a presence flag, because a value read as null
    // cannot by itself show that the key was there.
    reader.beginObject();
    boolean adIdHasNext = false;
    String adId = null;
    boolean adRequestIdHasNext = false;
    String adRequestId = null;
    boolean adTypeHasNext = false;
    String adType = null;
    boolean adUnitIdHasNext = false;
    String adUnitId = null;
    boolean adpHasNext = false;
    String adp = null;
    boolean channelInfoHasNext = false;
    String channelInfo = null;
    boolean extraJsonHasNext = false;
    String extraJson = null;
    boolean impIdHasNext = false;
    String impId = null;
    boolean mediaIdHasNext = false;
    String mediaId = null;
    boolean storeChannelHasNext = false;
    String storeChannel = null;
    boolean subChannelHasNext = false;
    String subChannel = null;
    // Reads names until the object ends. If a key repeats, the last occurrence wins.
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
      // For any unlisted name, both the name and its full value, nested or not, are skipped so the
      // next iteration starts at a key.
      case -1:
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        adId = (String)this.nullableStringAdapter.fromJson(reader);
        adIdHasNext = true;
        break;
      case 1:
        adRequestId = (String)this.nullableStringAdapter.fromJson(reader);
        adRequestIdHasNext = true;
        break;
      case 2:
        adType = (String)this.nullableStringAdapter.fromJson(reader);
        adTypeHasNext = true;
        break;
      case 3:
        adUnitId = (String)this.nullableStringAdapter.fromJson(reader);
        adUnitIdHasNext = true;
        break;
      case 4:
        adp = (String)this.nullableStringAdapter.fromJson(reader);
        adpHasNext = true;
        break;
      case 5:
        channelInfo = (String)this.nullableStringAdapter.fromJson(reader);
        channelInfoHasNext = true;
        break;
      case 6:
        extraJson = (String)this.nullableStringAdapter.fromJson(reader);
        extraJsonHasNext = true;
        break;
      case 7:
        impId = (String)this.nullableStringAdapter.fromJson(reader);
        impIdHasNext = true;
        break;
      case 8:
        mediaId = (String)this.nullableStringAdapter.fromJson(reader);
        mediaIdHasNext = true;
        break;
      case 9:
        storeChannel = (String)this.nullableStringAdapter.fromJson(reader);
        storeChannelHasNext = true;
        break;
      case 10:
        subChannel = (String)this.nullableStringAdapter.fromJson(reader);
        subChannelHasNext = true;
      }
    }
    // Consumes the closing brace so the caller's reader is left just after this object.
    reader.endObject();
    // Only fields whose keys appeared are set. For {"adType":"banner","extra":true}, index 2 sets
    // the adType flag, "extra" gives -1 and is skipped, so only setAdType("banner") runs and the
    // other ten fields remain null.
    AdInfoModel model = new AdInfoModel();
    if(adIdHasNext) {
      model.setAdId(adId);
    }

    if(adRequestIdHasNext) {
      model.setAdRequestId(adRequestId);
    }

    if(adTypeHasNext) {
      model.setAdType(adType);
    }

    if(adUnitIdHasNext) {
      model.setAdUnitId(adUnitId);
    }

    if(adpHasNext) {
      model.setAdp(adp);
    }

    if(channelInfoHasNext) {
      model.setChannelInfo(channelInfo);
    }

    if(extraJsonHasNext) {
      model.setExtraJson(extraJson);
    }

    if(impIdHasNext) {
      model.setImpId(impId);
    }

    if(mediaIdHasNext) {
      model.setMediaId(mediaId);
    }

    if(storeChannelHasNext) {
      model.setStoreChannel(storeChannel);
    }

    if(subChannelHasNext) {
      model.setSubChannel(subChannel);
    }

    return model;
  }
}
