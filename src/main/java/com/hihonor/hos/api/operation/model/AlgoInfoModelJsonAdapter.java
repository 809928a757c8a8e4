/*
 * Converts AlgoInfoModel to and from a JSON object with the keys algoId and algoTraceId, using one
 * shared string adapter for both values. The constructor builds the key table and that adapter
 * once. fromJson walks the object, matches each key by its position in the table and builds the
 * model only at the end, while toJson writes both keys in a fixed order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.NullableAdapters;
import unnamed.StringBuilders;

/**
 * GeneratedJsonAdapter for {@link AlgoInfoModel}
 */
public final class AlgoInfoModelJsonAdapter extends JsonAdapter<AlgoInfoModel>
{
    /**
     * Key table for selectName: position 0 is algoId and 1 is algoTraceId, and the branches in
     * fromJson depend on exactly this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    @Override
    public String toString()
    {
        // 35 is the character count of the name literal: 20 for GeneratedJsonAdapter, 13 for
        // AlgoInfoModel and 2 for the parentheses.
        String description = StringBuilders.buildString(35, "GeneratedJsonAdapter(AlgoInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return description;
    }

    @Override
    public AlgoInfoModel fromJson(JsonReader reader) throws IOException
    {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        boolean algoIdSet = false;
        boolean algoTraceIdSet = false;
        String algoId = null;
        String algoTraceId = null;
        while (reader.hasNext())
        {
            int it = reader.selectName(options);
            // Unknown keys are skipped with their values, so a payload with extra fields still
            // parses.
            if (it == -1)
            {
                reader.skipName();
                reader.skipValue();
            }
            else if (it != 0)
            {
                // Reached only for indices other than 0 and -1; with two options that can only be
                // 1, the algoTraceId key.
                if (it == 1)
                {
                    String parsedAlgoTraceId = nullableStringAdapter.fromJson(reader);
                    algoTraceId = parsedAlgoTraceId;
                    algoTraceIdSet = true;
                }
            }
            else
            {
                // If the key repeats, the later value overwrites the earlier one; whatever the
                // adapter returns, null included, counts as set.
                String parsedAlgoId = nullableStringAdapter.fromJson(reader);
                algoId = parsedAlgoId;
                algoIdSet = true;
            }
        }
        reader.endObject();
        AlgoInfoModel algoInfoModel = new AlgoInfoModel();
        // Setters run only for keys that appeared, so an absent key leaves the model's default in
        // place.
        if (algoIdSet)
            algoInfoModel.setAlgoId(algoId);
        if (algoTraceIdSet)
            algoInfoModel.setAlgoTraceId(algoTraceId);
        return algoInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, AlgoInfoModel value_) throws IOException
    {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("algoId");
        nullableStringAdapter.toJson(writer, value_.getAlgoId());
        writer.name("algoTraceId");
        nullableStringAdapter.toJson(writer, value_.getAlgoTraceId());
        writer.endObject();
    }

    public AlgoInfoModelJsonAdapter(Moshi moshi)
    {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"algoId", "algoTraceId"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"algoId\", \"algoTraceId\")");
        options = of;
        JsonAdapter<String> adapter = NullableAdapters.adapter(moshi, String.class, "algoId",
                "moshi.adapter(String::cl\u2026    emptySet(), \"algoId\")");
        nullableStringAdapter = adapter;
    }
}
