/*
 * Turns each emitted tab index into its tag and reports the tag and index through onItem. It then
 * has the view model fetch that tag's educators for the subject.
 */
package app.coaching.educators

import educators.allEducators.viewmodels.AllEducatorViewModel
import goal.sectionpitch.models.TagStatsModel
import kotlinx.coroutines.flow.FlowCollector

class EducatorItemCollector(
    private val tags: List<TagStatsModel>,
    private val onItem: (TagStatsModel, Int) -> Unit,
    private val viewModel: AllEducatorViewModel,
    private val subjectName:String

) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // An index outside tags throws before anything is reported.
        val tag = tags[value]
        onItem(tag, value)
        viewModel.fetchEducatorsBySubject(tag.tagId,subjectName)
        tag.tagName
    }
}
