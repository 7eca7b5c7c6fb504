/*
 * Empty marker interface extending MidMarker; LeafMarker and OtherMarker build on it.
 */
package app.markers

interface SubMarker : MidMarker
