/*
 * When invoked, sets the given reach-out flag state back to false.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

internal class HideFlagAction(private val showReachOutFlag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showReachOutFlag.value = false
    }
}
