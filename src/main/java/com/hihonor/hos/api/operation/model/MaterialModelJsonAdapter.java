/*
 * Converts MaterialModel objects to and from JSON objects. The constructor builds a key table and
 * three value adapters once. fromJson walks the object's keys, reads each known one into a local
 * variable with a presence flag, and then builds the model through its no-argument constructor and
 * setters. toJson writes all eight keys back in the same fixed order. One string adapter serves
 * the six text keys, while appInfo and trackUrls each have their own adapter.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.AdapterHelper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.StringHelper;
import com.squareup.moshi.Types;

public final class MaterialModelJsonAdapter extends JsonAdapter<MaterialModel> {
	/**
	 * Key table for selectName. Each name's position in it is the case number used in fromJson, so
	 * reordering the names without reordering the cases would put values into the wrong property.
	 */
	private final JsonReader.Options options;

	private final JsonAdapter<MaterialAppInfoModel> nullableMaterialAppInfoModelAdapter;

	private final JsonAdapter<List<TrackUrlsModel>> nullableListOfTrackUrlsModelAdapter;

	private final JsonAdapter<String> nullableStringAdapter;

	public MaterialModelJsonAdapter(Moshi moshi) {
		super();
		JsonReader.Options options = JsonReader.Options.of("adFlag", "adTagDesc", "appInfo", "clickUrl", "interactType", "showUrl", "styleType", "trackUrls");
		this.options = options;
		// This one adapter is created once and reused for adFlag, adTagDesc, clickUrl,
		// interactType, showUrl and styleType, not just for adFlag.
		JsonAdapter jsonAdapter = AdapterHelper.createAdapter(moshi, String.class, "adFlag", "moshi.adapter(String::cl\u2026    emptySet(), \"adFlag\")");
		this.nullableStringAdapter = jsonAdapter;
		JsonAdapter jsonAdapter2 = AdapterHelper.createAdapter(moshi, MaterialAppInfoModel.class, "appInfo", "moshi.adapter(MaterialAp\u2026a, emptySet(), \"appInfo\")");
		this.nullableMaterialAppInfoModelAdapter = jsonAdapter2;
		// Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
		// List<TrackUrlsModel> rather than for a raw List. The empty set means no qualifier
		// annotations.
		JsonAdapter jsonAdapter3 = moshi.adapter(Types.newParameterizedType(List.class, TrackUrlsModel.class), SetsKt.emptySet(), "trackUrls");
		this.nullableListOfTrackUrlsModelAdapter = jsonAdapter3;
	}

	@Override
	public MaterialModel fromJson(JsonReader reader) throws IOException {
		// Reading fails unless the next token opens a JSON object; every key below is handled
		// inside that object.
		reader.beginObject();
		// Each value has a flag so that only keys that actually appear are applied later. A key
		// given as JSON null still sets its flag and passes on whatever the adapter returned.
		int adFlagSet = 0;
		String adFlag = null;
		int adTagDescSet = 0;
		String adTagDesc = null;
		int appInfoSet = 0;
		MaterialAppInfoModel appInfo = null;
		int clickUrlSet = 0;
		String clickUrl = null;
		int interactTypeSet = 0;
		String interactType = null;
		int showUrlSet = 0;
		String showUrl = null;
		int styleTypeSet = 0;
		String styleType = null;
		int trackUrlsSet = 0;
		List<TrackUrlsModel> trackUrls = null;
		while (reader.hasNext()) {
			// selectName maps a key to its index in options, for example clickUrl gives 3 and
			// trackUrls gives 7, and gives -1 for any other key. If a key repeats, each read
			// overwrites the local, so the last occurrence wins.
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					adFlag = this.nullableStringAdapter.fromJson(reader);
					adFlagSet = 1;
					break;
				case 1:
					adTagDesc = this.nullableStringAdapter.fromJson(reader);
					adTagDescSet = 1;
					break;
				case 2:
					appInfo = this.nullableMaterialAppInfoModelAdapter.fromJson(reader);
					appInfoSet = 1;
					break;
				case 3:
					clickUrl = this.nullableStringAdapter.fromJson(reader);
					clickUrlSet = 1;
					break;
				case 4:
					interactType = this.nullableStringAdapter.fromJson(reader);
					interactTypeSet = 1;
					break;
				case 5:
					showUrl = this.nullableStringAdapter.fromJson(reader);
					showUrlSet = 1;
					break;
				case 6:
					styleType = this.nullableStringAdapter.fromJson(reader);
					styleTypeSet = 1;
					break;
				case 7:
					trackUrls = this.nullableListOfTrackUrlsModelAdapter.fromJson(reader);
					trackUrlsSet = 1;
					break;
				default:
					break;
			}
		}
		// Consumes the closing brace, so the reader is left positioned after this object for
		// whatever the caller reads next.
		reader.endObject();
		// The model is built only after all keys are read, so a missing key leaves that property
		// at its field default instead of calling the setter.
		MaterialModel materialModel = new MaterialModel();
		if (adFlagSet != 0) {
			materialModel.setAdFlag(adFlag);
		}
		if (adTagDescSet != 0) {
			materialModel.setAdTagDesc(adTagDesc);
		}
		if (appInfoSet != 0) {
			materialModel.setAppInfo(appInfo);
		}
		if (clickUrlSet != 0) {
			materialModel.setClickUrl(clickUrl);
		}
		if (interactTypeSet != 0) {
			materialModel.setInteractType(interactType);
		}
		if (showUrlSet != 0) {
			materialModel.setShowUrl(showUrl);
		}
		if (styleTypeSet != 0) {
			materialModel.setStyleType(styleType);
		}
		if (trackUrlsSet != 0) {
			materialModel.setTrackUrls(trackUrls);
		}
		return materialModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, MaterialModel materialModel) throws IOException {
		// A null model throws NullPointerException here before anything is written, so no
		// half-open object reaches the writer.
		Objects.requireNonNull(materialModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		// All eight keys are written on every call, in the same order as options, whatever their
		// values.
		jsonWriter.name("adFlag");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getAdFlag());
		jsonWriter.name("adTagDesc");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getAdTagDesc());
		jsonWriter.name("appInfo");
		this.nullableMaterialAppInfoModelAdapter.toJson(jsonWriter, materialModel.getAppInfo());
		jsonWriter.name("clickUrl");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getClickUrl());
		jsonWriter.name("interactType");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getInteractType());
		jsonWriter.name("showUrl");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getShowUrl());
		jsonWriter.name("styleType");
		this.nullableStringAdapter.toJson(jsonWriter, materialModel.getStyleType());
		jsonWriter.name("trackUrls");
		this.nullableListOfTrackUrlsModelAdapter.toJson(jsonWriter, materialModel.getTrackUrls());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 35 is the length of the label string passed next to it.
		return StringHelper.buildString(35, "GeneratedJsonAdapter(MaterialModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
