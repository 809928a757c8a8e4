/*
 * Holds a permission's label and description as text, each bound to a JSON key of the same name
 * and exposed through a getter and setter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Moshi finds PermissionModelJsonAdapter through this annotation; that adapter relies on the
 * implicit no-argument constructor.
 */
@JsonClass(
		generateAdapter = true
)
public final class PermissionModel {
	@Json(name = "permissionDesc")
	private String permissionDesc;

	@Json(name = "permissionLabel")
	private String permissionLabel;

	public final String getPermissionDesc() {
		return this.permissionDesc;
	}

	public final String getPermissionLabel() {
		return this.permissionLabel;
	}

	public final void setPermissionDesc(String permissionDesc) {
		this.permissionDesc = permissionDesc;
	}

	public final void setPermissionLabel(String permissionLabel) {
		this.permissionLabel = permissionLabel;
	}
}
