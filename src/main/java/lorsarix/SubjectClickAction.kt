/*
 * Records a "DrariRoSubjectClicked" event with id "13", the goal title and the subject title
 * (empty when missing), then passes the subject and the row context to postDrariRoClicked.
 */
package lorsarix

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.galveVan.response.Subject

class SubjectClickAction(
    private val viewModel: SyriLinSharedViewModel,
    private val subject: Subject,
    private val holder: StudySubjectsViewHolder
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackGoalCategoryClicked(
            viewModel.getGoalTitle(),
            "DrariRoSubjectClicked",
            subject.properties?.title.orEmpty(),
            "13",
            holder.binding.root.context
        )
        viewModel.postDrariRoClicked(holder.binding.root.context, subject)
    }
}
