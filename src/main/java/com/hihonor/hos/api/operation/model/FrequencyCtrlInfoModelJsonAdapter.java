/*
 * Reads and writes FrequencyCtrlInfoModel, a type built through constructors rather than setters,
 * as a JSON object with the string keys frequencyCtrlId and frequencyCtrlFlag. fromJson clears one
 * bit of an int mask for each key it meets. When both keys were present it calls the plain
 * two-argument constructor; otherwise it uses a four-argument constructor found by reflection,
 * which receives the mask so it can tell which values were supplied. That reflective constructor
 * is looked up on first need and cached in a volatile field shared across calls. toJson writes
 * both keys every time, id first.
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

public final class FrequencyCtrlInfoModelJsonAdapter extends JsonAdapter<FrequencyCtrlInfoModel> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Filled lazily by the first parse that misses a key, and volatile so that a value written by
     * one thread is visible to others. Two threads racing here may both perform the lookup, which
     * only repeats the work.
     */
    private volatile Constructor<FrequencyCtrlInfoModel> constructorRef;

    public FrequencyCtrlInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("frequencyCtrlId",
                "frequencyCtrlFlag");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"frequencyCtrlId\",\n      \"frequencyCtrlFlag\")");
        this.options = of;
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "frequencyCtrlId",
                "moshi.adapter(String::cl\u2026Set(), \"frequencyCtrlId\")");
    }

    @Override
    public FrequencyCtrlInfoModel fromJson(JsonReader reader) throws IOException {
        // Every throwable, including IOException and reflective failures such as
        // NoSuchMethodException or InvocationTargetException, goes through sneakyThrow and leaves
        // the method as the same object, with nothing added around it here.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit cleared marks a field that was present in the JSON
            int mask = -1;
            String frequencyCtrlId = null;
            String frequencyCtrlFlag = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            frequencyCtrlFlag = (String) this.nullableStringAdapter.fromJson(reader);
                            // Bit 1 stands for frequencyCtrlFlag; bit 0 belongs to
                            // frequencyCtrlId.
                            mask &= ~2;
                        }
                    } else {
                        frequencyCtrlId = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= ~1;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Clearing both bits gives -1 & ~1 = -2, then -2 & ~2 = -4. This branch therefore runs
            // only when both keys were present, in either order, and a value given as JSON null
            // still counts as present.
            if (mask == -4) {
                return new FrequencyCtrlInfoModel(frequencyCtrlId, frequencyCtrlFlag);
            }
            Constructor<FrequencyCtrlInfoModel> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = FrequencyCtrlInfoModel.class.getDeclaredConstructor(String.class,
                        String.class, Integer.TYPE, DefaultConstructorMarker2.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(
                        constructor,
                        "FrequencyCtrlInfoModel::\u2026his.constructorRef = it }");
            }
            // Example: input holding only frequencyCtrlId leaves mask at -2 with bit 1 still set.
            // That -2 is passed along with a null final marker argument, and frequencyCtrlFlag
            // goes in as null.
            FrequencyCtrlInfoModel newInstance = constructor.newInstance(frequencyCtrlId, frequencyCtrlFlag,
                    Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FrequencyCtrlInfoModel value_) throws IOException {
        // toJson does not consult any mask; both properties are written as their getters report
        // them.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("frequencyCtrlId");
        this.nullableStringAdapter.toJson(writer, value_.getFrequencyCtrlId());
        writer.name("frequencyCtrlFlag");
        this.nullableStringAdapter.toJson(writer, value_.getFrequencyCtrlFlag());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 44 is the character length of the fixed label.
        return StringHelper.buildString(44, "GeneratedJsonAdapter(FrequencyCtrlInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
