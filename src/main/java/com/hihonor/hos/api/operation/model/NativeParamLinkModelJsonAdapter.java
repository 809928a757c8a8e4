/*
 * Reads and writes NativeParamLinkModel as a JSON object of five string keys, using one shared
 * string adapter for all of them. fromJson gathers the values of known keys into local variables
 * with presence flags and skips unknown keys. After the object closes, it calls setters on a new
 * model only for the keys it saw. toJson writes all five keys in the same order as the key table.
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

public final class NativeParamLinkModelJsonAdapter extends JsonAdapter<NativeParamLinkModel> {
	/**
	 * Key table whose positions 0 to 4 are the case numbers in fromJson; the two must stay in the
	 * same order.
	 */
	private final JsonReader.Options options;

	private final JsonAdapter<String> nullableStringAdapter;

	public NativeParamLinkModelJsonAdapter(Moshi moshi) {
		super();
		JsonReader.Options options = JsonReader.Options.of("appName", "deepLink", "minAndroidApiLevel", "minVersionCode", "pkgName");
		this.options = options;
		// This adapter is reused for all five keys, including the two that hold version values as
		// text.
		JsonAdapter jsonAdapter = AdapterHelper.createAdapter(moshi, String.class, "appName", "moshi.adapter(String::cl\u2026   emptySet(), \"appName\")");
		this.nullableStringAdapter = jsonAdapter;
	}

	@Override
	public NativeParamLinkModel fromJson(JsonReader reader) throws IOException {
		// Fails unless the next token opens a JSON object.
		reader.beginObject();
		// The flags separate a key that was absent from one that was present with a null value;
		// only the second kind reaches a setter.
		int appNameSet = 0;
		String appName = null;
		int deepLinkSet = 0;
		String deepLink = null;
		int minAndroidApiLevelSet = 0;
		String minAndroidApiLevel = null;
		int minVersionCodeSet = 0;
		String minVersionCode = null;
		int pkgNameSet = 0;
		String pkgName = null;
		while (reader.hasNext()) {
			// selectName gives, for example, 3 for minVersionCode and -1 for any unlisted key. A
			// duplicate key is read twice, and the later value is the one kept.
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					appName = this.nullableStringAdapter.fromJson(reader);
					appNameSet = 1;
					break;
				case 1:
					deepLink = this.nullableStringAdapter.fromJson(reader);
					deepLinkSet = 1;
					break;
				case 2:
					minAndroidApiLevel = this.nullableStringAdapter.fromJson(reader);
					minAndroidApiLevelSet = 1;
					break;
				case 3:
					minVersionCode = this.nullableStringAdapter.fromJson(reader);
					minVersionCodeSet = 1;
					break;
				case 4:
					pkgName = this.nullableStringAdapter.fromJson(reader);
					pkgNameSet = 1;
					break;
				default:
					break;
			}
		}
		// Consumes the closing brace, leaving the reader positioned after this object.
		reader.endObject();
		// Built only after the whole object is read, so the key order in the input makes no
		// difference to the result.
		NativeParamLinkModel nativeParamLinkModel = new NativeParamLinkModel();
		if (appNameSet != 0) {
			nativeParamLinkModel.setAppName(appName);
		}
		if (deepLinkSet != 0) {
			nativeParamLinkModel.setDeepLink(deepLink);
		}
		if (minAndroidApiLevelSet != 0) {
			nativeParamLinkModel.setMinAndroidApiLevel(minAndroidApiLevel);
		}
		if (minVersionCodeSet != 0) {
			nativeParamLinkModel.setMinVersionCode(minVersionCode);
		}
		if (pkgNameSet != 0) {
			nativeParamLinkModel.setPkgName(pkgName);
		}
		return nativeParamLinkModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, NativeParamLinkModel nativeParamLinkModel) throws IOException {
		// A null model throws NullPointerException before beginObject, so nothing is written for
		// it.
		Objects.requireNonNull(nativeParamLinkModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		// Every key is written on each call, in table order, whatever its value.
		jsonWriter.name("appName");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamLinkModel.getAppName());
		jsonWriter.name("deepLink");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamLinkModel.getDeepLink());
		jsonWriter.name("minAndroidApiLevel");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamLinkModel.getMinAndroidApiLevel());
		jsonWriter.name("minVersionCode");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamLinkModel.getMinVersionCode());
		jsonWriter.name("pkgName");
		this.nullableStringAdapter.toJson(jsonWriter, nativeParamLinkModel.getPkgName());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 42 is the length of the label string passed next to it.
		return StringHelper.buildString(42, "GeneratedJsonAdapter(NativeParamLinkModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
