package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * 表示字节类型的常量值。
 *
 * @param value 字节值
 */
class ByteValueConstant(value: Byte) : DeferredValue<Byte>(value) {

    /**
     * @param module 包含内置类的模块描述符
     * @return 用于表示字节类型的类描述符
     */
    override fun getType(module: ModuleDescriptor): KotlinType =
        module.builtIns.byteType

    /**
     * @return 字节值的字符串表示，后跟 .toByte()
     */
    override fun toString(): String = "${value}.toByte()"
}
