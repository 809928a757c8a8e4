package unnamed

/**
 * Returns the names of the parts of a package.
 */
interface PackagePartProvider {
    fun findPackageParts(packageFqName: String): List<String>

    /**
     * Shared fallback that has no parts for any package name.
     */
    object EmptyPackagePartProvider : PackagePartProvider {
        /**
         * @return empty list
         */
        override fun findPackageParts(packageFqName: String): List<String> {
            return emptyList()
        }
    }
}
