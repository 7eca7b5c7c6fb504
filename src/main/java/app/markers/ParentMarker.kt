/*
 * Empty marker with a nested ChildMarker, which extends Marker rather than ParentMarker.
 */
package app.markers

interface ParentMarker : Marker {
    interface ChildMarker : Marker
}
