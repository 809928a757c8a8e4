package unnamed

/** Supertype of ExtendedModule; no file calls a member of it. */
interface BaseModule
