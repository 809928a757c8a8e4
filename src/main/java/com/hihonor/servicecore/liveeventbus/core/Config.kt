/*
 * Fluent setters for bus-wide settings: each applies its change at once to the shared
 * LiveEventBusCore and returns this for chaining, and the internal constructor keeps creation
 * inside the module.
 */
package com.hihonor.servicecore.liveeventbus.core

/**
 * 【事件总线】相关配置
 */
public class Config internal constructor() {

    /**
     * 是否清除不活跃的观察者
     */
    public fun autoClear(clear: Boolean): Config {
        LiveEventBusCore.get().setAutoClear(clear)
        return this
    }

    /**
     * 是否保持观察者活跃，不论Activity或者Fragment在什么状态
     */
    public fun lifecycleObserverAlwaysActive(active: Boolean): Config {
        LiveEventBusCore.get().setLifecycleObserverAlwaysActive(active)
        return this
    }

    /**
     * 注册接收器，用于跨进程收发消息
     */
    public fun setConfig() : Config {
        LiveEventBusCore.get().registerReceiver()
        return this
    }
}
