/*
 * A builder-inference stub type for a type variable: it reports a type constructor supplied from
 * outside, looks up members as if it were Any, and can be copied with different nullability.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractStubType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor

/**
 * 基于类型变量的桩类型。
 */
class StubTypeVariableType(
    originalTypeVariable: NewTypeVariableConstructor,
    isMarkedNullable: Boolean,
    private val typeConstructor: TypeConstructor,
) : AbstractStubType(originalTypeVariable, isMarkedNullable) {

    /**
     * Returns the constructor passed in, not one taken from the type variable.
     */
    override fun getConstructor(): TypeConstructor = typeConstructor

    /**
     * Built once in the constructor from the built-in Any type, so member lookups see only Any's
     * members.
     */
    private val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope
    override fun getMemberScope(): MemberScope = memberScope

    /**
     * Keeps the same type variable and constructor and changes only the nullability.
     */
    override fun materialize(isMarkedNullable: Boolean): AbstractStubType {
        return StubTypeVariableType(originalTypeVariable, isMarkedNullable, getConstructor())
    }

    /**
     * For a nullable stub over variable T this prints "Stub (BI): T?".
     */
    override fun toString(): String {
        return "Stub (BI): $originalTypeVariable${if (isMarkedNullable) "?" else ""}"
    }
}
