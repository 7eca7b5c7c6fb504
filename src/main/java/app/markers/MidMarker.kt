/*
 * Empty marker interface between Marker and SubMarker in this marker hierarchy.
 */
package app.markers

interface MidMarker : Marker
