/*
 * A SimpleType that forwards its constructor, arguments, nullability, member scope and annotations
 * to a wrapped delegate, so a subclass only supplies the delegate and a way to rebuild itself.
 * Refinement runs the given refiner on the delegate and hands the result to createRefinedType,
 * which produces a new wrapper of the subclass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

abstract class DelegatingSimpleType : SimpleType() {
    protected abstract val delegate: SimpleType

    override fun getConstructor(): TypeConstructor
        = delegate.constructor

    override fun getArguments(): List<TypeProjection>
        = delegate.arguments

    override fun isMarkedNullable(): Boolean
        = delegate.isMarkedNullable

    override fun getMemberScope(): MemberScope
        = delegate.memberScope
    override fun getAnnotations(): Annotations
        = delegate.annotations

    /**
     * Called by refine with the already refined delegate, not with this instance's own delegate.
     */
    abstract fun createRefinedType(delegate: SimpleType): DelegatingSimpleType

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        val refinedDelegate: KotlinType? = kotlinTypeRefiner.refineType(delegate)
        // Assumes the refiner returns a SimpleType for a SimpleType input; any other KotlinType
        // subtype would throw ClassCastException here.
        return createRefinedType(refinedDelegate as SimpleType)
    }

}
