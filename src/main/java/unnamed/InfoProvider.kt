package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * 服务配置信息提供接口
 */
fun interface InfoProvider {
    /** 获取配置信息 */
    fun getInfo(): Annotations
}
