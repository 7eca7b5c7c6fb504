package app.masterclass.ui

import masterclass.landing2.MasterclassLandingSharedViewModel

/**
 * Clears the search query held by the view model.
 */
internal class ClearSearchQueryAction(
    private val viewModel: MasterclassLandingSharedViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // An empty query makes the results screen list all groupings without a heading.
        viewModel.updateSearchQuery("")
    }
}
