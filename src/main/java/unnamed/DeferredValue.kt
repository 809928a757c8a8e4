/*
 * Declares a value holder whose Kotlin type is resolved later against a given module descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class DeferredValue<T>(value: T) : ValueHolder<T>(value) {
    abstract fun getType(module: ModuleDescriptor): KotlinType
}
