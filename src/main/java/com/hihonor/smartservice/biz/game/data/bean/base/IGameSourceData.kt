/*
 * Abstract contract for one piece of widget card data of type T. Subclasses report its type, id,
 * name, payload and JSON form, while the two mutable exposure counters start at zero.
 */
package com.hihonor.smartservice.biz.game.data.bean.base

abstract class IGameSourceData<T : Any>(var exposeTotalTime:Long = 0, var exposeDuration:Long = 0) {

    /**
     * 小组件类型
     */
    abstract fun sourceType(): Int

    /**
     * 卡片唯一标识-id
     */
    abstract fun sourceId(): String?

    /**
     * 卡片唯一标识-name
     */
    abstract fun sourceName(): String?

    /**
     * 卡片数据
     */
    abstract val sourceData: T

    /**
     * 转为json字符串
     */
    abstract fun toJsonString(): String?
}
