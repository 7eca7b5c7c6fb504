/*
 * Zero-argument callback that calls onDismiss when one was given and does nothing when it is null.
 */
package masterclass.landing

import kotlin.jvm.internal.Lambda

internal class DismissAction(
    private val onDismiss: Function0<Unit>?
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        dismiss()
    }

    fun dismiss() {
        onDismiss?.invoke()
    }
}
