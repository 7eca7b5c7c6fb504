/*
 * Connects scrolling to paging: when EndlessScrollListener reports the end of the list, it asks
 * the fragment's view model for the next page and ignores the page and item counts.
 */
package com.dornerio.tbapp.android.ui.activities.attemptedTests.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.EndlessScrollListener

class LoadMoreListener(
    manager: LinearLayoutManager,
    private val fragment: AttemptedTestsFragment
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        fragment.viewModel.loadNextPage()
    }
}
