/*
 * Converts DownloadParamModel to and from a JSON object with the keys detailId and partnerId, both
 * read and written through one shared String adapter. The constructor prepares the key options and
 * the adapter once. fromJson matches each key by its index in those options, and toJson emits both
 * keys in that same order. Only keys that appear in the input reach the model's setters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringHelper;

public final class DownloadParamModelJsonAdapter extends JsonAdapter<DownloadParamModel> {

    /**
     * Key table for selectName: index 0 is detailId and index 1 is partnerId, and the branches in
     * fromJson depend on this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public DownloadParamModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("detailId", "partnerId");
        Intrinsics.checkNotNullExpressionValue(
                of, "of(\"detailId\", \"partnerId\")");
        this.options = of;
        // Both properties are strings, so this one adapter is reused for partnerId as well.
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "detailId",
                "moshi.adapter(String::cl\u2026  emptySet(), \"detailId\")");
    }

    @Override
    public DownloadParamModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String detailId = null;
        String partnerId = null;
        // The flags tell an absent key from one given as JSON null. Both leave the local null, but
        // only a present key leads to a setter call, so an explicit null overwrites the field and
        // a missing key leaves it untouched.
        boolean detailIdSet = false;
        boolean partnerIdSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        partnerId = (String) this.nullableStringAdapter.fromJson(reader);
                        partnerIdSet = true;
                    }
                } else {
                    detailId = (String) this.nullableStringAdapter.fromJson(reader);
                    detailIdSet = true;
                }
            } else {
                // Unknown keys, for which selectName gives -1, are dropped together with their
                // whole value, so extra fields in the payload do not fail the parse.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        DownloadParamModel downloadParamModel = new DownloadParamModel();
        if (detailIdSet) {
            downloadParamModel.setDetailId(detailId);
        }
        if (partnerIdSet) {
            downloadParamModel.setPartnerId(partnerId);
        }
        return downloadParamModel;
    }

    @Override
    public void toJson(JsonWriter writer, DownloadParamModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused with a NullPointerException rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("detailId");
        this.nullableStringAdapter.toJson(writer, value_.getDetailId());
        writer.name("partnerId");
        this.nullableStringAdapter.toJson(writer, value_.getPartnerId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model; the number equals the label's length of 40
        // characters.
        return StringHelper.buildString(40, "GeneratedJsonAdapter(DownloadParamModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
