package unnamed

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1

/**
 * Represents a writable and readable binding of a value of type [V] to a target of [T].
 *
 * A `MutableBinding` combines the functionality of both `KProperty1` and `KMutableProperty`,
 * allowing you to retrieve and assign values using an associated adapter.
 *
 * @param <T> The type of the target object to which this binding is attached.
 * @param <V> The type of the value that this binding handles.
 *
 * @property adapter An adapter that handles the conversion between the target [T] and value [V].
 */
interface MutableBinding<T, V> : KProperty1<T, V>, KMutableProperty<V> {
    /**
     * The adapter used to read or write the bound value.
     */
    val adapter: Adapter<T, V>

    /**
     * Assigns the [value] to the [target] using the underlying [Adapter].
     *
     * @param target The target object where the value will be assigned.
     * @param value The value to assign to the target.
     */
    fun assign(target: T, value: V)

    /**
     * Adapter interface for handling the logic of getting and setting values via
     * a `MutableBinding`.
     *
     * This extends [KMutableProperty.Adapter], enabling the read and write functionality
     * to be handled by the same adapter.
     *
     * @param <T> The type of the target object.
     * @param <V> The type of the value in the binding.
     *
     * @suppress
     */
    interface Adapter<T, V> : KMutableProperty.Setter<V>, Function2<T, V, Unit>
}
