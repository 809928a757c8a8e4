/*
 * Moshi adapter between Android Uri values and JSON strings: reading parses the string with
 * Uri.parse and gives null for a JSON null or any failure, and writing emits the Uri's text, with
 * an empty string for null.
 */
package com.hihonor.hos.utils;

import android.net.Uri;

import java.io.IOException;

import com.squareup.moshi.FromJson;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

/**
 * UriAdapter
 */
public final class UriAdapter extends JsonAdapter<Uri> {
    /**
     * INSTANCE
     */
    public static final UriAdapter INSTANCE = new UriAdapter();

    @Override
    @FromJson
    public Uri fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (reader.peek() != JsonReader.Token.NULL) {
            try {
                String nextString = reader.nextString();
                Intrinsics.checkNotNullExpressionValue(nextString, "reader.nextString()");
                return Uri.parse(nextString);
            } catch (Exception unused) {
                return null;
            }
        } else {
            // Consuming the null token keeps the reader positioned on the next value.
            reader.nextNull();
            return null;
        }
    }

    @Override
    @ToJson
    public void toJson(JsonWriter writer, Uri value) throws IOException {
        String uri;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Uri is written as "" rather than JSON null, and reading "" back gives
        // Uri.parse(""), not null.
        if (value == null || (uri = value.toString()) == null) {
            uri = "";
        }
        writer.value(uri);
    }
}
