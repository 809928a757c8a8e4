package unnamed

/**
 * 对元素进行反射
 */
interface ReflectiveElement: Reflective{
    /**
     * Each element exposes its key, its type and the container that owns it.
     */
    val key: ItemKey
    val type: ReflectType
    val container: ReflectContainer
}
