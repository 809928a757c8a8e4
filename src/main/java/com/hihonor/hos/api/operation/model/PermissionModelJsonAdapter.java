/*
 * Reads and writes PermissionModel as a JSON object with two string keys sharing one string
 * adapter. fromJson reads known keys into local variables with presence flags and skips others. It
 * then applies only the keys it found to a new model. toJson writes permissionDesc and then
 * permissionLabel.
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

public final class PermissionModelJsonAdapter extends JsonAdapter<PermissionModel> {
	private final JsonReader.Options options;

	private final JsonAdapter<String> nullableStringAdapter;

	public PermissionModelJsonAdapter(Moshi moshi) {
		super();
		// permissionDesc is index 0 and permissionLabel is index 1, matching the cases in
		// fromJson.
		JsonReader.Options options = JsonReader.Options.of("permissionDesc", "permissionLabel");
		this.options = options;
		JsonAdapter jsonAdapter = AdapterHelper.createAdapter(moshi, String.class, "permissionDesc", "moshi.adapter(String::cl\u2026ySet(), \"permissionDesc\")");
		this.nullableStringAdapter = jsonAdapter;
	}

	@Override
	public PermissionModel fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		int permissionDescSet = 0;
		String permissionDesc = null;
		int permissionLabelSet = 0;
		String permissionLabel = null;
		while (reader.hasNext()) {
			// selectName returns the key's table index or -1. A repeated key overwrites the
			// earlier value, so the last one wins.
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					permissionDesc = this.nullableStringAdapter.fromJson(reader);
					permissionDescSet = 1;
					break;
				case 1:
					permissionLabel = this.nullableStringAdapter.fromJson(reader);
					permissionLabelSet = 1;
					break;
				default:
					break;
			}
		}
		reader.endObject();
		// Setters run only for keys that were present, so an absent key leaves that field null.
		PermissionModel permissionModel = new PermissionModel();
		if (permissionDescSet != 0) {
			permissionModel.setPermissionDesc(permissionDesc);
		}
		if (permissionLabelSet != 0) {
			permissionModel.setPermissionLabel(permissionLabel);
		}
		return permissionModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, PermissionModel permissionModel) throws IOException {
		// A null model throws NullPointerException here, before any output.
		Objects.requireNonNull(permissionModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		jsonWriter.name("permissionDesc");
		this.nullableStringAdapter.toJson(jsonWriter, permissionModel.getPermissionDesc());
		jsonWriter.name("permissionLabel");
		this.nullableStringAdapter.toJson(jsonWriter, permissionModel.getPermissionLabel());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 37 is the length of the label string passed next to it.
		return StringHelper.buildString(37, "GeneratedJsonAdapter(PermissionModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
