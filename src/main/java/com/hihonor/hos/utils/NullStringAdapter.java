/*
 * Moshi adapter for String fields that maps a JSON null to the empty string when reading and
 * writes strings back as given.
 */
package com.hihonor.hos.utils;

import java.io.IOException;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * 将 JSON 中的 null 解析为空字符串
 */
public final class NullStringAdapter extends JsonAdapter<String> {
    /**
     * INSTANCE
     */
    public static final NullStringAdapter INSTANCE = new NullStringAdapter();

    @Override
    @FromJson
    public String fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (reader.peek() != JsonReader.Token.NULL) {
            // Moshi's nextString also accepts a number token and returns its text, but a boolean,
            // array or object here throws.
            return reader.nextString();
        }
        // The null token must be consumed so the reader moves on to the next value.
        reader.nextNull();
        return "";
    }

    @Override
    @ToJson
    public void toJson(JsonWriter writer, String value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is written as JSON null, so a null written out reads back as "".
        writer.value(value);
    }
}
