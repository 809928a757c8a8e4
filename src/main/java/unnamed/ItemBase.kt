package unnamed

/** Supertype of ItemSource; no file calls a member of it. */
interface ItemBase
