/*
 * Converts CommonReport to and from JSON with required string keys eventSource, eventType and
 * eventData and an optional eventId. fromJson reads the keys and tracks in an int mask whether
 * eventId appeared. If it did, the four-argument constructor is called directly. Otherwise the
 * constructor that takes a mask and a marker is looked up reflectively, cached in constructorRef
 * and invoked so that CommonReport's own default applies to eventId. Every throwable, reflective
 * ones included, is rethrown unchanged.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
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

public final class CommonReportJsonAdapter extends JsonAdapter<CommonReport> {
    /**
     * Filled on the first fromJson call that lacks eventId, then reused. Being volatile, a
     * constructor stored by one thread is seen by the others. Concurrent first calls may each look
     * it up, and whichever stores it last is kept.
     */
    private volatile Constructor<CommonReport> constructorRef;
    private final JsonReader.Options options;
    /**
     * Used only for eventId, the one property that may hold null. The other three go through
     * stringAdapter and are null-checked after every read.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;

    public CommonReportJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 to 3 (eventSource, eventType, eventData, eventId) are the indexes tested in
        // fromJson. Only index 3 touches the mask.
        JsonReader.Options of = JsonReader.Options.of("eventSource", "eventType", "eventData", "eventId");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"eventSource\", \"event…  \"eventData\", \"eventId\")");
        this.options = of;
        this.stringAdapter = MoshiAdapters.adapterFor(moshi, String.class, "eventSource",
                "moshi.adapter(String::cl…t(),\n      \"eventSource\")");
        this.nullableStringAdapter = MoshiAdapters.adapterFor(moshi, String.class, "eventId",
                "moshi.adapter(String::cl…   emptySet(), \"eventId\")");
    }

    @Override
    public CommonReport fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            String eventSource = null;
            String eventType = null;
            String eventData = null;
            String eventId = null;
            jsonReader.beginObject();
            // A cleared bit marks a property read from JSON; bit 3 stands for the optional eventId.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName == 3) {
                                    eventId = this.nullableStringAdapter.fromJson(jsonReader);
                                    // -9 is every bit except 8, so this clears bit 3. Starting
                                    // from -1, the mask becomes -9 exactly when eventId appeared,
                                    // even with an explicit null value.
                                    mask &= -9;
                                }
                            } else {
                                // The three required strings throw as soon as they arrive as null,
                                // so after the loop a null in any of them can only mean the key
                                // was absent.
                                eventData = this.stringAdapter.fromJson(jsonReader);
                                if (eventData == null) {
                                    JsonDataException unexpectedNull = Util.unexpectedNull("eventData", "eventData", jsonReader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"eventDat…     \"eventData\", reader)");
                                    throw unexpectedNull;
                                }
                            }
                        } else {
                            eventType = this.stringAdapter.fromJson(jsonReader);
                            if (eventType == null) {
                                JsonDataException unexpectedNullType = Util.unexpectedNull("eventType", "eventType", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNullType, "unexpectedNull(\"eventTyp…     \"eventType\", reader)");
                                throw unexpectedNullType;
                            }
                        }
                    } else {
                        eventSource = this.stringAdapter.fromJson(jsonReader);
                        if (eventSource == null) {
                            JsonDataException unexpectedNullSource = Util.unexpectedNull("eventSource", "eventSource", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullSource, "unexpectedNull(\"eventSou…\", \"eventSource\", reader)");
                            throw unexpectedNullSource;
                        }
                    }
                } else {
                    // Unknown keys are skipped name first, then the whole value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The mask equals -9 only if the eventId key was read. The direct constructor then
            // gets every value, with eventId possibly null. Example:
            // {"eventSource":"a","eventType":"b","eventData":"c","eventId":"d"} builds
            // CommonReport("a","b","c","d").
            if (mask == -9) {
                // The required keys are checked in declaration order, so the first missing one is
                // the one reported.
                if (eventSource == null) {
                    JsonDataException missingSource = Util.missingProperty("eventSource", "eventSource", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingSource, "missingProperty(\"eventSo…e\",\n              reader)");
                    throw missingSource;
                } else if (eventType == null) {
                    JsonDataException missingType = Util.missingProperty("eventType", "eventType", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingType, "missingProperty(\"eventType\", \"eventType\", reader)");
                    throw missingType;
                } else if (eventData != null) {
                    return new CommonReport(eventSource, eventType, eventData, eventId);
                } else {
                    JsonDataException missingData = Util.missingProperty("eventData", "eventData", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(\"eventData\", \"eventData\", reader)");
                    throw missingData;
                }
            } else {
                // Otherwise the synthetic defaults constructor fills in the properties that were absent.
                Constructor<CommonReport> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the four properties, then an int bitmask, then Moshi's
                    // marker type for Kotlin's DefaultConstructorMarker. If CommonReport has no
                    // constructor of exactly this shape, NoSuchMethodException is thrown through
                    // rethrow.
                    constructor = CommonReport.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CommonReport::class.java…his.constructorRef = it }");
                }
                Object[] args = new Object[6];
                // The required properties are checked here as well, because the mask tracks only
                // eventId. Without these checks, a missing required key could reach the
                // constructor as null.
                if (eventSource == null) {
                    JsonDataException missingSource = Util.missingProperty("eventSource", "eventSource", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingSource, "missingProperty(\"eventSo…\", \"eventSource\", reader)");
                    throw missingSource;
                }
                args[0] = eventSource;
                if (eventType == null) {
                    JsonDataException missingType = Util.missingProperty("eventType", "eventType", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingType, "missingProperty(\"eventType\", \"eventType\", reader)");
                    throw missingType;
                }
                args[1] = eventType;
                if (eventData == null) {
                    JsonDataException missingData = Util.missingProperty("eventData", "eventData", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(\"eventData\", \"eventData\", reader)");
                    throw missingData;
                }
                args[2] = eventData;
                // Here eventId is always null, since the key was absent. The constructor ignores
                // it because bit 3 of the mask is set.
                args[3] = eventId;
                // With eventId absent the mask is still -1, and bit 3 set means "use the default
                // for parameter 3". For example,
                // {"eventSource":"a","eventType":"b","eventData":"c"} passes args a, b, c, null,
                // -1, null.
                args[4] = Integer.valueOf(mask);
                // The marker parameter is always passed as null. It exists only to make the
                // signature distinct.
                args[5] = null;
                // A failure inside the constructor arrives wrapped in InvocationTargetException,
                // and rethrow passes that wrapper on unchanged.
                CommonReport newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CommonReport commonReport) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(commonReport, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All four keys are always written. A null eventId is treated according to the writer's
        // serializeNulls setting.
        jsonWriter.beginObject();
        jsonWriter.name("eventSource");
        this.stringAdapter.toJson(jsonWriter, commonReport.getEventSource());
        jsonWriter.name("eventType");
        this.stringAdapter.toJson(jsonWriter, commonReport.getEventType());
        jsonWriter.name("eventData");
        this.stringAdapter.toJson(jsonWriter, commonReport.getEventData());
        jsonWriter.name("eventId");
        this.nullableStringAdapter.toJson(jsonWriter, commonReport.getEventId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 34 matches the length of the label.
        return StringBuilderHelper.build(34, "GeneratedJsonAdapter(CommonReport)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T makes the compiler treat the throwable as unchecked, so the original
        // exception object propagates as-is.
        throw (T) thrown;
    }
}
