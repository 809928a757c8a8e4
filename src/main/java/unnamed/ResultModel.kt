/*
 * Describes a result by its module descriptor, qualified name, optional member scope, reflective
 * elements and an emptiness flag.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface ResultModel : Target2 {
    val config: ModuleDescriptor

    val source: FqName

    val details: MemberScope?

    val items: List<ReflectiveElement>

    val isEmpty: Boolean
}
