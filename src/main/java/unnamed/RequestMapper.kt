/*
 * Abstract hook whose subclasses turn one RecentServiceRequest into another of the same type.
 */
package unnamed

internal abstract class RequestMapper {
    abstract fun transform(request: RecentServiceRequest): RecentServiceRequest
}
