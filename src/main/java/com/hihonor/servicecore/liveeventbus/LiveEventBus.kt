/*
 * Exposes the event bus as a singleton facade: every call goes to LiveEventBusCore.get(), so
 * configuration and channels are shared across the process. Channels are found by string key. The
 * class overload uses the fully qualified class name as the key, so it reaches the same channel as
 * get(name, type).
 */
package com.hihonor.servicecore.liveeventbus

import com.hihonor.servicecore.liveeventbus.core.Config
import com.hihonor.servicecore.liveeventbus.core.LiveEvent
import com.hihonor.servicecore.liveeventbus.core.LiveEventBusCore
import com.hihonor.servicecore.liveeventbus.core.Observable
import com.hihonor.servicecore.liveeventbus.core.ObservableConfig

/**
 * 【事件总线】管理封装
 */
public object LiveEventBus {
    /**
     * 获取事件总线的全局配置
     */
    public fun config(): Config {
        return LiveEventBusCore.get().config()
    }

    /**
     * 使用通道名称（key）获取被观察者
     */
    public operator fun <T> get(key: String, type: Class<T>): Observable<T> {
        return LiveEventBusCore.get().with(key, type)
    }

    /**
     * 使用通道名称（key）自定义一些配置信息
     */
    public fun config(key: String): ObservableConfig {
        return LiveEventBusCore.get().config(key)
    }

    /**
     * 使用通道名称（key）获取被观察者
     */
    public operator fun <T> get(key: String): Observable<T> {
        // Unchecked cast: the channel is requested as Any, so T is never checked.
        return LiveEventBus.get(key, Any::class.java) as Observable<T>
    }

    /**
     * 使用类类型作为一个通道的名称（key）进行操作
     */
    public operator fun <T : LiveEvent> get(eventType: Class<T>): Observable<T> {
        return LiveEventBus[eventType.name, eventType] as Observable<T>
    }

}
