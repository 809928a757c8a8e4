/*
 * Converts GroupInfo to and from a JSON object that holds a single string key, extInfo. Reading
 * records in an int mask whether extInfo was present. If it was, the one-argument constructor is
 * called; if not, a three-argument constructor found by reflection is used instead, cached in a
 * volatile field and passed the mask. Writing always emits extInfo through the String adapter.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.AdapterHelper;
import unnamed.DefaultConstructorMarker2;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringHelper;

public final class GroupInfoJsonAdapter extends JsonAdapter<GroupInfo> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Looked up only when a parse finds no extInfo key. The first such parse pays the reflection
     * cost, and later ones reuse the cached constructor.
     */
    private volatile Constructor<GroupInfo> constructorRef;

    public GroupInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("extInfo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"extInfo\")");
        this.options = of;
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "extInfo",
                "moshi.adapter(String::cl\u2026   emptySet(), \"extInfo\")");
    }

    @Override
    public GroupInfo fromJson(JsonReader reader) throws IOException {
        // The catch sends IOException and reflective errors alike through sneakyThrow, so they
        // leave the method exactly as thrown.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit cleared marks a field that was present in the JSON
            int mask = -1;
            String extInfo = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        extInfo = (String) this.nullableStringAdapter.fromJson(reader);
                        // Assigning -2 is the same as clearing bit 0 of -1; with a single key
                        // there is no other bit to keep. A repeated extInfo key simply assigns it
                        // again, and the last value wins.
                        mask = -2;
                    }
                } else {
                    // Keys other than extInfo are skipped along with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // A mask of -2 means extInfo appeared, even as JSON null, so the plain constructor
            // receives whatever was read.
            if (mask == -2) {
                return new GroupInfo(extInfo);
            }
            Constructor<GroupInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = GroupInfo.class.getDeclaredConstructor(String.class, Integer.TYPE,
                        DefaultConstructorMarker2.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(
                        constructor,
                        "GroupInfo::class.java.ge\u2026his.constructorRef = it }");
            }
            // Reached only while mask is still -1, with bit 0 set and extInfo null, which tells
            // the constructor that no extInfo was read.
            GroupInfo newInstance = constructor.newInstance(extInfo, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, GroupInfo value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("extInfo");
        this.nullableStringAdapter.toJson(writer, value_.getExtInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 31 matches the length of the fixed label.
        return StringHelper.buildString(31, "GeneratedJsonAdapter(GroupInfo)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
