package com.dornerio.tbapp.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * Hosts the search screen (SearchFragment). The screen type ("test_page", "global_page", ...) picks the hint and the
 * tab; a query given at start is submitted once the fragment is shown.
 */
class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The fragment reads the same keys from its arguments that start() puts in the extras.
            val fragment = SearchFragment()
            fragment.arguments = intent.extras
            FragmentHelper.showFragment(this, android.R.id.content, fragment, SearchFragment::class.java.name)
        }
    }

    companion object {
        private const val SEARCH_SCREEN_TYPE = "search_screen_type"
        private const val TARGET_ID = "target_id"
        private const val SEARCH_TERM = "search_term"
        private const val TAB_NAME = "tab_name"
        private const val GLOBAL_PAGE = "global_page"

        /** Opens search scoped to a page, such as "test_page" or "course_page". */
        fun start(context: Context, page: String) {
            context.startActivity(intent(context, page, ""))
        }

        /** Opens the global search and submits [query]. */
        fun startWithQuery(context: Context, query: String) {
            context.startActivity(intent(context, GLOBAL_PAGE, query))
        }

        /** Opens search for the screen a link names; an empty name opens the global search. */
        fun open(context: Context, screenName: String) {
            context.startActivity(intent(context, screenName.ifEmpty { GLOBAL_PAGE }, ""))
        }

        fun intent(context: Context, page: String, query: String, targetId: String = "", tabName: String = ""): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra(SEARCH_SCREEN_TYPE, page)
                .putExtra(SEARCH_TERM, query)
                .putExtra(TARGET_ID, targetId)
                .putExtra(TAB_NAME, tabName)
    }
}
