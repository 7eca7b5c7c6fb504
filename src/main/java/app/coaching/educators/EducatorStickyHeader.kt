/*
 * Draws the tab row for the tag list and keeps the selected index in the shared MutableState. A
 * click on a different tab first logs a click event and posts a tab-click lead to the view model.
 * After that, the selection is set to the clicked index.
 */
package app.coaching.educators

import allcourses.composables.CourseTabs
import allcourses.composables.trackClickEvent
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import educators.allEducators.viewmodels.AllEducatorViewModel
import goal.sectionpitch.models.TagStatsModel

class EducatorStickyHeader(
    private val tags: List<TagStatsModel>,
    private val selectedState: MutableState<Int>,
    private val subjectId: String,
    private val subjectName: String,
    private val context: Context,
    private val viewModel: AllEducatorViewModel

) {
    @Composable
    fun renderStickyHeader(stickyHeader: LazyItemScope) {
        CourseTabs(
            tabDataKeys=tags,
            selectedIndex=selectedState.value,
            onClick={ idx ->
                if (idx != selectedState.value) {
                    trackClickEvent(
                        tags.get(idx).tagName,
                        subjectId, subjectName, false,

                        context,
                        "ZalteTia All Courses"
                    )
                    viewModel.postEducatorSubjectTabClickedLead(subjectId,tags.get(idx).tagId)
                }
                selectedState.value = idx
            }
        )
    }

    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        renderStickyHeader(p1)
    }


}
