/*
 * Bundles a runtime module with a module resolver, both built from one class loader. The factory
 * sets up finders over the given loader and over the loader that holds Kotlin's Unit class. It
 * then builds module data and takes the module and type registry from the result to create the
 * resolver.
 */
package unnamed

class RuntimeContext(
    private val module: RuntimeModule,
    private val moduleResolver: ModuleResolver,
) {
    fun getModule(): RuntimeModule = module

    fun getBuiltIns(): BuiltIns = module.builtIns()

    fun getModuleResolver(): ModuleResolver = moduleResolver

    companion object {
        fun create(classLoader: ClassLoader): RuntimeContext {
            val classFinder = ClassLoaderFinder(classLoader)
            // Built-in classes are looked up through the loader that loaded the Kotlin standard
            // library.
            val builtInClassLoader = Unit::class.java.classLoader
            val runtimeResult = ModuleDataFactory.create(
                classFinder,
                ClassLoaderFinder(builtInClassLoader),
                ClassLoaderPackageFinder(classLoader),
                "runtime module for $classLoader",
                ThrowingErrorReporter.instance,
                ModuleCustomizer.instance,
            )
            val module = runtimeResult.components().module()
            val kotlinTypeRegistry = runtimeResult.typeRegistry()
            val moduleResolver = ModuleResolver(
                kotlinTypeRegistry,
                classFinder,
            )
            return RuntimeContext(module, moduleResolver)
        }
    }
}
