/*
 * Converts BoothInfo to and from a JSON object with a required non-null string boothId and the
 * optional integers boothWidth, boothHeight and specTransCount. fromJson tracks in an int mask
 * which optional keys appeared. If all three did, it calls the four-argument constructor directly.
 * Otherwise it calls, through reflection, a BoothInfo constructor that also takes the mask and a
 * marker, and caches that constructor after the first lookup. Any failure, checked or not, leaves
 * fromJson through sneakyThrow.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.MoshiAdapters;
import unnamed.StringBuilders;
import com.squareup.moshi.internal.Util;

public final class BoothInfoJsonAdapter extends JsonAdapter<BoothInfo> {
    private final JsonReader.Options options;
    /**
     * Used only for boothId; a null result from it is checked by hand in fromJson.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Filled by the first fromJson call that needs the mask-taking constructor and read without
     * locking; two threads may both look it up, which only repeats the work.
     */
    private volatile Constructor<BoothInfo> constructorRef;

    public BoothInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("boothId", "boothWidth", "boothHeight", "specTransCount");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"boothId\", \"boothWidt…eight\", \"specTransCount\")");
        this.options = options;
        JsonAdapter<String> boothIdAdapter = MoshiAdapters.adapter(moshi, String.class, "boothId", "moshi.adapter(String::cl…tySet(),\n      \"boothId\")");
        this.stringAdapter = boothIdAdapter;
        JsonAdapter<Integer> intAdapter = MoshiAdapters.adapter(moshi, Integer.class, "boothWidth", "moshi.adapter(Int::class…emptySet(), \"boothWidth\")");
        this.nullableIntAdapter = intAdapter;
    }

    @Override
    public BoothInfo fromJson(JsonReader jsonReader) {
        // The catch below also covers IOException from the reader and the reflection exceptions
        // from looking up and calling the constructor, none of which this method declares.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bits cleared here mark optional properties that were present in the JSON.
            int mask = -1;
            String boothId = null;
            Integer boothWidth = null;
            Integer boothHeight = null;
            Integer specTransCount = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    boothId = this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null for boothId fails here as an unexpected null; a
                    // missing boothId is reported later as a missing property.
                    if (boothId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("boothId", "boothId", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"boothId\"…       \"boothId\", reader)");
                        throw unexpectedNull;
                    }
                } else if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            specTransCount = this.nullableIntAdapter.fromJson(jsonReader);
                            // -9 is ~8 and clears bit 3 for specTransCount; boothHeight clears bit
                            // 2 (-5) and boothWidth clears bit 1 (-3). Bit 0, for boothId, is
                            // never cleared.
                            mask &= -9;
                        }
                    } else {
                        boothHeight = this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -5;
                    }
                } else {
                    boothWidth = this.nullableIntAdapter.fromJson(jsonReader);
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // -15 is -1 with bits 1, 2 and 3 cleared, meaning all three optional keys were
            // present, even if their values were null.
            if (mask == -15) {
                if (boothId != null) {
                    return new BoothInfo(boothId, boothWidth, boothHeight, specTransCount);
                }
                JsonDataException missing = Util.missingProperty("boothId", "boothId", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missing, "missingProperty(\"boothId\", \"boothId\", reader)");
                throw missing;
            }
            // Reaching here means at least one optional key was absent: with only boothWidth
            // given, mask is -1 & -3 = -3, leaving bits 2 and 3 set so the constructor replaces
            // those arguments with their declared defaults.
            Constructor<BoothInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = BoothInfo.class.getDeclaredConstructor(String.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BoothInfo::class.java.ge…his.constructorRef = it }");
            }
            Object[] args = new Object[6];
            if (boothId != null) {
                args[0] = boothId;
                args[1] = boothWidth;
                args[2] = boothHeight;
                args[3] = specTransCount;
                args[4] = Integer.valueOf(mask);
                // Slot 5 fills the marker parameter, which takes null.
                args[5] = null;
                BoothInfo newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return newInstance;
            }
            JsonDataException missing2 = Util.missingProperty("boothId", "boothId", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missing2, "missingProperty(\"boothId\", \"boothId\", reader)");
            throw missing2;
        } catch (Throwable thrown) {
            // The JsonDataExceptions thrown above also pass through here, unchanged, like every
            // other throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BoothInfo boothInfo) throws IOException {
        BoothInfo boothInfo2 = boothInfo;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(boothInfo2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("boothId");
        this.stringAdapter.toJson(jsonWriter, boothInfo2.getBoothId());
        jsonWriter.name("boothWidth");
        this.nullableIntAdapter.toJson(jsonWriter, boothInfo2.getBoothWidth());
        jsonWriter.name("boothHeight");
        this.nullableIntAdapter.toJson(jsonWriter, boothInfo2.getBoothHeight());
        jsonWriter.name("specTransCount");
        this.nullableIntAdapter.toJson(jsonWriter, boothInfo2.getSpecTransCount());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 31 is the length of the label GeneratedJsonAdapter(BoothInfo).
        return StringBuilders.build(31, "GeneratedJsonAdapter(BoothInfo)", "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
