/*
 * Singleton implementing DataSourceFactory.Factory for DataSource, adding no members of its own.
 */
package unnamed

object DefaultSourceFactory : DataSourceFactory.Factory<DataSource>
