/*
 * App startup initializer that registers the daily video helper's privacy observer at startup; it
 * has no dependencies and returns itself as the created value.
 */
package com.hihonor.smartservice.biz.dailyvideo

import android.content.Context
import androidx.startup.Initializer
import unnamed.VideoAppWidgetProviderImpl

class DailyVideoInitializer : Initializer<Any> {
    private val platformUtilsLazy = lazy { VideoAppWidgetProviderImpl.getInstance() }
    val platformUtils by platformUtilsLazy

    override fun create(context: Context): Any {
        platformUtils.registerPrivacyObserver()
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
