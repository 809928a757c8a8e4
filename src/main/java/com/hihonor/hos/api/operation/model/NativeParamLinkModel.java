/*
 * Holds five text properties read from JSON: appName, deepLink, minAndroidApiLevel, minVersionCode
 * and pkgName. Each has one getter and one setter and is bound to a JSON key of the same name.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Moshi finds NativeParamLinkModelJsonAdapter through this annotation; that adapter needs the
 * implicit no-argument constructor.
 */
@JsonClass(
		generateAdapter = true
)
public final class NativeParamLinkModel {
	@Json(name = "appName")
	private String appName;

	@Json(name = "deepLink")
	private String deepLink;

	/**
	 * Kept as a String, not a number, so a caller comparing it with a level must parse it and
	 * handle text that is not numeric.
	 */
	@Json(name = "minAndroidApiLevel")
	private String minAndroidApiLevel;

	@Json(name = "minVersionCode")
	private String minVersionCode;

	@Json(name = "pkgName")
	private String pkgName;

	public final String getAppName() {
		return this.appName;
	}

	public final String getDeepLink() {
		return this.deepLink;
	}

	public final String getMinAndroidApiLevel() {
		return this.minAndroidApiLevel;
	}

	public final String getMinVersionCode() {
		return this.minVersionCode;
	}

	public final String getPkgName() {
		return this.pkgName;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public final void setMinAndroidApiLevel(String minAndroidApiLevel) {
		this.minAndroidApiLevel = minAndroidApiLevel;
	}

	public final void setMinVersionCode(String minVersionCode) {
		this.minVersionCode = minVersionCode;
	}

	public final void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
}
