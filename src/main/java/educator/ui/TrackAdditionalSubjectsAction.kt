/*
 * Click action that shows the additional-subjects popup, then logs the view with the educator's
 * details.
 */
package educator.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class TrackAdditionalSubjectsAction(
    private val educatorId: String,
    private val educatorName: String,
    private val context: Context,
    private val count: Int,
    private val popupVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The popup is made visible before logging. The logged label is the count prefixed with a
        // plus sign, so a count of 3 gives "+3".
        SuperTeacherUi.setPopupVisible(popupVisible, true)
        SuperTeacherUi.logSocialClick(educatorId, educatorName, context, "additional_subjects_viewed", "+$count")
    }
}
