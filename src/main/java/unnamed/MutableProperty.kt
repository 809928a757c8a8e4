/*
 * A property that can also be assigned. Assignment goes through a Setter that is created on first
 * use and then shared by every caller.
 */
package unnamed

public class MutableProperty<T, V> : Property<T, V>, MutableBinding<T, V> {

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    )

    constructor(container: DeclarationContainer, descriptor: FunctionDescriptor) : super(container, descriptor)

    /**
     * PUBLICATION mode lets racing threads each build a Setter, but only the first one stored is
     * returned from then on.
     */
    val atomicLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        Setter(this)
    }

    public override val adapter: Setter<T, V>
        get() = atomicLazy.value

    /**
     * Hands the receiver and the new value to the shared Setter.
     */
    override fun assign(obj: T, param: V) {
        adapter.call(obj, param)
    }

    public class Setter<T, V>(
        override val atomicProperty: MutableProperty<T, V>
    ) : SetterAdapter.Base<V>(), MutableBinding.Adapter<T, V> {

        override val receiverParameter: SetterAdapter
            get() = atomicProperty

        fun callSet(obj: T, param: V) {
            atomicProperty.assign(obj, param)
        }

        /**
         * Unchecked casts: a wrongly typed argument is not caught here, only later where the value
         * is used as T or V.
         */
        override operator fun invoke(p1: Any?, p2: Any?) {
            callSet(p1 as T, p2 as V)
        }
    }
}
