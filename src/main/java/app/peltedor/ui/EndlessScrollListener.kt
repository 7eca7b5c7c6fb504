/*
 * Requests the next page of a horizontally scrolled list. Each rightward scroll checks how many
 * items lie beyond the visible window and calls onLoadMore once. It then stays blocked until the
 * layout manager reports more items than before.
 */
package app.peltedor.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var previousTotalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var loading: Boolean = true
    private var visibleThreshold: Int = 4

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx > 0) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            // Loading starts true, so the first scroll only records the current count. Later
            // growth in the count clears it again.
            if (loading) {
                if (totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }
            } else if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                onLoadMore { loading = false }
                loading = true
            }
        }
    }

    // Requests more items; onMomentsDataLoadFailed clears the loading state again.
    abstract fun onLoadMore(
        onMomentsDataLoadFailed: () -> Unit
    )
}
