/*
 * Click handler that ignores clicks when disabled; when enabled it calls onClick with "passPage"
 * first and only then sets the shared state to false.
 */
package app.pass.ui

import androidx.compose.runtime.MutableState

class PassClickThenDismiss(
    private val enabled: Boolean,
    private val onClick: (String) -> Unit,
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            // This runs before the state change, the reverse of DismissThenPassClick, so the
            // callback still sees the state's earlier value.
            onClick("passPage")
            state.value = false
        }
    }

}
