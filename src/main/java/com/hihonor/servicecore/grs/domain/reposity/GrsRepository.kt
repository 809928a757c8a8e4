/*
 * Declares where GRS lookups come from: local address and JSON data, both needing a Context and an
 * optional file path, and an SDK URL that may be null.
 */
package com.hihonor.servicecore.grs.domain.reposity

import android.content.Context

public interface GrsRepository {

    public fun getLocalAddress(context: Context, serviceName: String, filePath: String? = null): String

    public fun getLocalJsonData(
        context: Context, serviceName: String, countryCode: String, root: String, filePath: String? = null
    ): String

    public fun getSyncSdkUrl(appName: String, serviceName: String, root: String): String?
}
