package app.metadata

/**
 * A callable declaration (a function or a property) whose result has the type R; like every
 * declaration, it can carry annotations.
 */
interface Describable<out R> : Annotated
