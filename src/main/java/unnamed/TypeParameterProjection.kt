/*
 * Models a star projection of a type parameter that reports out variance and builds its type only
 * on first access.
 */
package unnamed

/**
 * 类型参数的星投影，类型延迟计算
 */
class TypeParameterProjection(
    private val typeParameterRef: TypeParameterRef
) : TypeProjectionBase() {
    /**
     * PUBLICATION mode lets concurrent first calls each run createType, but only one result is
     * kept and every caller sees it.
     */
    private val lazyType: Lazy<KotlinType?> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            TypeProjections.createType(typeParameterRef)
        }

    override fun withSpec(kotlinTypeRefiner: KotlinTypeRefiner): SpecWrapper {
        return this
    }

    override fun getVariance(): Variance {
        return Variance.OUT_VARIANCE
    }

    override fun isStarProjection(): Boolean{
        return true
    }

    fun resolvedType(): KotlinType? {
        return lazyType.value
    }

    override fun getType(): KotlinType? {
        return resolvedType()
    }
}
