/*
 * Runs at app startup through AndroidX App Startup: create fetches the ShoppingDataSync task from
 * a lazily resolved entry point and clears stored shopping data, and no other initializers need to
 * run first.
 */
package com.hihonor.smartservice.biz.shopping

import android.content.Context
import androidx.startup.Initializer
import com.hihonor.smartservice.utils.application
import unnamed.EntryPointHelper
import unnamed.ShoppingDataSync

class ShoppingInitializer : Initializer<Any> {

    interface ShoppingComponent {
        fun getStartupTask(): ShoppingDataSync
    }

    val componentLazy = lazy {
        EntryPointHelper.getEntryPoint(application, ShoppingComponent::class.java)
    }
    val component get() = componentLazy.value

    override fun create(context: Context): Any {
        component.getStartupTask().clearShoppingData()
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
