package unnamed

/**
 * The videos the card can show, in the order their source sorted them. The first is the current
 * one; the next is the first one other than the video shown last.
 */
class DataState(private val empty: Boolean? = null) {
    private var list: List<ItemBean> = emptyList()
    private var shownId: String? = null

    val item: ItemBean? get() = currentItem()

    fun items(): List<ItemBean> = list

    fun update(items: List<ItemBean>) {
        list = items
    }

    fun currentItem(): ItemBean? = list.firstOrNull()

    /**
     * Null when every video is the one shown last, as with a one-item list after onShown.
     */
    fun nextItem(): ItemBean? = list.firstOrNull { it.contentId != shownId }

    /** Records the current video as the one on show. */
    fun onShown() {
        // A null current clears shownId, so nextItem then returns the first item.
        shownId = currentItem()?.contentId
    }

    /** True for the placeholder shown while a request runs, null otherwise. */
    fun isEmpty(): Boolean? = empty
}
