/*
 * Converts InstantLayoutInfoModel to and from a JSON object whose five keys each hold a nested
 * object. The constructor looks up one adapter per nested model type from the given Moshi instance
 * and keeps them for the adapter's lifetime, so fromJson and toJson only dispatch each key to its
 * adapter. Reading tracks the keys it has seen in a bit mask and applies setters only for those,
 * after the closing brace has been consumed. Writing emits all five keys in table order.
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

public final class InstantLayoutInfoModelJsonAdapter extends JsonAdapter<InstantLayoutInfoModel> {
    /**
     * Key table. selectName returns a key's position in it, and fromJson ties each position to an
     * adapter and a mask bit, so the entries must keep this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<TypeEightInfoModel> nullableTypeEightInfoModelAdapter;
    private final JsonAdapter<TypeElevenInfoModel> nullableTypeElevenInfoModelAdapter;
    private final JsonAdapter<TypeNineInfoModel> nullableTypeNineInfoModelAdapter;
    private final JsonAdapter<TypeSevenInfoModel> nullableTypeSevenInfoModelAdapter;
    private final JsonAdapter<TypeTwoInfoModel> nullableTypeTwoInfoModelAdapter;

    public InstantLayoutInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Alphabetical order gives typeEightInfo 0, typeElevenInfo 1, typeNineInfo 2,
        // typeSevenInfo 3 and typeTwoInfo 4, matching mask bits 1, 2, 4, 8 and 16.
        JsonReader.Options names = JsonReader.Options.of("typeEightInfo", "typeElevenInfo", "typeNineInfo", "typeSevenInfo", "typeTwoInfo");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"typeEightInfo\", \"typ…evenInfo\", \"typeTwoInfo\")");
        this.options = names;
        this.nullableTypeEightInfoModelAdapter = AdapterLookup.forType(moshi, TypeEightInfoModel.class, "typeEightInfo",
                "moshi.adapter(TypeEightI…tySet(), \"typeEightInfo\")");
        this.nullableTypeElevenInfoModelAdapter = AdapterLookup.forType(moshi, TypeElevenInfoModel.class, "typeElevenInfo",
                "moshi.adapter(TypeEleven…ySet(), \"typeElevenInfo\")");
        this.nullableTypeNineInfoModelAdapter = AdapterLookup.forType(moshi, TypeNineInfoModel.class, "typeNineInfo",
                "moshi.adapter(TypeNineIn…ptySet(), \"typeNineInfo\")");
        this.nullableTypeSevenInfoModelAdapter = AdapterLookup.forType(moshi, TypeSevenInfoModel.class, "typeSevenInfo",
                "moshi.adapter(TypeSevenI…tySet(), \"typeSevenInfo\")");
        this.nullableTypeTwoInfoModelAdapter = AdapterLookup.forType(moshi, TypeTwoInfoModel.class, "typeTwoInfo",
                "moshi.adapter(TypeTwoInf…mptySet(), \"typeTwoInfo\")");
    }

    @Override
    public InstantLayoutInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // a cleared bit marks a property that was present in the JSON
        int mask = -1;
        TypeEightInfoModel typeEightInfoModel = null;
        TypeElevenInfoModel typeElevenInfoModel = null;
        TypeNineInfoModel typeNineInfoModel = null;
        TypeSevenInfoModel typeSevenInfoModel = null;
        TypeTwoInfoModel typeTwoInfoModel = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 means no table entry matched, so the name and its whole value, nested objects
            // included, are skipped.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    typeElevenInfoModel = this.nullableTypeElevenInfoModelAdapter.fromJson(reader);
                    // Each branch clears one bit with a negative constant: -3 is ~2, -5 is ~4, -9
                    // is ~8, -17 is ~16, and -2 below is ~1.
                    mask &= -3;
                } else if (index == 2) {
                    typeNineInfoModel = this.nullableTypeNineInfoModelAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    typeSevenInfoModel = this.nullableTypeSevenInfoModelAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    typeTwoInfoModel = this.nullableTypeTwoInfoModelAdapter.fromJson(reader);
                    mask &= -17;
                }
            } else {
                typeEightInfoModel = this.nullableTypeEightInfoModelAdapter.fromJson(reader);
                mask &= -2;
            }
        }
        // Setters run only after endObject, so a malformed object throws before any model is
        // built, and no half-filled model is returned.
        reader.endObject();
        InstantLayoutInfoModel instantLayoutInfoModel = new InstantLayoutInfoModel();
        // Example: {"typeNineInfo":{},"typeTwoInfo":null} clears bits 2 and 4, giving mask -21.
        // setTypeNineInfo and setTypeTwoInfo run, and the other three fields stay null.
        if ((mask & 1) == 0) {
            instantLayoutInfoModel.setTypeEightInfo(typeEightInfoModel);
        }
        if ((mask & 2) == 0) {
            instantLayoutInfoModel.setTypeElevenInfo(typeElevenInfoModel);
        }
        if ((mask & 4) == 0) {
            instantLayoutInfoModel.setTypeNineInfo(typeNineInfoModel);
        }
        if ((mask & 8) == 0) {
            instantLayoutInfoModel.setTypeSevenInfo(typeSevenInfoModel);
        }
        if ((mask & 16) == 0) {
            instantLayoutInfoModel.setTypeTwoInfo(typeTwoInfoModel);
        }
        return instantLayoutInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, InstantLayoutInfoModel instantLayoutInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException before beginObject, so nothing partial reaches
        // the writer.
        Objects.requireNonNull(instantLayoutInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("typeEightInfo");
        // Every key is written even when its getter returns null; what gets emitted for null is
        // decided by the nested adapter.
        this.nullableTypeEightInfoModelAdapter.toJson(writer, instantLayoutInfoModel.getTypeEightInfo());
        writer.name("typeElevenInfo");
        this.nullableTypeElevenInfoModelAdapter.toJson(writer, instantLayoutInfoModel.getTypeElevenInfo());
        writer.name("typeNineInfo");
        this.nullableTypeNineInfoModelAdapter.toJson(writer, instantLayoutInfoModel.getTypeNineInfo());
        writer.name("typeSevenInfo");
        this.nullableTypeSevenInfoModelAdapter.toJson(writer, instantLayoutInfoModel.getTypeSevenInfo());
        writer.name("typeTwoInfo");
        this.nullableTypeTwoInfoModelAdapter.toJson(writer, instantLayoutInfoModel.getTypeTwoInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringBuilders.build(44, "GeneratedJsonAdapter(InstantLayoutInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
