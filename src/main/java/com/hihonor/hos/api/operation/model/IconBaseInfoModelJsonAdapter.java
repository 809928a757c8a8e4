/*
 * Reads and writes IconBaseInfoModel as a JSON object with four string keys, all handled by a
 * single String adapter created in the constructor. fromJson dispatches each key by its index in
 * the options table and keeps a presence flag for each key. After the object closes it calls a
 * setter only for flagged keys. toJson always writes the four keys in the table's order.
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

public final class IconBaseInfoModelJsonAdapter extends JsonAdapter<IconBaseInfoModel> {

    /**
     * This order fixes the indexes used in fromJson: 0 cpId, 1 pState, 2 serviceId, 3 serviceUId.
     * Reordering the names here without changing the branches would put values into the wrong
     * fields.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public IconBaseInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(
                "cpId", "pState", "serviceId",
                "serviceUId");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"cpId\", \"pState\", \"se\u2026eId\",\n      \"serviceUId\")");
        this.options = of;
        // All four properties are strings, so one adapter is shared by every key.
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "cpId",
                "moshi.adapter(String::cl\u2026      emptySet(), \"cpId\")");
    }

    @Override
    public IconBaseInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cpId = null;
        String pState = null;
        String serviceId = null;
        String serviceUId = null;
        boolean cpIdSet = false;
        boolean pStateSet = false;
        boolean serviceIdSet = false;
        // A key given as JSON null still sets its flag, so its setter is called with null; an
        // absent key skips the setter.
        boolean serviceUIdSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // The chain covers indexes 0 to 3. For this four-name table, selectName returns
                // only one of those or -1.
                if (selectName == 0) {
                    cpId = (String) this.nullableStringAdapter.fromJson(reader);
                    cpIdSet = true;
                } else if (selectName == 1) {
                    pState = (String) this.nullableStringAdapter.fromJson(reader);
                    pStateSet = true;
                } else if (selectName == 2) {
                    serviceId = (String) this.nullableStringAdapter.fromJson(reader);
                    serviceIdSet = true;
                } else if (selectName == 3) {
                    serviceUId = (String) this.nullableStringAdapter.fromJson(reader);
                    serviceUIdSet = true;
                }
            } else {
                // Unknown keys are dropped with their values so that extra fields do not break the
                // parse.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        IconBaseInfoModel iconBaseInfoModel = new IconBaseInfoModel();
        if (cpIdSet) {
            iconBaseInfoModel.setCpId(cpId);
        }
        if (pStateSet) {
            iconBaseInfoModel.setPState(pState);
        }
        if (serviceIdSet) {
            iconBaseInfoModel.setServiceId(serviceId);
        }
        if (serviceUIdSet) {
            iconBaseInfoModel.setServiceUId(serviceUId);
        }
        return iconBaseInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, IconBaseInfoModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws a NullPointerException instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("cpId");
        this.nullableStringAdapter.toJson(writer, value_.getCpId());
        writer.name("pState");
        this.nullableStringAdapter.toJson(writer, value_.getPState());
        writer.name("serviceId");
        this.nullableStringAdapter.toJson(writer, value_.getServiceId());
        writer.name("serviceUId");
        this.nullableStringAdapter.toJson(writer, value_.getServiceUId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 is the character length of the fixed label.
        return StringHelper.buildString(39, "GeneratedJsonAdapter(IconBaseInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
