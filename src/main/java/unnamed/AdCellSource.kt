package unnamed

/**
 * A cell that can name the source it came from, or null.
 */
interface AdCellSource : CellBase {

    fun getCellSource():CellSource?
}
