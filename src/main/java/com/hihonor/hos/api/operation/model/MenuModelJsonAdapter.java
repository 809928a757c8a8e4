/*
 * Reads and writes MenuModel as a JSON object with four string keys, all handled by one shared
 * string adapter. fromJson collects the values of known keys with presence flags and skips any
 * others. It then applies only the keys that were present, through setters on a new model. toJson
 * writes the four keys in the same order as the key table.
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

public final class MenuModelJsonAdapter extends JsonAdapter<MenuModel> {
	/**
	 * Indices 0 to 3 of this table are the case numbers in fromJson, so the table and the cases
	 * must change together.
	 */
	private final JsonReader.Options options;

	private final JsonAdapter<String> nullableStringAdapter;

	public MenuModelJsonAdapter(Moshi moshi) {
		super();
		JsonReader.Options options = JsonReader.Options.of("id", "itemName", "link", "menuType");
		this.options = options;
		// This single adapter is reused for id, itemName, link and menuType.
		JsonAdapter jsonAdapter = AdapterHelper.createAdapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026,\n      emptySet(), \"id\")");
		this.nullableStringAdapter = jsonAdapter;
	}

	@Override
	public MenuModel fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		int idSet = 0;
		String id = null;
		int itemNameSet = 0;
		String itemName = null;
		int linkSet = 0;
		String link = null;
		int menuTypeSet = 0;
		String menuType = null;
		// The loop runs until the object's closing brace. selectName gives, for example, 2 for
		// link and -1 for a key outside the table. A repeated key is read again, and the later
		// value replaces the earlier one.
		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					id = this.nullableStringAdapter.fromJson(reader);
					idSet = 1;
					break;
				case 1:
					itemName = this.nullableStringAdapter.fromJson(reader);
					itemNameSet = 1;
					break;
				case 2:
					link = this.nullableStringAdapter.fromJson(reader);
					linkSet = 1;
					break;
				case 3:
					menuType = this.nullableStringAdapter.fromJson(reader);
					menuTypeSet = 1;
					break;
				default:
					break;
			}
		}
		reader.endObject();
		// Setters run only for keys that were seen, even when the value was JSON null.
		MenuModel menuModel = new MenuModel();
		if (idSet != 0) {
			menuModel.setId(id);
		}
		if (itemNameSet != 0) {
			menuModel.setItemName(itemName);
		}
		if (linkSet != 0) {
			menuModel.setLink(link);
		}
		if (menuTypeSet != 0) {
			menuModel.setMenuType(menuType);
		}
		return menuModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, MenuModel menuModel) throws IOException {
		// Throws NullPointerException for a null model before the object is opened.
		Objects.requireNonNull(menuModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		jsonWriter.name("id");
		this.nullableStringAdapter.toJson(jsonWriter, menuModel.getId());
		jsonWriter.name("itemName");
		this.nullableStringAdapter.toJson(jsonWriter, menuModel.getItemName());
		jsonWriter.name("link");
		this.nullableStringAdapter.toJson(jsonWriter, menuModel.getLink());
		jsonWriter.name("menuType");
		this.nullableStringAdapter.toJson(jsonWriter, menuModel.getMenuType());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 31 is the length of the label string passed next to it.
		return StringHelper.buildString(31, "GeneratedJsonAdapter(MenuModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
