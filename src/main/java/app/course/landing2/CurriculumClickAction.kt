/*
 * Acts as a no-argument click callback that posts a "course_curriculum_clicked" join-goal lead for
 * this course through the view model.
 */
package app.course.landing2

import app.course.landing.DalteViaViewModel
import daltevia.model.DalteViaPageUiModel

class CurriculumClickAction(
    private val pageModel: DalteViaPageUiModel,
    private val viewModel: DalteViaViewModel,
    private val courseId: String
) : () -> Unit {
    override fun invoke() {
        pageModel.goalMeta?.let { goalMeta ->
            val goalId = goalMeta.goalId
            // Nothing is posted unless goalMeta and its goalId are both present.
            if (goalId != null) {
                viewModel.postJoinGoalLead(goalId, courseId, "course_curriculum_clicked")
            }
        }
    }
}
