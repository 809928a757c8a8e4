package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractStubType as StubTypeBase
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as ViewItem
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor as OriginalTypeVariable

/**
 * 基于类型变量的桩类型。
 */
class StubTypeVariableType(
    originalTypeVariable: OriginalTypeVariable,
    isMarkedNullable: Boolean,
    private val typeConstructor: ViewItem,
) : StubTypeBase(originalTypeVariable, isMarkedNullable) {

    override fun getConstructor(): ViewItem = typeConstructor

    /**
     * Members are resolved through the scope of the built-in Any type.
     */
    private val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope
    override fun getMemberScope(): MemberScope = memberScope

    override fun materialize(isMarkedNullable: Boolean): StubTypeBase {
        // The same type constructor is kept and only nullability changes.
        return StubTypeVariableType(originalTypeVariable, isMarkedNullable, getConstructor())
    }

    override fun toString(): String {
        // For example, a nullable variable T prints as "Stub (BI): T?".
        return "Stub (BI): $originalTypeVariable${if (isMarkedNullable) "?" else ""}"
    }
}
