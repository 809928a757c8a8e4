/*
 * Abstracts how a module builds the package view for a fully qualified name. The default
 * implementation passes the module, name and storage manager straight to
 * LazyPackageViewDescriptorImpl, and FACTORY_KEY is the module capability under which a factory of
 * this type is looked up.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor

interface PackageViewDescriptorFactory {
    fun createPackageViewDescriptor(
        module: ModuleDescriptorImpl,
        fqName: FqName,
        storageManager: StorageManager
    ): PackageViewDescriptor

    /**
     * Builds a new LazyPackageViewDescriptorImpl on every call; nothing is cached here.
     */
    class DefaultPackageViewDescriptorFactory : PackageViewDescriptorFactory {
        override fun createPackageViewDescriptor(
            module: ModuleDescriptorImpl,
            fqName: FqName,
            storageManager: StorageManager
        ): PackageViewDescriptor = LazyPackageViewDescriptorImpl(module, fqName, storageManager)

        companion object {
            // Shared instance; the factory has no fields, so one object can serve every module.
            val INSTANCE: DefaultPackageViewDescriptorFactory = DefaultPackageViewDescriptorFactory()
        }
    }

    companion object {
        val FACTORY_KEY: ModuleCapability<PackageViewDescriptorFactory> = ModuleCapability(
            "PackageViewDescriptorFactory"
        )
    }
}
