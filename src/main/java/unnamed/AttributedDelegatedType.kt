/*
 * Wraps a SimpleType so it carries its own TypeAttributes in place of the delegate's, and keeps
 * them when the delegate is swapped.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * 一个属性化的委托简单类型，它包装了一个委托的 SimpleType 并继承了 DelegatingSimpleTypeImpl。
 *
 * @property attributes 应用在该类型上的附加属性。
 */
class AttributedDelegatedType(
    delegate: SimpleType,
    private val attributes: TypeAttributes,
) : DelegatingSimpleTypeImpl(delegate) {

    override fun getAttributes(): TypeAttributes
        = attributes

    /**
     * Passing getAttributes() keeps the attributes when the delegate is replaced, so they are not
     * lost.
     */
    override fun replaceDelegate(delegate: SimpleType): AttributedDelegatedType =
        AttributedDelegatedType(delegate, getAttributes())

}
