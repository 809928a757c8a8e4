/*
 * Reads and writes CardBaseInfoModel as a flat JSON object with seven string keys. One string
 * adapter, taken from the given Moshi, serves every field, so all keys get the same string
 * handling. fromJson collects values in locals, each with a presence flag, and applies them to a
 * new model after the object closes. toJson writes all seven keys in a fixed order. The key order
 * in the options table must match the case numbers in fromJson.
 */
package com.hihonor.hos.api.operation.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.MoshiAdapters;
import com.squareup.moshi.Moshi;
import unnamed.StringBuilders;

/**
 * <p>CardBaseInfoModelJsonAdapter类</p>
 */
public final class CardBaseInfoModelJsonAdapter extends JsonAdapter<CardBaseInfoModel> 
    {

    /**
     * Indices 0 to 6 follow the order cardId, cardSize, cardUid, pState, previewType, serviceId,
     * serviceUid, and the switch cases below rely on that order.
     */
    private final JsonReader.Options options;

    /**
     * Shared by all seven fields because they all have the same type. It is requested under the
     * cardId label but serves every key.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public CardBaseInfoModelJsonAdapter ( final Moshi moshi)
    {

           super();
          Intrinsics.checkNotNullParameter(moshi,"moshi");
          JsonReader.Options names = JsonReader.Options.of("cardId", "cardSize", "cardUid", "pState", "previewType", "serviceId", "serviceUid");
          Intrinsics.checkNotNullExpressionValue(names,"of(\"cardId\", \"cardSize\",\u2026serviceId\", \"serviceUid\")");
          this.options = names;
          this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "cardId",
                  "moshi.adapter(String::cl\u2026    emptySet(), \"cardId\")");

    }

    @Override
    public CardBaseInfoModel fromJson ( final JsonReader reader) throws java.io.IOException
    {

         // Throws before touching the stream if reader is null.
         Intrinsics.checkNotNullParameter(reader,"reader");
          // The reader must be at the start of an object. beginObject throws otherwise, for
          // example on a JSON array or a JSON null.
          reader.beginObject();
          boolean hasPreviewType = false;
          boolean hasCardId = false;
          boolean hasServiceUid = false;
          boolean hasCardSize = false;
          boolean hasPState = false;
          boolean hasCardUid = false;
          boolean hasServiceId = false;
          // Locals stay null until their key is read. The has-flags tell an absent key apart from
          // an explicit JSON null.
          String cardId = null;
          String cardSize = null;
          String cardUid = null;
          String pState = null;
          String previewType = null;
          String serviceId = null;
          String serviceUid = null;
          while (reader.hasNext())
        {
          // Case numbers are positions in options. -1 means a name outside the table, left
          // unconsumed for skipName.
          switch (reader.selectName(this.options))
            {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                // Example: {"cardId":"c1","cardId":null} passes here twice, so cardId ends up
                // null, hasCardId is true, and setCardId(null) is called.
                String parsedCardId = this.nullableStringAdapter.fromJson(reader);
                hasCardId = true;
                cardId = parsedCardId;
                break;
            case 1:
                String parsedCardSize = this.nullableStringAdapter.fromJson(reader);
                hasCardSize = true;
                cardSize = parsedCardSize;
                break;
            case 2:
                String parsedCardUid = this.nullableStringAdapter.fromJson(reader);
                hasCardUid = true;
                cardUid = parsedCardUid;
                break;
            case 3:
                String parsedPState = this.nullableStringAdapter.fromJson(reader);
                hasPState = true;
                pState = parsedPState;
                break;
            case 4:
                String parsedPreviewType = this.nullableStringAdapter.fromJson(reader);
                hasPreviewType = true;
                previewType = parsedPreviewType;
                break;
            case 5:
                String parsedServiceId = this.nullableStringAdapter.fromJson(reader);
                hasServiceId = true;
                serviceId = parsedServiceId;
                break;
            case 6:
                String parsedServiceUid = this.nullableStringAdapter.fromJson(reader);
                hasServiceUid = true;
                serviceUid = parsedServiceUid;
                break;
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
          CardBaseInfoModel CardBaseInfoModel = new CardBaseInfoModel();
          // Only keys seen in the input reach a setter; a missing key leaves that field at the
          // model's initial null.
          if (hasCardId)
            {
                CardBaseInfoModel.setCardId(cardId);
            }
            if (hasCardSize)
            {
                CardBaseInfoModel.setCardSize(cardSize);
            }
            if (hasCardUid)
            {
                CardBaseInfoModel.setCardUid(cardUid);
            }
            if (hasPState)
            {
                CardBaseInfoModel.setPState(pState);
            }
            if (hasPreviewType)
            {
                CardBaseInfoModel.setPreviewType(previewType);
            }
            if (hasServiceId)
            {
                CardBaseInfoModel.setServiceId(serviceId);
            }
            if (hasServiceUid)
            {
                CardBaseInfoModel.setServiceUid(serviceUid);
            }
            return CardBaseInfoModel;
    }

    @Override
    public void toJson ( final JsonWriter writer, final CardBaseInfoModel CardBaseInfoModel) throws java.io.IOException
    {

          Intrinsics.checkNotNullParameter(writer,"writer");
          // A null model throws NullPointerException with this message rather than being written
          // as JSON null.
          Objects.requireNonNull(CardBaseInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
          writer.beginObject();
          // Every key is written on each call, in this order, whether or not it was present when
          // read.
          writer.name("cardId");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getCardId());
          writer.name("cardSize");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getCardSize());
          writer.name("cardUid");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getCardUid());
          writer.name("pState");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getPState());
          writer.name("previewType");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getPreviewType());
          writer.name("serviceId");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getServiceId());
          writer.name("serviceUid");
          this.nullableStringAdapter.toJson(writer, CardBaseInfoModel.getServiceUid());
          writer.endObject();
    }

    @Override
    public String toString ()
    {

        // 39 is the length of the text: 21 characters of GeneratedJsonAdapter( plus 17 of
        // CardBaseInfoModel plus the closing parenthesis.
        return StringBuilders.build(39, "GeneratedJsonAdapter(CardBaseInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
