/*
 * Turns a Boolean callback into a no-argument callback that always passes true.
 */
package app.masterclass.ui2

internal class OnTrueInvoker(
    private val onChanged: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke(): Unit {
        onChanged(true)
    }
}
