/*
 * This App Startup initializer needs no other initializer to run first. It fetches the
 * SearchManager singleton, sets up its core info and then starts the search data request, in that
 * order, and returns itself as the created component.
 */
package com.hihonor.smartservice.biz.search

import android.content.Context
import androidx.startup.Initializer
import unnamed.SearchLogger
import unnamed.SearchManager

/**
 * 入口类，负责初始化搜索模块
 */
class SearchInitializer : Initializer<Any> {

    val manager: SearchManager by lazy {
        SearchManager.getInstance()
    }

    override fun create(context: Context): Any {
        SearchLogger.log("SearchInitializer create")

        manager.initCoreInfo()
        manager.startSearchDataRequest()
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
