package unnamed

public interface TypeDescriptor2 : ClassifierBase, RecommendCardListSource {
    /**
     * True when the type admits null.
     */
    public fun isNullable():Boolean;
    public val declaration: CellType2

    /**
     * 获取该类型中的泛型参数
     */
    public val parameters: List<TypeParameterRef>
    public val classifier: CellBase
}
