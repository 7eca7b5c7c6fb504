/*
 * Gives a declaration a name and annotations, and redeclares hashCode.
 */
package app.metadata

interface NamedDeclaration<T>: Marker, HasAnnotations {
    val name: String

    override fun hashCode(): Int
}
