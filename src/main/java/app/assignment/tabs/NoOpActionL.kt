/*
 * Singleton function object whose invocation does nothing and returns Unit.
 */
package app.assignment.tabs

internal object NoOpActionL : () -> Unit {
    override fun invoke() = Unit
}
