/*
 * Converts CommonConfigInfo to and from a JSON object whose "subMethod" string and "data" value
 * are both required. fromJson collects the two values, skipping unknown keys. It throws
 * JsonDataException when either one is explicitly null or missing, and otherwise calls the
 * two-argument constructor. Every throwable is passed through rethrow, which lets checked
 * exceptions leave a method that declares none.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import unnamed.StringBuilderHelper;
import com.squareup.moshi.internal.Util;

public final class CommonConfigInfoJsonAdapter extends JsonAdapter<CommonConfigInfo> {
    private final JsonReader.Options options;
    /**
     * Moshi's adapter for Object yields plain JSON structures: maps, lists, strings, booleans and,
     * for every JSON number, a Double.
     */
    private final JsonAdapter<Object> anyAdapter;
    private final JsonAdapter<String> stringAdapter;

    public CommonConfigInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is subMethod and index 1 is data, matching the branches in fromJson.
        JsonReader.Options of = JsonReader.Options.of("subMethod", "data");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"subMethod\", \"data\")");
        this.options = of;
        this.stringAdapter = MoshiAdapters.adapterFor(moshi, String.class, "subMethod",
                "moshi.adapter(String::cl…Set(),\n      \"subMethod\")");
        this.anyAdapter = MoshiAdapters.adapterFor(moshi, Object.class, "data",
                "moshi.adapter(Any::class.java, emptySet(), \"data\")");
    }

    @Override
    public CommonConfigInfo fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Null doubles as "not seen yet". That works only because an explicit JSON null for
            // either key throws at once instead of being stored.
            String str = null;
            Object obj = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            Object data = this.anyAdapter.fromJson(jsonReader);
                            if (data != null) {
                                obj = data;
                            } else {
                                // An explicit "data": null is rejected here while reading, before
                                // later keys are examined. The JSON name "data" is reported with
                                // the property name "data_".
                                JsonDataException unexpectedNull = Util.unexpectedNull("data_", "data", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"data_\", …ata\",\n            reader)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        String subMethod = this.stringAdapter.fromJson(jsonReader);
                        if (subMethod != null) {
                            str = subMethod;
                        } else {
                            JsonDataException unexpectedNullSubMethod = Util.unexpectedNull("subMethod", "subMethod", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullSubMethod, "unexpectedNull(\"subMetho…     \"subMethod\", reader)");
                            throw unexpectedNullSubMethod;
                        }
                    }
                } else {
                    // Unknown keys are tolerated: the pending name and its whole value are
                    // discarded.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // subMethod is checked before data, so an object lacking both reports subMethod as the
            // missing property. If a key repeats, the last non-null value is used.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("subMethod", "subMethod", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"subMethod\", \"subMethod\", reader)");
                throw missingProperty;
            } else if (obj != null) {
                return new CommonConfigInfo(str, obj);
            } else {
                JsonDataException missingData = Util.missingProperty("data_", "data", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(\"data_\", \"data\", reader)");
                throw missingData;
            }
        } catch (Throwable thrown) {
            // IOException and JsonDataException reach the caller unchanged rather than wrapped,
            // even though this method declares no checked exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CommonConfigInfo commonConfigInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(commonConfigInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Both keys are written on every call. Whether a null passed to the string or Object
        // adapter is accepted depends on those adapters, not on this method.
        jsonWriter.beginObject();
        jsonWriter.name("subMethod");
        this.stringAdapter.toJson(jsonWriter, commonConfigInfo.getSubMethod());
        jsonWriter.name("data");
        this.anyAdapter.toJson(jsonWriter, commonConfigInfo.getData());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 38 matches the length of the label.
        return StringBuilderHelper.build(38, "GeneratedJsonAdapter(CommonConfigInfo)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the caught Throwable as the unchecked type T,
        // so a checked exception is thrown as-is. The declared RuntimeException return only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
