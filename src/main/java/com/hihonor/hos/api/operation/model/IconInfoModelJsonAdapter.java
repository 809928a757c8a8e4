/*
 * Converts IconInfoModel to and from a JSON object with the keys iconBaseInfo and presentInfo. The
 * constructor fetches one nested adapter per property from the Moshi instance, and fromJson and
 * toJson pass each property's value to that adapter. Reading collects values into locals and
 * builds the model only afterwards, so a key's setter runs only if that key appeared.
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

public final class IconInfoModelJsonAdapter extends JsonAdapter<IconInfoModel> {
    /**
     * Key table for selectName. Its order fixes the indexes that fromJson branches on (0 is
     * iconBaseInfo, 1 is presentInfo), so reordering it means changing those branches as well.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<IconBaseInfoModel> nullableIconBaseInfoModelAdapter;
    private final JsonAdapter<IconPresentInfoModel> nullableIconPresentInfoModelAdapter;

    public IconInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("iconBaseInfo", "presentInfo");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"iconBaseInfo\", \"presentInfo\")");
        this.options = names;
        this.nullableIconBaseInfoModelAdapter = AdapterLookup.forType(moshi, IconBaseInfoModel.class, "iconBaseInfo",
                "moshi.adapter(IconBaseIn…ptySet(), \"iconBaseInfo\")");
        this.nullableIconPresentInfoModelAdapter = AdapterLookup.forType(moshi, IconPresentInfoModel.class, "presentInfo",
                "moshi.adapter(IconPresen…mptySet(), \"presentInfo\")");
    }

    @Override
    public IconInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // a cleared bit marks a property that was present in the JSON
        int mask = -1;
        IconBaseInfoModel iconBaseInfoModel = null;
        IconPresentInfoModel iconPresentInfoModel = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // A key outside the table is dropped whole, name and then value, so unknown or nested
            // content is ignored and the read does not fail.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    iconPresentInfoModel = this.nullableIconPresentInfoModelAdapter.fromJson(reader);
                    // -3 is ~2, which clears only bit 1, and -2 further down clears bit 0. A key
                    // seen twice clears the same bit again, and its later value replaces the
                    // earlier one.
                    mask &= -3;
                }
            } else {
                iconBaseInfoModel = this.nullableIconBaseInfoModelAdapter.fromJson(reader);
                mask &= -2;
            }
        }
        reader.endObject();
        IconInfoModel iconInfoModel = new IconInfoModel();
        // Example: {"presentInfo":null} leaves mask at -3. Bit 0 is still set, so iconBaseInfo is
        // never touched, while bit 1 is clear, so setPresentInfo(null) runs.
        if ((mask & 1) == 0) {
            iconInfoModel.setIconBaseInfo(iconBaseInfoModel);
        }
        if ((mask & 2) == 0) {
            iconInfoModel.setPresentInfo(iconPresentInfoModel);
        }
        return iconInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, IconInfoModel iconInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException. Otherwise both properties are written in a
        // fixed order, and each getter result is handed to its adapter even when it is null.
        Objects.requireNonNull(iconInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("iconBaseInfo");
        this.nullableIconBaseInfoModelAdapter.toJson(writer, iconInfoModel.getIconBaseInfo());
        writer.name("presentInfo");
        this.nullableIconPresentInfoModelAdapter.toJson(writer, iconInfoModel.getPresentInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringBuilders.build(35, "GeneratedJsonAdapter(IconInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
