/*
 * Holds one menu entry's id, item name, link and menu type as text, each bound to a JSON key of
 * the same name and exposed through a getter and setter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Moshi finds MenuModelJsonAdapter through this annotation. That adapter creates the object
 * through the implicit no-argument constructor, so declaring only a constructor with parameters
 * would break it.
 */
@JsonClass(
		generateAdapter = true
)
public final class MenuModel {
	@Json(name = "id")
	private String id;

	@Json(name = "itemName")
	private String itemName;

	@Json(name = "link")
	private String link;

	@Json(name = "menuType")
	private String menuType;

	public final String getId() {
		return this.id;
	}

	public final String getItemName() {
		return this.itemName;
	}

	public final String getLink() {
		return this.link;
	}

	public final String getMenuType() {
		return this.menuType;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final void setMenuType(String menuType) {
		this.menuType = menuType;
	}
}
