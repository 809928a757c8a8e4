/*
 * Declares a non-root descriptor that also exposes a qualified name key, a member scope and its
 * owning module descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/**
 * 对元素进行反射
 */
interface ReflectiveElement: DeclarationDescriptorNonRoot{
    val key: FqName
    val type: MemberScope
    val container: ModuleDescriptor
}
