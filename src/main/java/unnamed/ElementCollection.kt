package unnamed

/** A mutable list of [ListElement]s; ElementArrayList implements it. */
interface ElementCollection : MutableList<ListElement>
