package app.testseries.models

/** The tabbed list of mock tests: each key is a tab's title string, its list the tab's items. */
data class RoundedTabModel(val dataList: Map<Int, List<Any>>)
