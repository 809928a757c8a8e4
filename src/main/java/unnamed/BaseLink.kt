package unnamed

/** Supertype of ServiceLink; no file calls a member of it. */
interface BaseLink
