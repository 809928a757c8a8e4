/*
 * Lets Readable and NullableLazyValue back delegated properties. Every property read calls
 * invoke().
 */
package unnamed

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue

public inline operator fun <T> Readable<out T>.getValue(thisRef: Any?, p: KProperty<*>): T
        = invoke()

public inline operator fun <T> NullableLazyValue<out T>.getValue(thisRef: Any?, p: KProperty<*>): T
        = invoke()
