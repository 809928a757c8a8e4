/*
 * Holds app, service, root and country names, an optional file path and a mutable sdkUrl.
 */
package com.hihonor.servicecore.grs.domain.model

data class GrsRequestInfo(
  val appName: String,
  val serviceName: String,
  val rootName: String,
  val countryCode: String,
  val filePath: String? = null,
  var sdkUrl: String? = null
)
