package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot as Reflective
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as ReflectType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ReflectContainer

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
