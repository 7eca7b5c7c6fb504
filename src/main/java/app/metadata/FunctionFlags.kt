/*
 * Boolean modifier flags for a function: four of its own, plus the redeclared inherited isSuspend.
 */
package app.metadata

import functions.TypedFunction

interface FunctionFlags<R>: Describable<R>, TypedFunction<R> {
    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean
}
