/*
 * Converts the "presentInfo" JSON object to a TempPresentInfoModel and back. The constructor
 * prepares a seven-name options table and one adapter per value type: a shared String adapter for
 * the two names, and a separate adapter for each of the five nested info models. fromJson reads
 * members in any order and dispatches on the options index in a switch, keeping each value in a
 * local with a matching flag. Only after endObject does it create an empty model and apply the
 * setters whose flags are raised; unknown names are skipped along with their values. toJson writes
 * all seven names in the options order, so the output always carries the full set of keys,
 * whichever ones were present when the JSON was read.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterLookup;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.ToStringFormatter;

public final class TempPresentInfoModelJsonAdapter extends JsonAdapter<TempPresentInfoModel> {
    private final JsonReader.Options options;
    /**
     * Serves both brandName and serviceName.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<TypeEightInfoModel> nullableTypeEightInfoModelAdapter;
    private final JsonAdapter<TypeElevenInfoModel> nullableTypeElevenInfoModelAdapter;
    private final JsonAdapter<TypeNineInfoModel> nullableTypeNineInfoModelAdapter;
    private final JsonAdapter<TypeSevenInfoModel> nullableTypeSevenInfoModelAdapter;
    private final JsonAdapter<TypeTwoInfoModel> nullableTypeTwoInfoModelAdapter;

    public TempPresentInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position is its switch case in fromJson: 0 brandName, 1 serviceName, 2
        // typeEightInfo, 3 typeElevenInfo, 4 typeNineInfo, 5 typeSevenInfo, 6 typeTwoInfo;
        // inserting a name shifts every later case.
        JsonReader.Options of = JsonReader.Options.of("brandName", "serviceName", "typeEightInfo", "typeElevenInfo", "typeNineInfo", "typeSevenInfo", "typeTwoInfo");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"brandName\", \"service…evenInfo\", \"typeTwoInfo\")");
        this.options = of;
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "brandName",
                "moshi.adapter(String::cl… emptySet(), \"brandName\")");
        // Each nested type gets its own adapter, so that type's adapter, not this class, handles
        // the nested object's members.
        this.nullableTypeEightInfoModelAdapter = AdapterLookup.adapter(moshi, TypeEightInfoModel.class, "typeEightInfo",
                "moshi.adapter(TypeEightI…tySet(), \"typeEightInfo\")");
        this.nullableTypeElevenInfoModelAdapter = AdapterLookup.adapter(moshi, TypeElevenInfoModel.class, "typeElevenInfo",
                "moshi.adapter(TypeEleven…ySet(), \"typeElevenInfo\")");
        this.nullableTypeNineInfoModelAdapter = AdapterLookup.adapter(moshi, TypeNineInfoModel.class, "typeNineInfo",
                "moshi.adapter(TypeNineIn…ptySet(), \"typeNineInfo\")");
        this.nullableTypeSevenInfoModelAdapter = AdapterLookup.adapter(moshi, TypeSevenInfoModel.class, "typeSevenInfo",
                "moshi.adapter(TypeSevenI…tySet(), \"typeSevenInfo\")");
        this.nullableTypeTwoInfoModelAdapter = AdapterLookup.adapter(moshi, TypeTwoInfoModel.class, "typeTwoInfo",
                "moshi.adapter(TypeTwoInf…mptySet(), \"typeTwoInfo\")");
    }

    @Override
    public String toString() {
        // 42 equals the label length: 21 for the prefix, 20 for "TempPresentInfoModel" and 1 for
        // the closing parenthesis.
        return ToStringFormatter.format(42, "GeneratedJsonAdapter(TempPresentInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TempPresentInfoModel tempPresentInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null model is rejected before anything is written, so the writer is left untouched.
        Objects.requireNonNull(tempPresentInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("brandName");
        this.nullableStringAdapter.toJson(jsonWriter, tempPresentInfoModel.getBrandName());
        jsonWriter.name("serviceName");
        this.nullableStringAdapter.toJson(jsonWriter, tempPresentInfoModel.getServiceName());
        jsonWriter.name("typeEightInfo");
        // Each nested model is written by its own adapter under its name.
        this.nullableTypeEightInfoModelAdapter.toJson(jsonWriter, tempPresentInfoModel.getTypeEightInfo());
        jsonWriter.name("typeElevenInfo");
        this.nullableTypeElevenInfoModelAdapter.toJson(jsonWriter, tempPresentInfoModel.getTypeElevenInfo());
        jsonWriter.name("typeNineInfo");
        this.nullableTypeNineInfoModelAdapter.toJson(jsonWriter, tempPresentInfoModel.getTypeNineInfo());
        jsonWriter.name("typeSevenInfo");
        this.nullableTypeSevenInfoModelAdapter.toJson(jsonWriter, tempPresentInfoModel.getTypeSevenInfo());
        jsonWriter.name("typeTwoInfo");
        this.nullableTypeTwoInfoModelAdapter.toJson(jsonWriter, tempPresentInfoModel.getTypeTwoInfo());
        jsonWriter.endObject();
    }

    @Override
    public TempPresentInfoModel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String brandName = null;
        String serviceName = null;
        TypeEightInfoModel typeEightInfoModel = null;
        TypeElevenInfoModel typeElevenInfoModel = null;
        TypeNineInfoModel typeNineInfoModel = null;
        TypeSevenInfoModel typeSevenInfoModel = null;
        TypeTwoInfoModel typeTwoInfoModel = null;
        // One flag per field tells a missing name apart from a name given as null; a missing name
        // leaves that field untouched on the new model.
        int brandNameSet = 0;
        int serviceNameSet = 0;
        int typeEightInfoSet = 0;
        int typeElevenInfoSet = 0;
        int typeNineInfoSet = 0;
        int typeSevenInfoSet = 0;
        int typeTwoInfoSet = 0;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // Here continue and break both return to the loop; the -1 case skips the unmatched
                // name and then its value, nested structure included.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    // A repeated name overwrites the earlier value, so the last occurrence wins.
                    brandName = this.nullableStringAdapter.fromJson(jsonReader);
                    brandNameSet = 1;
                    break;
                case 1:
                    serviceName = this.nullableStringAdapter.fromJson(jsonReader);
                    serviceNameSet = 1;
                    break;
                case 2:
                    // The nested adapter consumes the entire typeEightInfo value, object or null,
                    // before the next hasNext.
                    typeEightInfoModel = this.nullableTypeEightInfoModelAdapter.fromJson(jsonReader);
                    typeEightInfoSet = 1;
                    break;
                case 3:
                    typeElevenInfoModel = this.nullableTypeElevenInfoModelAdapter.fromJson(jsonReader);
                    typeElevenInfoSet = 1;
                    break;
                case 4:
                    typeNineInfoModel = this.nullableTypeNineInfoModelAdapter.fromJson(jsonReader);
                    typeNineInfoSet = 1;
                    break;
                case 5:
                    typeSevenInfoModel = this.nullableTypeSevenInfoModelAdapter.fromJson(jsonReader);
                    typeSevenInfoSet = 1;
                    break;
                case 6:
                    typeTwoInfoModel = this.nullableTypeTwoInfoModelAdapter.fromJson(jsonReader);
                    typeTwoInfoSet = 1;
                    break;
            }
        }
        jsonReader.endObject();
        // Because the object is built after endObject, it is created only once the JSON object has
        // been fully read.
        TempPresentInfoModel tempPresentInfoModel = new TempPresentInfoModel();
        if (brandNameSet != 0) {
            tempPresentInfoModel.setBrandName(brandName);
        }
        if (serviceNameSet != 0) {
            tempPresentInfoModel.setServiceName(serviceName);
        }
        if (typeEightInfoSet != 0) {
            tempPresentInfoModel.setTypeEightInfo(typeEightInfoModel);
        }
        if (typeElevenInfoSet != 0) {
            tempPresentInfoModel.setTypeElevenInfo(typeElevenInfoModel);
        }
        if (typeNineInfoSet != 0) {
            tempPresentInfoModel.setTypeNineInfo(typeNineInfoModel);
        }
        if (typeSevenInfoSet != 0) {
            tempPresentInfoModel.setTypeSevenInfo(typeSevenInfoModel);
        }
        if (typeTwoInfoSet != 0) {
            tempPresentInfoModel.setTypeTwoInfo(typeTwoInfoModel);
        }
        // For example, {"brandName":"A","extra":1} runs only setBrandName, and all other getters
        // return null.
        return tempPresentInfoModel;
    }
}
