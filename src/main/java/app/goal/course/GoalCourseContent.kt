@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package app.goal.course

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel

/**
 * Composable content for one course card, laid out by ConstraintLayout.
 */
internal class GoalCourseContent(
    private val model: GoalCourseModel,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        val backgroundModifier = Modifier.background(MaterialTheme.colors.background)
        // constraintlayout-compose 1.1.1 has no rememberConstraintLayoutMeasurePolicy: its
        // ConstraintLayout remembers the measurer and scope, sets the semantics and re-measures when
        // the helpers change itself, so the content's helpers action has nothing more to do.
        ConstraintLayout(backgroundModifier, 257) {
            CourseInfoContent(this, 0, {}, model, modifier)()
        }
    }
}
