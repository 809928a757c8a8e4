package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * Equality and hashCode depend only on the component type, so any GenericArrayType with an equal
 * component type, from any implementation, compares equal to this one.
 */
class GenericArrayTypeImpl(
    /**
     * 泛型数组的元素类型。
     */
    private val elementType: Type
) : GenericArrayType,
    Type {
    /**
     * 判断两个 GenericArrayType 对象是否相等。
     *
     * @param other 要进行比较的对象。
     * @return 如果相等返回 true，否则返回 false。
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && genericComponentType == (other as GenericArrayType).genericComponentType

    /**
     * 获取泛型数组的元素类型。
     *
     * @return 数组元素的泛型类型。
     */
    override fun getGenericComponentType(): Type = elementType

    /**
     * 获取泛型数组的类型名称。
     *
     * @return 数组类型的名称。
     */
    @SuppressWarnings("HH007")
    override fun getTypeName(): String = elementType.typeName + "[]"

    /**
     * 获取当前对象的哈希码值。
     *
     * @return 对象的哈希码值。
     */
    override fun hashCode(): Int = genericComponentType.hashCode()

    /**
     * 返回当前对象的字符串表示形式。
     *
     * @return 对象的字符串表示形式。
     */
    override fun toString(): String = typeName
}
