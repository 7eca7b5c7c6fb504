/*
 * Renders one syllabus row of a lazy list. The item at the given index is shown through
 * SubjectsSection with horizontal and bottom padding. Syllabus clicks go to a
 * CurriculumClickAction built from the page model, view model and source tag.
 */
package app.course.landing2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.course.landing.DalteViaViewModel
import daltevia.model.DalteViaPageUiModel
import daltevia.model.SuperSyllabus

class CourseItemsBuilder(
    private val items: List<*>,
    private val pageModel: DalteViaPageUiModel,
    private val viewModel: DalteViaViewModel,
    private val sourceTag: String,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every item must be a SuperSyllabus. Any other type, including null, throws a
        // ClassCastException, and an index outside the list throws before that.
        val syllabus = items[index] as SuperSyllabus
        index.toString()
        var modifier: Modifier = Modifier
        modifier = modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)
        SubjectsSection(
            subjects = syllabus,
            onCourseSyllabusClick = CurriculumClickAction(pageModel, viewModel, sourceTag),
            modifier = modifier,
        )
    }
}
