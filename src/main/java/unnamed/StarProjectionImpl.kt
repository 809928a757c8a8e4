package unnamed

/**
 * A star projection reads as out Any?: its kind is OUT_VARIANCE and its type nullable Any.
 */
class StarProjectionImpl(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {

    override val isStarProjection: Boolean
        get() = true

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    override val type: KotlinType = kotlinBuiltIns.nullableAnyType

    /**
     * Nothing here depends on the refiner, so this returns itself.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this

}
