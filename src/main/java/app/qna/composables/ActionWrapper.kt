/*
 * Wraps a lambda in a class instance that forwards each invoke call to it.
 */
package app.qna.composables

internal class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
