/*
 * Converts RequestResource to and from a JSON object with five keys, decoding every value through
 * one adapter for Object, so each value keeps its JSON shape. fromJson gathers the five values
 * into locals and passes them to the RequestResource constructor in options order. There is no
 * presence tracking, so a missing key and a JSON null both reach the constructor as null. toJson
 * writes the five keys back in the same order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringUtil;

public final class RequestResourceJsonAdapter extends JsonAdapter<RequestResource> {
    private final JsonReader.Options options;
    private final JsonAdapter<Object> nullableAnyAdapter;

    public RequestResourceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("sdkVersionCode", "cityCode", "isRequestLocation", "boothInfo", "switches");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"sdkVersionCode\", \"ci… \"boothInfo\", \"switches\")");
        this.options = of;
        // Moshi's adapter for Object decodes objects to maps, arrays to lists and numbers to
        // Double, so a numeric sdkVersionCode of 5 comes back as 5.0.
        this.nullableAnyAdapter = AdapterUtil.createAdapter(moshi, Object.class, "sdkVersionCode", "moshi.adapter(Any::class…,\n      \"sdkVersionCode\")");
    }

    @Override
    public RequestResource fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Object sdkVersionCode = null;
        Object cityCode = null;
        Object isRequestLocation = null;
        Object boothInfo = null;
        Object switches = null;
        // Duplicate keys overwrite, so the last value wins; unknown keys are skipped name first,
        // then value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    sdkVersionCode = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 1:
                    cityCode = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 2:
                    isRequestLocation = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 3:
                    boothInfo = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 4:
                    switches = this.nullableAnyAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Arguments are positional and follow the options order, with sdkVersionCode first and
        // switches last.
        return new RequestResource(sdkVersionCode, cityCode, isRequestLocation, boothInfo, switches);
    }

    @Override
    public void toJson(JsonWriter writer, RequestResource requestResource) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(requestResource, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sdkVersionCode");
        this.nullableAnyAdapter.toJson(writer, requestResource.getSdkVersionCode());
        writer.name("cityCode");
        this.nullableAnyAdapter.toJson(writer, requestResource.getCityCode());
        writer.name("isRequestLocation");
        // Read through isRequestLocation() and written under the key isRequestLocation, the same
        // name fromJson reads.
        this.nullableAnyAdapter.toJson(writer, requestResource.isRequestLocation());
        writer.name("boothInfo");
        this.nullableAnyAdapter.toJson(writer, requestResource.getBoothInfo());
        writer.name("switches");
        this.nullableAnyAdapter.toJson(writer, requestResource.getSwitches());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 37 is the label's length: 21 for GeneratedJsonAdapter( plus 15 for RequestResource plus
        // 1.
        return StringUtil.buildString(37, "GeneratedJsonAdapter(RequestResource)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
