/*
 * Flattens a sequence lazily: each source item is transformed, turned into an inner iterator, and
 * its elements are emitted before the next source item is read.
 */
package unnamed

class FlatMappingSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        private val sourceIterator: Iterator<T> = sequence.iterator()
        private var currentIterator: Iterator<E>? = null

        private fun advance() {
            // An exhausted inner iterator is dropped and empty ones are skipped, so for source a,
            // b, c where b yields nothing, the output is a's elements then c's.
            if (currentIterator?.hasNext() == false) currentIterator = null
            while (currentIterator == null) {
                if (sourceIterator.hasNext()) {
                    val next = sourceIterator.next().let(transformer).let(iterator)
                    if (next.hasNext()) {
                        currentIterator = next
                        return
                    }
                } else return
            }
        }

        override fun hasNext(): Boolean {
            advance()
            // Once a non-empty iterator is held, advance does nothing, so repeated hasNext calls
            // consume no elements.
            return currentIterator != null
        }

        override fun next(): E {
            advance()
            val current = currentIterator ?: throw NoSuchElementException()
            return current.next()
        }
    }
}
