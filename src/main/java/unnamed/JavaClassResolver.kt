/*
 * Finds a ClassDescriptor for a ClassDescriptor2 in one of three ways: from the cache, from the
 * member scope of the class in companionObject, or from the package fragment of the parent name.
 */
package unnamed

/**
 * Resolves class descriptors of Java classes.
 */
internal class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {
    /**
     * 获取JAVA类的描述
     */
    fun resolveClassDescriptor(javaClass: ClassDescriptor2): ClassDescriptor? {
        val name = javaClass.source
        // A named class with SOURCE visibility is answered by the cache alone, even when the cache
        // returns null.
        if (name != null && javaClass.visibility == ClassSource.SOURCE) {
            return javaResolverCache.findClassDescriptor(name)
        }
        val outer = javaClass.companionObject
        // The recursion walks outward until a class has no companionObject, and a null outer
        // result gives null.
        if (outer != null) {
            val outerClass = resolveClassDescriptor(outer)
            return outerClass?.memberScope()?.getClassifier(javaClass.name, LookupOrigin.FROM_JAVA_LOADER) as? ClassDescriptor
        }

        if (name == null) {
            return null
        }

        /**
         * 查找class所在的包
         * */
        val fqName = name.parent()
        val fragment =
            packageFragmentProvider.getPackageFragments(fqName).findSingleOrNull()
        return fragment?.findClass(javaClass)
    }
}
