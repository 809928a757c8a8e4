/*
 * Converts between a JSON object with the members "key" and "status" and a SwitchData, and treats
 * both as required non-null strings. The constructor builds the name options and the String
 * adapter once, and every toJson and fromJson call reuses them. toJson writes the two members in a
 * fixed order. fromJson accepts them in any order and skips unknown names, and it builds a
 * SwitchData only after the whole object has been read and both values are known. Read failures go
 * out through rethrow unchanged rather than wrapped.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterLookup;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.ToStringFormatter;
import com.squareup.moshi.internal.Util;

public final class SwitchDataJsonAdapter extends JsonAdapter<SwitchData> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public SwitchDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The list order sets the indexes fromJson checks: 0 is "key" and 1 is "status", so
        // reordering this list would swap the fields.
        JsonReader.Options of = JsonReader.Options.of("key", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"key\", \"status\")");
        this.options = of;
        // One String adapter serves both members; the "key" argument is only the name passed to
        // the lookup.
        this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "key",
                "moshi.adapter(String::cl… emptySet(),\n      \"key\")");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SwitchData switchData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null SwitchData is rejected here with a NullPointerException instead of being written
        // as JSON null.
        Objects.requireNonNull(switchData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("key");
        this.stringAdapter.toJson(jsonWriter, switchData.getKey());
        jsonWriter.name("status");
        this.stringAdapter.toJson(jsonWriter, switchData.getStatus());
        jsonWriter.endObject();
    }

    @Override
    public SwitchData fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String key = null;
            String status = null;
            while (jsonReader.hasNext()) {
                // selectName returns the index of the matched name in options, or -1 when the name
                // is not listed; for a repeated name the later value overwrites the earlier one.
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            status = this.stringAdapter.fromJson(jsonReader);
                            // An explicit JSON null for "status" fails at once rather than being
                            // treated as absent.
                            if (status == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",…        \"status\", reader)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        key = this.stringAdapter.fromJson(jsonReader);
                        if (key == null) {
                            JsonDataException unexpectedNullKey = Util.unexpectedNull("key", "key", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullKey, "unexpectedNull(\"key\", \"key\", reader)");
                            throw unexpectedNullKey;
                        }
                    }
                } else {
                    // For an unmatched name the name is still pending, so it must be skipped
                    // before its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing members are checked after endObject; when both are absent, the error names
            // "key" because it is checked first.
            if (key == null) {
                JsonDataException missingProperty = Util.missingProperty("key", "key", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"key\", \"key\", reader)");
                throw missingProperty;
            } else if (status != null) {
                return new SwitchData(key, status);
            } else {
                JsonDataException missingStatus = Util.missingProperty("status", "status", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingStatus, "missingProperty(\"status\", \"status\", reader)");
                throw missingStatus;
            }
        } catch (Throwable thrown) {
            // Through rethrow, checked exceptions such as IOException escape even though fromJson
            // declares no throws clause; the throw keyword only satisfies the compiler, since
            // rethrow never returns.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        // The first argument, 32, equals the length of the label: 21 characters for
        // "GeneratedJsonAdapter(", 10 for "SwitchData" and 1 for ")".
        return ToStringFormatter.format(32, "GeneratedJsonAdapter(SwitchData)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged, whatever its type.
        throw (T) thrown;
    }
}
