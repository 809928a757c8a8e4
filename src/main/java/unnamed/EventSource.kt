package unnamed

/** Supertype of QueueEventSource; no file calls a member of it. */
interface EventSource
