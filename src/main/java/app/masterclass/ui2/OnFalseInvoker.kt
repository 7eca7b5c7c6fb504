/*
 * Turns a Boolean callback into a no-argument callback that always passes false.
 */
package app.masterclass.ui2

internal class OnFalseInvoker(
    private val onChanged: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke(): Unit {
        onChanged(false)
    }
}
