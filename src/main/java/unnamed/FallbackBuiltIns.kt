/*
 * Provides one eagerly created KotlinBuiltIns backed by a lock-based storage manager, whose filter
 * admits every platform-dependent declaration.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FallbackBuiltIns : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        // The built-ins module is created in the constructor, so getInstance never hands out an
        // object without it.
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All = PlatformDependentDeclarationFilter.All.INSTANCE

    companion object {
        private val Instance: KotlinBuiltIns = FallbackBuiltIns()

        @JvmStatic
        fun getInstance(): KotlinBuiltIns = Instance
    }
}
