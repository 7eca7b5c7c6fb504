/*
 * Action that hides a popup by setting its shared visibility state to false.
 */
package educator.ui

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val popupVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        SuperTeacherUi.setPopupVisible(popupVisible, false)
    }
}
