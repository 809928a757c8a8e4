/*
 * Holds a single text property, serviceKey, bound to the JSON key of the same name with one getter
 * and one setter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
		generateAdapter = true
)
public final class NativeParamModel {
	@Json(name = "serviceKey")
	private String serviceKey;

	public final String getServiceKey() {
		return this.serviceKey;
	}

	public final void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}
}
