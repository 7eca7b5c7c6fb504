/*
 * Empty marker interface under SubMarker, and so under MidMarker and Marker.
 */
package app.markers

interface LeafMarker : SubMarker
