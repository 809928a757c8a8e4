/*
 * Converts HwAdInfoModel to and from a JSON object with a string adId and a nested material
 * object. Two adapters obtained once in the constructor carry the values: a String adapter for
 * adId and a MaterialModel adapter that parses or writes the whole nested object. fromJson applies
 * only the keys it saw, after the object closes. toJson writes adId and then material.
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

public final class HwAdInfoModelJsonAdapter extends JsonAdapter<HwAdInfoModel> {

    /**
     * Index 0 is adId and index 1 is material, matching the branches in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<MaterialModel> nullableMaterialModelAdapter;

    public HwAdInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("adId", "material");
        Intrinsics.checkNotNullExpressionValue(
                of, "of(\"adId\", \"material\")");
        this.options = of;
        this.nullableStringAdapter = AdapterHelper.createAdapter(moshi, String.class, "adId",
                "moshi.adapter(String::cl\u2026      emptySet(), \"adId\")");
        // The nested adapter is resolved once here, so each parse reuses it rather than asking
        // Moshi again.
        this.nullableMaterialModelAdapter = AdapterHelper.createAdapter(moshi, MaterialModel.class, "material",
                "moshi.adapter(MaterialMo\u2026, emptySet(), \"material\")");
    }

    @Override
    public HwAdInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        MaterialModel materialModel = null;
        String adId = null;
        boolean adIdSet = false;
        // A flag is set even when the value is JSON null, so the setter then stores null; an
        // absent key skips the setter.
        boolean materialSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // The MaterialModel adapter consumes the entire nested value and leaves
                        // the reader on the next key.
                        materialModel = (MaterialModel) this.nullableMaterialModelAdapter.fromJson(reader);
                        materialSet = true;
                    }
                } else {
                    adId = (String) this.nullableStringAdapter.fromJson(reader);
                    adIdSet = true;
                }
            } else {
                // Unrecognised keys are skipped together with their values, including any nested
                // structure.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        HwAdInfoModel hwAdInfoModel = new HwAdInfoModel();
        if (adIdSet) {
            hwAdInfoModel.setAdId(adId);
        }
        if (materialSet) {
            hwAdInfoModel.setMaterial(materialModel);
        }
        return hwAdInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, HwAdInfoModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with a NullPointerException.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("adId");
        this.nullableStringAdapter.toJson(writer, value_.getAdId());
        writer.name("material");
        this.nullableMaterialModelAdapter.toJson(writer, value_.getMaterial());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 equals the length of the fixed label.
        return StringHelper.buildString(35, "GeneratedJsonAdapter(HwAdInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
