package functions

/**
 * A function whose result has the type R; isSuspend tells whether it is a suspending one.
 */
interface TypedFunction<out R> : Function<R> {
    val isSuspend: Boolean
}
