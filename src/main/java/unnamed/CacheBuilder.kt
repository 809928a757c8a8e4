package unnamed

/** Used by CacheBuilderFactory, which makes a [Builder] from a CacheBuilder. */
interface CacheBuilder<A, B, C> {

    /** A builder seeded from [source]; CacheBuilderFactory creates one per call. */
    class Builder<A, B, C>(val source: CacheBuilder<A, B, C>)
}
