package unnamed

/** Supertype of ContextHolder and the request RequestMapper transforms; no file calls a member of it. */
interface RecentServiceRequest
