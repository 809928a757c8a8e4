package unnamed

/**
 * A shop cell that exposes its type, enabled state and expanded state.
 */
interface ShopCellState : ShopCellBase {
    fun getType(): CellType2
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
}
