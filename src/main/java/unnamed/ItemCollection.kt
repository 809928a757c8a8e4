package unnamed

/** Type of ItemSource.items; no file calls a member of it. */
interface ItemCollection
