/*
 * Empty root marker interface; MidMarker, ParentMarker and the nested ChildMarker extend it.
 */
package app.markers

interface Marker
