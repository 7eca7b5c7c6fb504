/*
 * Runs the wrapped no-argument action each time it is invoked.
 */
package masterclass.landing

class InvokeActionAdapter(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
