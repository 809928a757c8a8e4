/*
 * Finds the JVM module name of a continuation's class through reflection, so it also runs where
 * the module API is absent. The three lookups, Class.getModule, Module.getDescriptor and
 * ModuleDescriptor.name, are resolved once and cached. If any lookup fails, a shared fallback is
 * cached and every later call returns null without retrying.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.coroutines.Continuation

object ModuleNameResolver {

    class ModuleMethods(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val getNameMethod: Method?
    )

    // Marks that the module reflection methods are not available on this runtime
    val FALLBACK_METHODS = ModuleMethods(null, null, null)

    /**
     * Concurrent first calls may each run the lookup, and each stores an equivalent result.
     */
    var cachedMethods: ModuleMethods? = null

    fun resolveModuleMethods(continuation: Continuation<*>): ModuleMethods {
        return try {
            val classClass = Class::class.java
            val getModuleMethod: Method = classClass.getDeclaredMethod("getModule")
            val moduleClass = continuation::class.java.classLoader.loadClass("java.lang.Module")
            val getDescriptorMethod: Method = moduleClass.getDeclaredMethod("getDescriptor")
            val moduleDescriptorClass = continuation::class.java.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getNameMethod: Method = moduleDescriptorClass.getDeclaredMethod("name")
            val methods = ModuleMethods(getModuleMethod, getDescriptorMethod, getNameMethod)
            cachedMethods = methods
            methods
        } catch (e: Exception) {
            cachedMethods = FALLBACK_METHODS
            FALLBACK_METHODS
        }
    }

    fun getModuleName(continuation: Continuation<*>): String? {
        val methods = cachedMethods ?: resolveModuleMethods(continuation)
        // ModuleMethods does not override equals, so this is an identity check that only the
        // fallback instance passes.
        if (methods == FALLBACK_METHODS) return null
        val module = methods.getModuleMethod?.invoke(continuation::class.java)
        if (module == null) return null
        val descriptor = methods.getDescriptorMethod?.invoke(module)
        // An unnamed module has no descriptor, so classes outside named modules give null.
        if (descriptor == null) return null
        return methods.getNameMethod?.invoke(descriptor) as? String
    }
}
