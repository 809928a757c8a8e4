/*
 * Reads and writes NativeParamModel as a JSON object whose only known key is serviceKey. fromJson
 * skips every other key, records whether serviceKey appeared, and sets it on a new model only in
 * that case. toJson always writes that one key.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterHelper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.StringHelper;

public final class NativeParamModelJsonAdapter extends JsonAdapter<NativeParamModel> {
	private final JsonReader.Options options;

	private final JsonAdapter<String> nullableStringAdapter;

	public NativeParamModelJsonAdapter(Moshi moshi) {
		super();
		// A one-entry table: serviceKey selects 0 and every other key gives -1.
		JsonReader.Options options = JsonReader.Options.of("serviceKey");
		this.options = options;
		JsonAdapter jsonAdapter = AdapterHelper.createAdapter(moshi, String.class, "serviceKey", "moshi.adapter(String::cl\u2026emptySet(), \"serviceKey\")");
		this.nullableStringAdapter = jsonAdapter;
	}

	@Override
	public NativeParamModel fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		int serviceKeySet = 0;
		String serviceKey = null;
		// If serviceKey repeats, each read replaces the previous value, so the last one is kept.
		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					serviceKey = this.nullableStringAdapter.fromJson(reader);
					serviceKeySet = 1;
					break;
				default:
					break;
			}
		}
		reader.endObject();
		NativeParamModel nativeParamModel = new NativeParamModel();
		// Without a serviceKey key in the input, the setter is not called and the model keeps its
		// null field.
		if (serviceKeySet != 0) {
			nativeParamModel.setServiceKey(serviceKey);
		}
		return nativeParamModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, NativeParamModel nativeParamModel) throws IOException {
		// Throws NullPointerException for a null model before the object is opened.
		Objects.requireNonNull(nativeParamModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		jsonWriter.name("serviceKey");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamModel.getServiceKey());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 38 is the length of the label string passed next to it.
		return StringHelper.buildString(38, "GeneratedJsonAdapter(NativeParamModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
