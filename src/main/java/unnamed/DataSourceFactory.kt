package unnamed

/** Holds [Factory], which DefaultSourceFactory implements. */
interface DataSourceFactory {

    /** Implemented by DefaultSourceFactory, which adds no members. */
    interface Factory<T>
}
