/*
 * Read-only ValueSet holding one value at one index: get returns it only for that index, set
 * always throws, and iteration yields the value once.
 */
package unnamed

class SingleItemList<T : Any>(val value: T, val index: Int) : ValueSet<T>() {
    override fun get(index: Int): T? {
        return if (index == this.index) value else null
    }

    override fun set(index: Int, value: T) {
        throw IllegalStateException()
    }

    override val size: Int
        get() = 1

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            /**
             * Turns false after the first next(); any later next() throws NoSuchElementException.
             */
            private var pending = true

            override fun hasNext(): Boolean {
                return pending
            }

            override fun next(): T {
                if (!pending) {
                    throw NoSuchElementException()
                }
                pending = false

                return this@SingleItemList.value
            }
        }
    }
}
