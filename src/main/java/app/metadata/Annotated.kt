package app.metadata

/**
 * Any declaration on which annotations can be present.
 */
interface Annotated: HasAnnotations
