/*
 * Acts as a declaration container for local functions, lambdas and similar declarations: each
 * lookup throws through unsupported(), except getFunctionDescriptor, which returns null.
 */
package unnamed

/**
 * 对本地方法、本地字段的封装
 */
object LocalDeclarationsReflection : DeclarationContainer() {
    override fun getJClass(): Class<*> = unsupported()

    override fun getProperties(name: ItemValue): Collection<ReflectProperty> = unsupported()

    override fun getFunctions(): Collection<ReflectFunction> = unsupported()

    override fun getFunctions(name: ItemValue): Collection<FunctionDescriptor> = unsupported()

    override fun getFunctionDescriptor(id: Int): ReflectProperty? {
        return null
    }

    /**
     * The Nothing return type lets every override use this call as its body, whatever type it
     * declares.
     */
    fun unsupported(): Nothing {
        throw KotlinReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
