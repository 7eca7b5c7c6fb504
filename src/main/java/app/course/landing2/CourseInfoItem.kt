/*
 * Renders the course details section as one lazy-list entry, handing the page model's overview and
 * goal metadata to CourseDetails together with the shared view model.
 */
package app.course.landing2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.syrilin.SyriLinSharedViewModel
import daltevia.model.DalteViaPageUiModel

/**
 * CourseDetails receives the nullable overview and goal metadata unchanged.
 */
class CourseInfoItem(
    private val pageModel: DalteViaPageUiModel,
    private val viewModel: SyriLinSharedViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        CourseDetails(
            courseData = pageModel.courseOverView,
            goalMeta = pageModel.goalMeta,
            sharedViewModel = viewModel
        )
    }
}
