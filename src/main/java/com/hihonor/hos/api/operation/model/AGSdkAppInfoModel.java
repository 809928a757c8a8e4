/*
 * Mutable holder for one app's download and listing details, read and written as JSON by
 * AGSdkAppInfoModelJsonAdapter in the same package. Every field is nullable and starts as null.
 * The adapter fills fields through the setters only for keys present in the input, and reads them
 * back through the getters when writing. Each JsonName value equals the field name and the key
 * string the adapter matches, so renaming a field means changing the annotation, the adapter's
 * options list and its key strings together.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * Moshi codegen looks up an adapter named after the class with a JsonAdapter suffix, which is the
 * sibling adapter class in this package.
 */
@JsonClass(
    generateAdapter = true
)
public final class AGSdkAppInfoModel {
  @JsonName(
      name = "apkDownloadUrl"
  )
  private String apkDownloadUrl;

  @JsonName(
      name = "apkSign"
  )
  private String apkSign;

  /**
   * Kept as text rather than a number, so the adapter passes it through unchanged and no numeric
   * check is made on it here.
   */
  @JsonName(
      name = "apkSize"
  )
  private String apkSize;

  @JsonName(
      name = "apkVersion"
  )
  private String apkVersion;

  @JsonName(
      name = "appIcon"
  )
  private String appIcon;

  @JsonName(
      name = "appName"
  )
  private String appName;

  @JsonName(
      name = "appPkgName"
  )
  private String appPkgName;

  @JsonName(
      name = "landingPageType"
  )
  private String landingPageType;

  @JsonName(
      name = "landingPageUrl"
  )
  private String landingPageUrl;

  @JsonName(
      name = "officialWebsiteUrl"
  )
  private String officialWebsiteUrl;

  /**
   * The only list-typed field. The adapter reads and writes it with a separate List-of-String
   * delegate, and it stays null when the key is absent or given as JSON null.
   */
  @JsonName(
      name = "permissions"
  )
  private List<String> permissions;

  @JsonName(
      name = "permissionsUrl"
  )
  private String permissionsUrl;

  @JsonName(
      name = "privacyPageUrl"
  )
  private String privacyPageUrl;

  public final String getApkDownloadUrl() {
    return this.apkDownloadUrl;
  }

  public final String getApkSign() {
    return this.apkSign;
  }

  public final String getApkSize() {
    return this.apkSize;
  }

  public final String getApkVersion() {
    return this.apkVersion;
  }

  public final String getAppIcon() {
    return this.appIcon;
  }

  public final String getAppName() {
    return this.appName;
  }

  public final String getAppPkgName() {
    return this.appPkgName;
  }

  public final String getLandingPageType() {
    return this.landingPageType;
  }

  public final String getLandingPageUrl() {
    return this.landingPageUrl;
  }

  public final String getOfficialWebsiteUrl() {
    return this.officialWebsiteUrl;
  }

  /**
   * Returns the stored list reference itself, so changes made through the returned list show up in
   * this model.
   */
  public final List<String> getPermissions() {
    return this.permissions;
  }

  public final String getPermissionsUrl() {
    return this.permissionsUrl;
  }

  public final String getPrivacyPageUrl() {
    return this.privacyPageUrl;
  }

  public final void setApkDownloadUrl(String apkDownloadUrl) {
    this.apkDownloadUrl = apkDownloadUrl;
  }

  public final void setApkSign(String apkSign) {
    this.apkSign = apkSign;
  }

  public final void setApkSize(String apkSize) {
    this.apkSize = apkSize;
  }

  public final void setApkVersion(String apkVersion) {
    this.apkVersion = apkVersion;
  }

  public final void setAppIcon(String appIcon) {
    this.appIcon = appIcon;
  }

  public final void setAppName(String appName) {
    this.appName = appName;
  }

  public final void setAppPkgName(String appPkgName) {
    this.appPkgName = appPkgName;
  }

  public final void setLandingPageType(String landingPageType) {
    this.landingPageType = landingPageType;
  }

  public final void setLandingPageUrl(String landingPageUrl) {
    this.landingPageUrl = landingPageUrl;
  }

  public final void setOfficialWebsiteUrl(String officialWebsiteUrl) {
    this.officialWebsiteUrl = officialWebsiteUrl;
  }

  /**
   * Stores the given list reference as is. The adapter passes null here when the JSON value is
   * null.
   */
  public final void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public final void setPermissionsUrl(String permissionsUrl) {
    this.permissionsUrl = permissionsUrl;
  }

  public final void setPrivacyPageUrl(String privacyPageUrl) {
    this.privacyPageUrl = privacyPageUrl;
  }
}
