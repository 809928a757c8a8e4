/*
 * Property delegate that keeps a value and lets subclasses watch writes: setValue asks
 * beforeChange first and, only if it returns true, stores the new value and then calls afterChange
 * with the old and new values.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V> constructor(initialValue: V) : ReadWriteProperty<Any?, V> {
    internal var value: V = initialValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
