package goal.testseries.model

import testseries.TestSeriesCard

/** One block of a goal's test-series list: its test series cards. */
data class GoalTestSeriesListModel(
    val testSeriesList: ArrayList<TestSeriesCard> = ArrayList()
)
