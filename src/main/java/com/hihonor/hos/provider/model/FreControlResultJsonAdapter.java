/*
 * Moshi JsonAdapter that reads and writes FreControlResult as a JSON object with seven fields: six
 * strings plus a required boolean named trigger. The constructor prepares a name lookup table and
 * one adapter each for strings and booleans. fromJson walks the object once, matches each name
 * against the table, routes the value to the right adapter and then builds the result. toJson
 * writes all seven fields back in a fixed order.
 */
package com.hihonor.hos.provider.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterFactory;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import unnamed.JsonExceptions;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringFormats;

public final class FreControlResultJsonAdapter extends JsonAdapter<FreControlResult> {
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public FreControlResultJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The names are listed in the order selectName returns them as indices 0 to 6, so the
        // switch cases in fromJson depend on this order.
        JsonReader.Options opts = ((JsonReader.Options) null)
                .of("identifies", "trigger", "frequencyCtrlId", "frequencyCtrlFlag", "frequencyCtrlType", "uniqueId",
                "extra");
        Intrinsics.checkNotNullExpressionValue(opts, "of(\"identifies\", \"trigge\u2026pe\", \"uniqueId\", \"extra\")");
        options = opts;
        // One string adapter is shared by all six string fields, for both reading and writing.
        nullableStringAdapter = AdapterFactory.create(moshi, String.class, "identifies",
                "moshi.adapter(String::cl\u2026emptySet(), \"identifies\")");
        booleanAdapter = AdapterFactory.create(moshi, boolean.class, "trigger",
                "moshi.adapter(Boolean::c\u2026tySet(),\n      \"trigger\")");
    }

    @Override
    public FreControlResult fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Boolean trigger = null;
            String identifies = null;
            String frequencyCtrlId = null;
            String frequencyCtrlFlag = null;
            String frequencyCtrlType = null;
            String uniqueId = null;
            String extra = null;
            while (reader.hasNext()) {
                // Names not in the table give -1 and are skipped together with their values, so
                // unknown keys are ignored; a repeated known key overwrites the earlier value.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        identifies = nullableStringAdapter.fromJson(reader);
                        continue;
                    case 1:
                        // An explicit JSON null for trigger fails at once with an unexpected-null
                        // error rather than waiting for the missing-property check.
                        trigger = booleanAdapter.fromJson(reader);
                        if (trigger == null) {
                            JsonDataException exception = JsonExceptions.unexpectedNull("trigger", "trigger", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"trigger\"\u2026       \"trigger\", reader)");
                            throw exception;
                        }
                        continue;
                    case 2:
                        frequencyCtrlId = nullableStringAdapter.fromJson(reader);
                        continue;
                    case 3:
                        frequencyCtrlFlag = nullableStringAdapter.fromJson(reader);
                        continue;
                    case 4:
                        frequencyCtrlType = nullableStringAdapter.fromJson(reader);
                        continue;
                    case 5:
                        uniqueId = nullableStringAdapter.fromJson(reader);
                        continue;
                    case 6:
                        extra = nullableStringAdapter.fromJson(reader);
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // A missing trigger fails after the object is closed, while an absent string field
            // just stays null; for example {"trigger":true,"foo":1,"uniqueId":"u"} yields trigger
            // true, uniqueId "u", and the other five fields null.
            if (trigger == null) {
                JsonDataException exception = JsonExceptions.missingProperty("trigger", "trigger", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"trigger\", \"trigger\", reader)");
                throw exception;
            }
            FreControlResult result;
            return result = new FreControlResult(identifies, trigger, frequencyCtrlId, frequencyCtrlFlag, frequencyCtrlType, uniqueId, extra);
        } catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    /**
     * Writes every field name in a fixed order, each value through the same adapter used for
     * reading; a null result fails before anything is written.
     */
    @Override
    public void toJson(JsonWriter writer, FreControlResult result) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(result, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("identifies");
        nullableStringAdapter.toJson(writer, result.getIdentifies());
        writer.name("trigger");
        booleanAdapter.toJson(writer, Boolean.valueOf(result.getTrigger()));
        writer.name("frequencyCtrlId");
        nullableStringAdapter.toJson(writer, result.getFrequencyCtrlId());
        writer.name("frequencyCtrlFlag");
        nullableStringAdapter.toJson(writer, result.getFrequencyCtrlFlag());
        writer.name("frequencyCtrlType");
        nullableStringAdapter.toJson(writer, result.getFrequencyCtrlType());
        writer.name("uniqueId");
        nullableStringAdapter.toJson(writer, result.getUniqueId());
        writer.name("extra");
        nullableStringAdapter.toJson(writer, result.getExtra());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringFormats.build(38, "GeneratedJsonAdapter(FreControlResult)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    /**
     * An unchecked generic cast lets a checked exception leave a method that declares none; the
     * method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
