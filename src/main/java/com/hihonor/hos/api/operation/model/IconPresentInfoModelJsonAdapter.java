/*
 * Reads and writes IconPresentInfoModel as a flat JSON object of five string properties. One
 * string adapter, obtained once in the constructor, handles every property in both directions.
 * fromJson collects matched values into locals, records which keys it saw in a bit mask, and then
 * calls only the setters for those keys. toJson always emits all five keys in table order.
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

public final class IconPresentInfoModelJsonAdapter extends JsonAdapter<IconPresentInfoModel> {
    private final JsonReader.Options options;
    /**
     * Serves all five properties, although the lookup passes only the brandName label.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public IconPresentInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order here must match the branches in fromJson and the bit each one clears:
        // brandName is 0/bit 1, brief 1/bit 2, cornerMarkLargeUrl 2/bit 4, iconUrl 3/bit 8, and
        // serviceName 4/bit 16.
        JsonReader.Options names = JsonReader.Options.of("brandName", "brief", "cornerMarkLargeUrl", "iconUrl", "serviceName");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"brandName\", \"brief\",…\"iconUrl\", \"serviceName\")");
        this.options = names;
        this.nullableStringAdapter = AdapterLookup.forType(moshi, String.class, "brandName",
                "moshi.adapter(String::cl… emptySet(), \"brandName\")");
    }

    @Override
    public IconPresentInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // a cleared bit marks a property that was present in the JSON
        int mask = -1;
        String brandName = null;
        String brief = null;
        String cornerMarkLargeUrl = null;
        String iconUrl = null;
        String serviceName = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // An unmatched key is skipped together with its whole value, so extra fields don't
                // break parsing.
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                brandName = this.nullableStringAdapter.fromJson(reader);
                mask &= -2;
            } else if (index == 1) {
                brief = this.nullableStringAdapter.fromJson(reader);
                mask &= -3;
            } else if (index == 2) {
                cornerMarkLargeUrl = this.nullableStringAdapter.fromJson(reader);
                // -5 is ~4, so this clears bit 2 and leaves the other four flags as they were.
                mask &= -5;
            } else if (index == 3) {
                iconUrl = this.nullableStringAdapter.fromJson(reader);
                mask &= -9;
            } else if (index == 4) {
                serviceName = this.nullableStringAdapter.fromJson(reader);
                mask &= -17;
            }
        }
        reader.endObject();
        IconPresentInfoModel iconPresentInfoModel = new IconPresentInfoModel();
        // Example: {"iconUrl":"x","extra":1} ends with mask -9, so only bit 3 is clear.
        // setIconUrl("x") is the only setter call, and the other four fields keep their null
        // defaults.
        if ((mask & 1) == 0) {
            iconPresentInfoModel.setBrandName(brandName);
        }
        if ((mask & 2) == 0) {
            iconPresentInfoModel.setBrief(brief);
        }
        if ((mask & 4) == 0) {
            iconPresentInfoModel.setCornerMarkLargeUrl(cornerMarkLargeUrl);
        }
        if ((mask & 8) == 0) {
            iconPresentInfoModel.setIconUrl(iconUrl);
        }
        if ((mask & 16) == 0) {
            iconPresentInfoModel.setServiceName(serviceName);
        }
        return iconPresentInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, IconPresentInfoModel iconPresentInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails at once with NullPointerException, before anything is written, so the
        // writer is left untouched.
        Objects.requireNonNull(iconPresentInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("brandName");
        this.nullableStringAdapter.toJson(writer, iconPresentInfoModel.getBrandName());
        writer.name("brief");
        this.nullableStringAdapter.toJson(writer, iconPresentInfoModel.getBrief());
        writer.name("cornerMarkLargeUrl");
        this.nullableStringAdapter.toJson(writer, iconPresentInfoModel.getCornerMarkLargeUrl());
        writer.name("iconUrl");
        this.nullableStringAdapter.toJson(writer, iconPresentInfoModel.getIconUrl());
        writer.name("serviceName");
        this.nullableStringAdapter.toJson(writer, iconPresentInfoModel.getServiceName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringBuilders.build(42, "GeneratedJsonAdapter(IconPresentInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
