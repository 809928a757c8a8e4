package unnamed

/**
 * 基于类型变量的桩类型。
 */
class StubTypeVariableType(
    originalTypeVariable: OriginalTypeVariable,
    isMarkedNullable: Boolean,
    private val typeConstructor: ViewItem,
) : StubTypeBase(originalTypeVariable, isMarkedNullable) {

    override fun getStubTypeConstructor(): ViewItem = typeConstructor

    /**
     * Members are resolved through the scope of the built-in Any type.
     */
    override val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope

    override fun withNullability(isMarkedNullable: Boolean): StubTypeBase {
        // The same type constructor is kept and only nullability changes.
        return StubTypeVariableType(originalTypeVariable, isMarkedNullable, getStubTypeConstructor())
    }

    override fun toString(): String {
        // For example, a nullable variable T prints as "Stub (BI): T?".
        return "Stub (BI): $originalTypeVariable${if (isMarkedNullable) "?" else ""}"
    }
}
