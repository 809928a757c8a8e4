package unnamed

/** Supertype of Flaggable; no file calls a member of it. */
interface Tagable
