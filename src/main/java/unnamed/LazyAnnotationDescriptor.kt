/*
 * Builds the annotation arguments from its source the first time they are read, giving at most one
 * value entry.
 */
package unnamed

/**
 * 一个懒加载的注解描述实现。
 * - 为注释参数提供懒加载。
 *
 * @param annotation 源注解。
 * @param c 解析上下文。
 * @see ConstantSource
 */
class LazyAnnotationDescriptor(
    annotation: CellSource,
    c: ResolutionContext,
) : AbstractAnnotationDescriptor(c, annotation, BuiltInNames.FqNames.mappedAnnotation) {

    /**
     * The map is built on first read of allValueArguments, not in the constructor, and then
     * reused.
     */
    private val allValueArgumentsLazy = c.storageManager.createLazyValue {
        // A ConstantSource gives its elements, and a NamedClassifierDescriptor is wrapped as a
        // one-item list; any other source, or a null result, gives an empty map.
        when (val h = source) {
            is ConstantSource -> AnnotationArgumentMapper.createConstantValue(h.elements)
            is NamedClassifierDescriptor -> AnnotationArgumentMapper.createConstantValue(listOf(h))
            else -> null
        }?.let { mapOf(AnnotationParameterNames.valueName to it) }.orEmpty()
    }

    /**
     * 返回一个映射，将注解的参数名映射到对应的常量值；无法映射时返回空映射。
     * @see ResolutionContext
     */
    override val allValueArguments: Map<ItemValue, ConstantValue<*>> by allValueArgumentsLazy
}
