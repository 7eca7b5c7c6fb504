/*
 * Empty marker interface extending SubMarker, alongside LeafMarker, with no members.
 */
package app.markers

interface OtherMarker : SubMarker
