/*
 * A first-in-first-out queue on a circular array whose length stays a power of two, so the head
 * and tail indices wrap with a bitmask. Equal indices mean the queue is empty.
 */
package unnamed

open class ArrayQueue<T: Any> {
    private var elements = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    fun enqueue(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        // The array grows as soon as a write fills the last free slot, so head == tail never
        // stands for a full queue.
        if (tail == head) {
            grow()
        }
    }

    // 容量翻倍，并按队列顺序把元素复制到新数组开头
    fun grow() {
        val oldSize = elements.size
        val newSize = oldSize shl 1
        val newElements = arrayOfNulls<Any>(newSize)

        elements.copyInto(destination = newElements, startIndex = head)

        // With 16 slots and head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15.
        elements.copyInto(destination = newElements, destinationOffset = oldSize - head, startIndex = 0, endIndex = head)

        elements = newElements
        head = 0
        tail = oldSize
    }

    fun dequeue(): T? {
        if (head == tail) {
            return null
        }
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }

    val isEmpty: Boolean get() = head == tail
}
