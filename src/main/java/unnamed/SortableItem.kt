package unnamed

/**
 * 支持优先级排序的条目
 */
abstract class SortableItem : Comparable<SortableItem> {
    abstract val sortKey: Severity
    abstract val isPinned: Boolean
    
    /**
     * Orders by sortKey first. On equal keys an unpinned item compares greater than a pinned one,
     * so pinned items sort first. A pinned item against an unpinned one returns -1. This
     * ordering is not consistent with equals.
     */
    override fun compareTo(other: SortableItem): Int {
        // 首先按排序键比较
        val typeComparison = sortKey.compareTo(other.sortKey)
        if (typeComparison != 0) return typeComparison
        
        // 排序键相同时，未置顶的排在置顶的之后
        if (!isPinned && other.isPinned) {
            return 1
        }
        if (isPinned && !other.isPinned) {
            return -1
        }
        
        return 0
    }
}
