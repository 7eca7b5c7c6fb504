package app.coaching.educators

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.educator.model.AllEducatorsPageModel
import app.faculty.pitch.PurchaseState
import educators.allEducators.viewmodels.AllEducatorViewModel
import goal.sectionpitch.models.TagStatsModel

/**
 * Item rendering educators for the tag at selectedState (the pager of Educators has no locked
 * form, so the page model's purchase state is not passed on).
 */
class EducatorTagItem(
    private val tags: List<TagStatsModel>,
    private val subjectId: String,
    private val subjectName: String,
    private val model: AllEducatorsPageModel,
    private val viewModel:AllEducatorViewModel,
    private val flag:Boolean,
    private val selectedState:MutableState<Int>

) {
    @Composable
    fun renderTagItem(item: LazyItemScope) {
        Educators(
            tabDataKeys = tags,
            goalId = subjectId,
            goalName = subjectName,
            tabPosition = selectedState.value,
            isPopularFaculty = flag,
            viewModel = viewModel,
            onPageChange = { tag, current ->
                    viewModel.selectTag(tag)
                    selectedState.value = current
            }
        )

    }

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderTagItem(p1)
    }
}
