/*
 * Click action for joining a coaching goal. It always logs the click, then forwards the goal's id
 * and title to the caller's callback.
 */
package educator.ui

import android.content.Context
import goal.GoalMeta
import app.faculty.pitch.FacultyProfile

internal class JoinCoachingAction(
    private val faculty: FacultyProfile,
    private val goalMeta: GoalMeta?,
    private val context: Context,
    private val onJoin: (String, String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The click is logged even when goalMeta is null, with an empty string standing in for the
        // missing title.
        SuperTeacherUi.logSocialClickAlt(faculty.name, goalMeta?.goalTitle ?: "", context, "JoinZalteTia", "join zalteTia")
        // onJoin runs only when goalMeta is present.
        if (goalMeta != null) {
            onJoin(goalMeta.goalId, goalMeta.goalTitle)
        }
    }
}
