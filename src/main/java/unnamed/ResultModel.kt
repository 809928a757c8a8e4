package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ResultConfig
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as ResultDetails

/**
 * Read-only result; details may be absent.
 */
interface ResultModel : Target2 {
    val config: ResultConfig

    val source: ItemKey

    val details: ResultDetails?

    val items: List<ReflectiveElement>

    val isEmpty: Boolean
}
