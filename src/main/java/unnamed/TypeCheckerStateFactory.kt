/*
 * Makes a new TypeCheckerState on each call, filling in the classic type system context, the
 * default preparator and the default refiner unless the caller gives others.
 */
package unnamed

/**
 * 创建一个辅助类，用于后续一个或多个子类类型检查。
 */
fun createTypeCheckerState(
    errorTypesEqualAnything: Boolean,
    stubTypesEqualAnything: Boolean = true,
    typeSystemContext: TypeSystemContext = ClassicTypeSystemContext,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
    kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
): TypeCheckerState {
    // The third argument is always true, and callers cannot change it.
    return TypeCheckerState(
        errorTypesEqualAnything, stubTypesEqualAnything,
        true, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner
    )
}
