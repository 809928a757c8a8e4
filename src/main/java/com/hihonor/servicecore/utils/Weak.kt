/*
 * Property delegate that keeps its value only through a WeakReference, so reads return null once
 * the referent is collected.
 */
package com.hihonor.servicecore.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value through a weak reference.
 */
class Weak<T>(initializer: () -> T?) {
    var weakReference = WeakReference<T?>(initializer())

    constructor() : this({ null })

    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T? = weakReference.get()

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T?,
    ) {
        // Each assignment replaces the reference object; assigning null stores a reference to
        // null.
        weakReference = WeakReference(value)
    }
}
