package com.hihonor.smartservice.biz.search.util

/**
 * Wraps an iterator and pairs each element with its position.
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    /**
     * Counts from 0; the first element is paired with index 0.
     */
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow")
        return IndexedValue(current, iterator.next())
    }
}
