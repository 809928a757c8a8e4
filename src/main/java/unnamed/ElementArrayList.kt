/*
 * Backs an ElementCollection with an ArrayList: each override passes straight to the list's own
 * method, so size, lookups and removal by element behave exactly as on ArrayList.
 */
package unnamed

import java.util.ArrayList

/** An [ArrayList] of [ListElement]s that is also an [ElementCollection]. */
class ElementArrayList(capacity: Int) : ArrayList<ListElement>(capacity), ElementCollection {

    override val size: Int get() = super.size

    override fun contains(element: ListElement): Boolean = super.contains(element)

    override fun indexOf(element: ListElement): Int = super.indexOf(element)

    override fun lastIndexOf(element: ListElement): Int = super.lastIndexOf(element)

    override fun remove(element: ListElement): Boolean = super.remove(element)
}
