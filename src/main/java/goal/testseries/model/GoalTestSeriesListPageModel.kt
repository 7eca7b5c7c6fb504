package goal.testseries.model

import app.faculty.pitch.PurchaseState

/** A goal's test-series page: its list blocks, the goal's purchase state and the section pitch images. */
data class GoalTestSeriesListPageModel(
    val items: List<GoalTestSeriesListModel> = ArrayList(),
    val purchaseState: PurchaseState? = null,
    val pitchImageDark: String = "",
    val pitchImageLight: String = ""
)
