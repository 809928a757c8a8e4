package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter as MethodFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as NamedStorageManager

class FallbackBuiltIns : BuiltIns(NamedStorageManager("FallbackBuiltIns")) {
    init {
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): MethodFilter.All = MethodFilter.All.INSTANCE

    companion object {
        /**
         * Built when the companion loads, and every getInstance call returns this one instance.
         */
        private val Instance: BuiltIns = FallbackBuiltIns()

        @JvmStatic
        fun getInstance(): BuiltIns = Instance
    }
}
