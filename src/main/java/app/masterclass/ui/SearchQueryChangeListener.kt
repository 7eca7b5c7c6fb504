package app.masterclass.ui

import masterclass.landing2.MasterclassLandingSharedViewModel

/**
 * Forwards a changed search query to the view model.
 */
internal class SearchQueryChangeListener(
    private val viewModel: MasterclassLandingSharedViewModel,
) : Function1<String, Unit> {
    /**
     * Every change is forwarded as is, including an empty query.
     */
    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
