package app.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the scroll gets within visibleThreshold items of the end. loading
 * starts true, so nothing is requested until the item count first goes above previousTotal.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener{

    private int currentPage = 0;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int startingPageIndex = 0;
    RecyclerView.LayoutManager layoutManager;
    private int visibleThreshold = 3;

    /**
     * The constructor only takes a LinearLayoutManager, but onScrolled also checks for grid and
     * staggered managers, which are subclasses or separate types.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the largest value in the array, or 0 when the array is empty. For example, {4, 9, 7}
     * gives 9.
     */
    public int findMaxValue(int[] array) {
        int maxValue = 0;
        for (int i = 0; i < array.length; i++) {

            if (i == 0) maxValue  = array[i];
            else {
                if (array[i] > maxValue) maxValue = array[i];
            }
        }
        return maxValue;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null);
            // For a staggered grid, the highest per-span position is used.
            firstVisibleItem = findMaxValue(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem =((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If it's still loading, we check to see if the dataset count has
        // changed; if so we conclude it has finished loading and store the new total.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
        }
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Close to the end of the list: request the next page.
        if (!loading && firstVisibleItem + visibleThreshold > totalItemCount) {
            currentPage += 1;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
