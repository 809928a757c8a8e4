/*
 * Forwards each call unchanged to the injected GrsRepository, with the same parameters and
 * defaults, so callers depend on this class while the repository supplies every result.
 */
package com.hihonor.servicecore.grs.domain.usecase

import android.content.Context

import com.hihonor.servicecore.grs.domain.reposity.GrsRepository

public class GrsUserCase(private val repository: GrsRepository) {

    public fun getLocalAddress(context: Context, serviceName: String, filePath: String? = null): String {
        return repository.getLocalAddress(context, serviceName, filePath)
    }

    public fun getLocalJsonData(
        context: Context, serviceName: String, countryCode: String, root: String, filePath: String? = null
    ): String {
        return repository.getLocalJsonData(context, serviceName, countryCode, root, filePath)
    }

    /**
     * A null result is passed through as the repository returns it, with no fallback here.
     */
    public fun getSyncSdkUrl(appName: String, serviceName: String, root: String): String? {
        return repository.getSyncSdkUrl(appName, serviceName, root)
    }
}
