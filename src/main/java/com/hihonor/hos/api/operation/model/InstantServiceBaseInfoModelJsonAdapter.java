/*
 * Converts InstantServiceBaseInfoModel to and from a flat JSON object of three strings and one
 * integer. Two adapters are fetched once in the constructor: the string adapter serves brandName,
 * serviceId and serviceName, and the integer adapter serves layoutType. fromJson records which
 * keys appeared in a bit mask and sets only those properties, and toJson always writes all four
 * keys.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterLookup;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import unnamed.StringBuilders;

public final class InstantServiceBaseInfoModelJsonAdapter extends JsonAdapter<InstantServiceBaseInfoModel> {
    private final JsonReader.Options options;
    /**
     * Typed on the boxed Integer, matching the model's nullable layoutType.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public InstantServiceBaseInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Table positions 0 to 3 map to brandName, layoutType, serviceId and serviceName, and to
        // mask bits 1, 2, 4 and 8. Reordering here without updating fromJson would send values to
        // the wrong setters.
        JsonReader.Options names = JsonReader.Options.of("brandName", "layoutType", "serviceId", "serviceName");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"brandName\", \"layoutT…erviceId\", \"serviceName\")");
        this.options = names;
        // Looked up under the brandName label, but also used for serviceId and serviceName.
        this.nullableStringAdapter = AdapterLookup.forType(moshi, String.class, "brandName",
                "moshi.adapter(String::cl… emptySet(), \"brandName\")");
        this.nullableIntAdapter = AdapterLookup.forType(moshi, Integer.class, "layoutType",
                "moshi.adapter(Int::class…emptySet(), \"layoutType\")");
    }

    @Override
    public InstantServiceBaseInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // a cleared bit marks a property that was present in the JSON
        int mask = -1;
        String brandName = null;
        Integer layoutType = null;
        String serviceId = null;
        String serviceName = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                // Unknown keys are skipped with their values, so the object may carry extra
                // fields.
                reader.skipValue();
            } else if (index == 0) {
                brandName = this.nullableStringAdapter.fromJson(reader);
                mask &= -2;
            } else if (index == 1) {
                layoutType = this.nullableIntAdapter.fromJson(reader);
                mask &= -3;
            } else if (index == 2) {
                serviceId = this.nullableStringAdapter.fromJson(reader);
                mask &= -5;
            } else if (index == 3) {
                serviceName = this.nullableStringAdapter.fromJson(reader);
                mask &= -9;
            }
        }
        reader.endObject();
        InstantServiceBaseInfoModel instantServiceBaseInfoModel = new InstantServiceBaseInfoModel();
        // Example: {"serviceId":"a","layoutType":3} clears bits 2 and 1, and mask becomes -7.
        // setLayoutType(3) and setServiceId("a") run, while brandName and serviceName stay null.
        if ((mask & 1) == 0) {
            instantServiceBaseInfoModel.setBrandName(brandName);
        }
        if ((mask & 2) == 0) {
            instantServiceBaseInfoModel.setLayoutType(layoutType);
        }
        if ((mask & 4) == 0) {
            instantServiceBaseInfoModel.setServiceId(serviceId);
        }
        if ((mask & 8) == 0) {
            instantServiceBaseInfoModel.setServiceName(serviceName);
        }
        return instantServiceBaseInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, InstantServiceBaseInfoModel instantServiceBaseInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails here with NullPointerException. Otherwise the keys go out in the same
        // order as the options table, and each value is passed through its adapter even if it is
        // null.
        Objects.requireNonNull(instantServiceBaseInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("brandName");
        this.nullableStringAdapter.toJson(writer, instantServiceBaseInfoModel.getBrandName());
        writer.name("layoutType");
        this.nullableIntAdapter.toJson(writer, instantServiceBaseInfoModel.getLayoutType());
        writer.name("serviceId");
        this.nullableStringAdapter.toJson(writer, instantServiceBaseInfoModel.getServiceId());
        writer.name("serviceName");
        this.nullableStringAdapter.toJson(writer, instantServiceBaseInfoModel.getServiceName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringBuilders.build(49, "GeneratedJsonAdapter(InstantServiceBaseInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
