/*
 * Looks up the for-you tag on the view model and hands it to onTagSelected.
 */
package masterclass.landing

import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import masterclass.landing2.MasterclassLandingViewModel

/** Forwards the view model's tag, if any, to [onTagSelected]. */
internal class SelectedTagAction(
    private val viewModel: MasterclassLandingViewModel,
    private val onTagSelected: (MasterclassGroupingTag) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When findForYouTag returns null, the callback is not called.
        val tag = viewModel.findForYouTag()
        tag?.let { onTagSelected(it) }
    }
}
