package app.metadata

import java.lang.annotation.Annotation

/**
 * Gives access to the annotations of a declaration.
 */
interface HasAnnotations {
    /**
     * The annotations present on this declaration.
     */
    val annotations: List<Annotation>
}
