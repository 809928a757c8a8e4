/*
 * Converts BusinessInfoModel to and from a JSON object with the keys adInfo, algoInfo,
 * deliverType, promoteTarget and shieldList. The constructor builds the name table and resolves
 * one delegate adapter per field type from the given Moshi. fromJson and toJson then hand each
 * value to the matching delegate, so nested objects are read and written by their own adapters.
 * Reading keeps values in locals, with a presence flag per key, and applies them to a fresh model
 * only after the whole object is consumed. shieldList goes through the adapter for Object, so it
 * comes back in whatever generic form that adapter produces.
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
 * <p>BusinessInfoModelJsonAdapter类</p>
 */
public final class BusinessInfoModelJsonAdapter extends JsonAdapter<BusinessInfoModel> 
    {

    /**
     * Key table for selectName. The position of each name is its case number in fromJson, so
     * adding a key means appending it here and adding a case with the same index.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<AdInfoModel> nullableAdInfoModelAdapter;

    private final JsonAdapter<AlgoInfoModel> nullableAlgoInfoModelAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Reads shieldList as an untyped value to match the model's Object field.
     */
    private final JsonAdapter<Object> nullableAnyAdapter;

    public BusinessInfoModelJsonAdapter ( final Moshi moshi)
    {

           super();
          // Fails fast with Kotlin's null-parameter exception when no Moshi is given, before any
          // adapter is looked up.
          Intrinsics.checkNotNullParameter(moshi,"moshi");
          JsonReader.Options names = JsonReader.Options.of("adInfo", "algoInfo", "deliverType", "promoteTarget", "shieldList");
          Intrinsics.checkNotNullExpressionValue(names,"of(\"adInfo\", \"algoInfo\",\u2026oteTarget\", \"shieldList\")");
          this.options = names;
          // Each delegate is resolved once here and kept in a final field, so every later read or
          // write reuses it.
          this.nullableAdInfoModelAdapter = MoshiAdapters.adapter(moshi, AdInfoModel.class, "adInfo",
                  "moshi.adapter(AdInfoMode\u2026va, emptySet(), \"adInfo\")");
          this.nullableAlgoInfoModelAdapter = MoshiAdapters.adapter(moshi, AlgoInfoModel.class, "algoInfo",
                  "moshi.adapter(AlgoInfoMo\u2026, emptySet(), \"algoInfo\")");
          this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "deliverType",
                  "moshi.adapter(String::cl\u2026mptySet(), \"deliverType\")");
          this.nullableIntAdapter = MoshiAdapters.adapter(moshi, Integer.class, "promoteTarget",
                  "moshi.adapter(Int::class\u2026tySet(), \"promoteTarget\")");
          this.nullableAnyAdapter = MoshiAdapters.adapter(moshi, Object.class, "shieldList",
                  "moshi.adapter(Any::class\u2026et(),\n      \"shieldList\")");

    }

    @Override
    public BusinessInfoModel fromJson ( final JsonReader reader) throws java.io.IOException
    {

          Intrinsics.checkNotNullParameter(reader,"reader");
        // Values wait in locals until the object ends. A null local looks the same as a JSON null,
        // which is why separate has-flags track whether each key was seen.
        AdInfoModel adInfoModel = null;
        AlgoInfoModel algoInfoModel = null;
        String deliverType = null;
        Integer promoteTarget = null;
        Object shieldList = null;
        boolean hasShieldList = false;
        reader.beginObject();
        boolean hasAdInfo = false;
        boolean hasPromoteTarget = false;
        boolean hasDeliverType = false;
        boolean hasAlgoInfo = false;
          while (reader.hasNext())
        {
          // selectName returns the key's index in options, or -1 for a key not in the table. In
          // the -1 case the name is not consumed.
          switch (reader.selectName(this.options))
            {
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields in the input do not stop parsing.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                AdInfoModel parsedAdInfo = this.nullableAdInfoModelAdapter.fromJson(reader);
                // The flag is set even when the value was JSON null, so an explicit null still
                // overwrites the model's field. If a key appears twice, the last value wins.
                hasAdInfo = true;
                adInfoModel = parsedAdInfo;
                break;
            case 1:
                AlgoInfoModel parsedAlgoInfo = this.nullableAlgoInfoModelAdapter.fromJson(reader);
                hasAlgoInfo = true;
                algoInfoModel = parsedAlgoInfo;
                break;
            case 2:
                String parsedDeliverType = this.nullableStringAdapter.fromJson(reader);
                hasDeliverType = true;
                deliverType = parsedDeliverType;
                break;
            case 3:
                Integer parsedPromoteTarget = this.nullableIntAdapter.fromJson(reader);
                hasPromoteTarget = true;
                promoteTarget = parsedPromoteTarget;
                break;
            case 4:
                shieldList = this.nullableAnyAdapter.fromJson(reader);
                hasShieldList = true;
                break;
            }
        }
        reader.endObject();
        // The model is built only after endObject succeeds, so a truncated or malformed object
        // throws before any model is returned.
        BusinessInfoModel businessInfoModel = new BusinessInfoModel();
        // Setters run only for keys that were seen. For input {"deliverType":"x"} only
        // setDeliverType is called, and the other four fields keep what the no-arg constructor
        // left.
        if (hasAdInfo)
            {
                businessInfoModel.setAdInfo(adInfoModel);
            }
            if (hasAlgoInfo)
            {
                businessInfoModel.setAlgoInfo(algoInfoModel);
            }
            if (hasDeliverType)
            {
                businessInfoModel.setDeliverType(deliverType);
            }
            if (hasPromoteTarget)
            {
                businessInfoModel.setPromoteTarget(promoteTarget);
            }
            if (hasShieldList)
            {
                businessInfoModel.setShieldList(shieldList);
            }
            return businessInfoModel;

    }

    @Override
    public void toJson ( final JsonWriter writer, final BusinessInfoModel bussinessInfoModel) throws java.io.IOException
    {

          Intrinsics.checkNotNullParameter(writer,"writer");
         // A null model throws NullPointerException with this message; callers that must write
         // null need this adapter's nullSafe wrapper.
         Objects.requireNonNull(bussinessInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
          writer.beginObject();
          // All five names are written in this fixed order on every call, whatever order they were
          // read in. Null field values are passed to the delegates as they are.
          writer.name("adInfo");
          this.nullableAdInfoModelAdapter.toJson(writer, bussinessInfoModel.getAdInfo());
          writer.name("algoInfo");
          this.nullableAlgoInfoModelAdapter.toJson(writer, bussinessInfoModel.getAlgoInfo());
          writer.name("deliverType");
          this.nullableStringAdapter.toJson(writer, bussinessInfoModel.getDeliverType());
          writer.name("promoteTarget");
          this.nullableIntAdapter.toJson(writer, bussinessInfoModel.getPromoteTarget());
          writer.name("shieldList");
          this.nullableAnyAdapter.toJson(writer, bussinessInfoModel.getShieldList());
          writer.endObject();
    }

    @Override
    public String toString ()
    {

          // The first argument, 39, equals the length of the text: 21 characters for
          // GeneratedJsonAdapter( plus 17 for BusinessInfoModel plus 1 for the closing
          // parenthesis.
          return StringBuilders.build(39, "GeneratedJsonAdapter(BusinessInfoModel)",
                  "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
