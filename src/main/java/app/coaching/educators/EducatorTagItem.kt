package app.coaching.educators

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.educator.model.AllEducatorsPageModel
import app.faculty.pitch.PurchaseState
import educators.allEducators.viewmodels.AllEducatorViewModel
import goal.sectionpitch.models.TagStatsModel

/**
 * Item rendering educators for the tag at selectedState, locked unless the purchase state is other
 * than NotPurchased.
 */
class EducatorTagItem(
    private val tags: List<TagStatsModel>,
    private val subjectId: String,
    private val subjectName: String,
    private val model: AllEducatorsPageModel,
    private val viewModel:AllEducatorViewModel,
    private val flag:Boolean,
    private val selectedState:MutableState<Int>

) : @Composable (LazyItemScope) -> Unit {
    @Composable
    fun renderTagItem(item: LazyItemScope) {
        Educators(
            tags = tags,
            subjectId = subjectId,
            subjectName = subjectName,
            currentTag = readCount(selectedState),
            isItemLocked = model.purchaseState is PurchaseState.NotPurchased,
            viewModel = viewModel,
            isSubjectClickableFromBg =flag,
            showSubjectTitle = { tag, current ->
                    viewModel.selectTag(tag)
                    writeCount(selectedState, current)
            }
        )

    }

    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderTagItem(p1)
    }
}
