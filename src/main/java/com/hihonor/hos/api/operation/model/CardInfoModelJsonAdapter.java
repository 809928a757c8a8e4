/*
 * Maps CardInfoModel to and from a JSON object with five nested-object keys. The constructor
 * resolves one adapter per field type from the given Moshi and keeps it. fromJson hands each
 * recognised key to its adapter and records the result with a presence flag; only after the
 * closing brace does it fill a new model. toJson writes the five keys in a fixed order through the
 * same adapters. Nested objects are thus parsed and written by their own adapters, and this class
 * handles only the outer object.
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
 * <p>CardInfoModelJsonAdapter类</p>
 */
public final class CardInfoModelJsonAdapter extends JsonAdapter<CardInfoModel> 
    {

    /**
     * Key positions 0 to 4 are belongAppInfo, cardBaseInfo, cardMenuInfo, cardParam and
     * presentInfo, matching the switch cases in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<BelongAppInfoModel> nullableBelongAppInfoModelAdapter;

    private final JsonAdapter<CardBaseInfoModel> nullableCardBaseInfoModelAdapter;

    private final JsonAdapter<CardMenuInfoModel> nullableCardMenuInfoModelAdapter;

    private final JsonAdapter<CardParamModel> nullableCardParamModelAdapter;

    private final JsonAdapter<CardPresentInfoModel> nullableCardPresentInfoModelAdapter;

    public CardInfoModelJsonAdapter ( final Moshi moshi)
    {

           super();
          // Rejects a null Moshi before any adapter lookup.
          Intrinsics.checkNotNullParameter(moshi,"moshi");
          JsonReader.Options names = JsonReader.Options.of("belongAppInfo", "cardBaseInfo", "cardMenuInfo", "cardParam", "presentInfo");
          Intrinsics.checkNotNullExpressionValue(names,"of(\"belongAppInfo\", \"car\u2026ardParam\", \"presentInfo\")");
          this.options = names;
          // Resolved once per adapter instance, so nested types are looked up at construction
          // rather than on each read.
          this.nullableBelongAppInfoModelAdapter = MoshiAdapters.adapter(moshi, BelongAppInfoModel.class, "belongAppInfo",
                  "moshi.adapter(BelongAppI\u2026tySet(), \"belongAppInfo\")");
          this.nullableCardBaseInfoModelAdapter = MoshiAdapters.adapter(moshi, CardBaseInfoModel.class, "cardBaseInfo",
                  "moshi.adapter(CardBaseIn\u2026ptySet(), \"cardBaseInfo\")");
          this.nullableCardMenuInfoModelAdapter = MoshiAdapters.adapter(moshi, CardMenuInfoModel.class, "cardMenuInfo",
                  "moshi.adapter(CardMenuIn\u2026ptySet(), \"cardMenuInfo\")");
          this.nullableCardParamModelAdapter = MoshiAdapters.adapter(moshi, CardParamModel.class, "cardParam",
                  "moshi.adapter(CardParamM\u2026 emptySet(), \"cardParam\")");
          this.nullableCardPresentInfoModelAdapter = MoshiAdapters.adapter(moshi, CardPresentInfoModel.class, "presentInfo",
                  "moshi.adapter(CardPresen\u2026mptySet(), \"presentInfo\")");

    }

    @Override
    public CardInfoModel fromJson ( final JsonReader reader) throws java.io.IOException
    {

         Intrinsics.checkNotNullParameter(reader,"reader");
          // Throws unless the next token starts an object; a JSON null or an array here is an
          // error.
          reader.beginObject();
          // Presence flags separate an absent key, which leaves the field untouched, from a key
          // whose value parsed to null, which sets the field to null.
          boolean hasBelongAppInfo = false;
          boolean hasCardBaseInfo = false;
          boolean hasCardMenuInfo = false;
          boolean hasCardParam = false;
          boolean hasPresentInfo = false;
          BelongAppInfoModel belongAppInfoModel = null;
          CardBaseInfoModel cardBaseInfoModel = null;
          CardMenuInfoModel cardMenuInfoModel = null;
          CardParamModel cardParamModel = null;
          CardPresentInfoModel cardPresentInfoModel = null;
          while (reader.hasNext())
        {
          // Returns the key's position in options, or -1 for an unknown key, which is not
          // consumed.
          switch (reader.selectName(this.options))
            {
            // Unknown keys are dropped along with their whole value, nested objects included.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                // The nested adapter consumes the full value, so the loop resumes at the next key.
                // A repeated key overwrites the earlier value.
                BelongAppInfoModel parsedBelongAppInfo = this.nullableBelongAppInfoModelAdapter.fromJson(reader);
                hasBelongAppInfo = true;
                belongAppInfoModel = parsedBelongAppInfo;
                break;
            case 1:
                CardBaseInfoModel parsedCardBaseInfo = this.nullableCardBaseInfoModelAdapter.fromJson(reader);
                hasCardBaseInfo = true;
                cardBaseInfoModel = parsedCardBaseInfo;
                break;
            case 2:
                CardMenuInfoModel parsedCardMenuInfo = this.nullableCardMenuInfoModelAdapter.fromJson(reader);
                hasCardMenuInfo = true;
                cardMenuInfoModel = parsedCardMenuInfo;
                break;
            case 3:
                CardParamModel parsedCardParam = this.nullableCardParamModelAdapter.fromJson(reader);
                hasCardParam = true;
                cardParamModel = parsedCardParam;
                break;
            case 4:
                CardPresentInfoModel parsedPresentInfo = this.nullableCardPresentInfoModelAdapter.fromJson(reader);
                hasPresentInfo = true;
                cardPresentInfoModel = parsedPresentInfo;
                break;
            }
        }
        reader.endObject();
          CardInfoModel cardInfoModel = new CardInfoModel();
          // Example: input {"cardParam":{...}} sets only cardParam, and the other four fields stay
          // null as the model declares them.
          if (hasBelongAppInfo)
            {
                cardInfoModel.setBelongAppInfo(belongAppInfoModel);
            }
            if (hasCardBaseInfo)
            {
                cardInfoModel.setCardBaseInfo(cardBaseInfoModel);
            }
            if (hasCardMenuInfo)
            {
                cardInfoModel.setCardMenuInfo(cardMenuInfoModel);
            }
            if (hasCardParam)
            {
                cardInfoModel.setCardParam(cardParamModel);
            }
            if (hasPresentInfo)
            {
                cardInfoModel.setPresentInfo(cardPresentInfoModel);
            }
            return cardInfoModel;
    }

    @Override
    public void toJson ( final JsonWriter writer, final CardInfoModel cardInfoModel) throws java.io.IOException
    {

          Intrinsics.checkNotNullParameter(writer,"writer");
         // A null model throws NullPointerException with this message instead of producing JSON
         // null.
         Objects.requireNonNull(cardInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
          // All five keys are written every time, in this order, and null values are passed to the
          // nested adapters as they are.
          writer.name("belongAppInfo");
          this.nullableBelongAppInfoModelAdapter.toJson(writer, cardInfoModel.getBelongAppInfo());
          writer.name("cardBaseInfo");
          this.nullableCardBaseInfoModelAdapter.toJson(writer, cardInfoModel.getCardBaseInfo());
          writer.name("cardMenuInfo");
          this.nullableCardMenuInfoModelAdapter.toJson(writer, cardInfoModel.getCardMenuInfo());
          writer.name("cardParam");
          this.nullableCardParamModelAdapter.toJson(writer, cardInfoModel.getCardParam());
          writer.name("presentInfo");
          this.nullableCardPresentInfoModelAdapter.toJson(writer, cardInfoModel.getPresentInfo());
          writer.endObject();
    }

    @Override
    public String toString ()
    {

         // 35 is the text length: 21 characters of GeneratedJsonAdapter( plus 13 of CardInfoModel
         // plus the closing parenthesis.
         return StringBuilders.build(35, "GeneratedJsonAdapter(CardInfoModel)",
                 "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
