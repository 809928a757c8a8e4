package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl as DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType as ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * 一个属性化的委托简单类型，它包装了一个委托的 ClassDescriptor 并继承了 DelegatingSimpleType。
 *
 * @property attributes 应用在该类型上的附加属性。
 */
class AttributedDelegatedType(
    delegate: ClassDescriptor,
    private val attributes: TypeAttributes,
) : DelegatingSimpleType(delegate) {

    override fun getAttributes(): TypeAttributes
        = attributes

    /**
     * The attributes are carried into the new instance, so swapping the delegate never drops them.
     */
    override fun replaceDelegate(delegate: ClassDescriptor): AttributedDelegatedType =
        AttributedDelegatedType(delegate, getAttributes())

}
