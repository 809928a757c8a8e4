package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl as ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl as LazyPackageView
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability as ItemValue
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor as ResultModel

interface PackageViewDescriptorFactory {
    fun createPackageViewDescriptor(
        module: ModuleDescriptor,
        fqName: ItemKey,
        storageManager: StorageManager
    ): ResultModel

    /**
     * Builds a new LazyPackageView on every call; nothing is cached here.
     */
    class DefaultPackageViewDescriptorFactory : PackageViewDescriptorFactory {
        override fun createPackageViewDescriptor(
            module: ModuleDescriptor,
            fqName: ItemKey,
            storageManager: StorageManager
        ): ResultModel = LazyPackageView(module, fqName, storageManager)

        companion object {
            // The class holds no state, so one shared instance serves every caller.
            val INSTANCE: DefaultPackageViewDescriptorFactory = DefaultPackageViewDescriptorFactory()
        }
    }

    companion object {
        /**
         * Lookup key for a factory; the string is only the key's name.
         */
        val FACTORY_KEY: ItemValue<PackageViewDescriptorFactory> = ItemValue(
            "PackageViewDescriptorFactory"
        )
    }
}
