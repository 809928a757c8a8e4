/*
 * Starts the game widget refresher at app startup through App Startup. A Hilt entry point on the
 * singleton component fetches the WidgetRefresher, because this initializer is not injected
 * itself. create calls setup and then startRefresh, with no initializer dependencies.
 */
package com.hihonor.smartservice.biz.game

import android.content.Context
import androidx.startup.Initializer
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.getApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.EntryPointHelper
import unnamed.WidgetRefresher

class GameInitializer : Initializer<Any> {

    /**
     * Exposes the singleton-scoped WidgetRefresher binding to this non-injected class.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GameEntryPoint {

        fun getWidgetRefresher(): WidgetRefresher
    }

    /**
     * Resolved once from getApplication(), not from the context passed to create.
     */
    private val entryPoint: GameEntryPoint by lazy {
        EntryPointHelper.getEntryPoint(
            getApplication(),
            GameEntryPoint::class.java
        )
    }

    override fun create(context: Context): Any {
        Logger.d("GameInitializer-- create2")
        // 初始化 ViewModel
        entryPoint.getWidgetRefresher().setup()
        entryPoint.getWidgetRefresher().startRefresh()
        // Returns the initializer itself as the startup result.
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // 不需要依赖任何其他 Initializer
        return emptyList()
    }
}
