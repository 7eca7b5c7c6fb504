/*
 * An interface with no members, extended by NamedDeclaration.
 */
package app.metadata

interface Marker
