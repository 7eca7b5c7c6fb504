/*
 * Adapts a stored no-argument action into a callable object that runs the action each time it is
 * invoked.
 */
package app.qna.composables

class QnaScreenActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
