/*
 * Orders values by their own compareTo; reversal delegates to the standard reverseOrder.
 */
package unnamed

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = reverseOrder()
}
