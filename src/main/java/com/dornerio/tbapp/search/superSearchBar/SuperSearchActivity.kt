package com.dornerio.tbapp.search.superSearchBar

import android.content.Context
import com.dornerio.tbapp.search.SearchActivity

/**
 * Search within one goal: opens the search screen scoped to the goal's id. The goal's title and
 * the tab number are carried along for the screen that shows them.
 */
class SuperSearchActivity {

    companion object {
        const val GOAL_TITLE = "goal_title"
        const val TAB_NO = "tab_no"

        fun start(context: Context, goalId: String, goalTitle: String, tabNo: Int) {
            context.startActivity(
                SearchActivity.intent(context, "global_page", "", goalId)
                    .putExtra(GOAL_TITLE, goalTitle)
                    .putExtra(TAB_NO, tabNo)
            )
        }
    }
}
