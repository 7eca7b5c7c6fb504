/*
 * Click handler that does nothing when disabled; when enabled it first sets the shared state to
 * false and then calls onClick with "passPage".
 */
package app.pass.ui

import androidx.compose.runtime.MutableState

class DismissThenPassClick(
    private val enabled: Boolean,
    private val onClick: (String) -> Unit,
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            state.value = false
            onClick("passPage")
        }
    }

}
