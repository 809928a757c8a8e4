/*
 * A marker interface that adds no members to RecentServiceRequest.
 */
package unnamed

interface ContextHolder : RecentServiceRequest
