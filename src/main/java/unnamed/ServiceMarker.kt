/*
 * Marker interface that adds no members to ReflectiveElement.
 */
package unnamed

public interface ServiceMarker : ReflectiveElement
