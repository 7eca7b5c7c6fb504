/*
 * Renders a full-width "View Full Curriculum" button as a lazy-list entry, and a click fans out to
 * several analytics calls and a join-goal lead. The calls run in order: the syllabus post, the
 * lead, the explore event, then exam card tracking.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.ui.ShapedIconButton
import app.course.landing.DalteViaViewModel
import daltevia.model.DalteViaPageUiModel
import tracker.AnalyticsTracker

class ViewCurriculumItem(
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
    private val courseId: String,
    private val viewModel: DalteViaViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ShapedIconButton(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            textModifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            text = "View Full Curriculum",
            onClick = {
                val e = pageModel.syllabusList!![0]
                AnalyticsTracker.post(context to e)
                pageModel.goalMeta?.let { goalMeta ->
                    val goalId = goalMeta.goalId
                    // Posting the lead needs a goalId, but the explore event after it always
                    // fires, with both the course name and the goal title falling back to the
                    // literal "null".
                    if (goalId != null) {
                        viewModel.postJoinGoalLead(goalId, courseId, "course_curriculum_clicked")
                    }
                }
                trackEntityExplored(
                    pageModel.courseOverView?.courseName ?: "null",
                    pageModel.goalMeta?.goalTitle ?: "null",
                    context,
                    "ViewFullCurriculum",
                    "View Full Curriculum"
                )
                trackExamCardClick(context, courseId, pageModel)
            }
        )
    }
}
