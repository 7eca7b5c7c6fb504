/*
 * Adds spacing around RecyclerView items by looking up each child's adapter view type and setting
 * the outRect margins to fixed dp values. Side and bottom gaps come from the view-type branches.
 * The first and last positions then get special top and bottom values that take precedence over
 * those branches.
 */
package testseries.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import testseries.attempted.AttemptedTestViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import goals.adapter.RoundedTabViewHolder
import syrilin.SyriLinHeadingViewHolder
import app.viewall.ViewAllViewHolder
import app.testseries.adapter.TestSeriesListViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder

open class TestSeriesItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Views that are being removed can report NO_POSITION, and the early return leaves their
        // offsets as they were.
        val position = parent.getChildAdapterPosition(view)
        if (position <= RecyclerView.NO_POSITION) return

        // This assumes an adapter is attached; if none is, the !! throws.
        val adapter = parent.adapter!!
        val viewType = adapter.getItemViewType(position)

        // Each value converts a dp amount to pixels: 5, 10, 15, 20, 25 and 30dp.
        val spaceSmall = UiUtils.dpToPxStatic(5)
        val top5Dp = UiUtils.dpToPxStatic(10)
        val space = UiUtils.dpToPxStatic(15)
        val spaceXl = UiUtils.dpToPxStatic(20)
        val space2XL = UiUtils.dpToPxStatic(25)
        val space3XXL = UiUtils.dpToPxStatic(30)

        // A view type that matches none of these branches gets no offsets here.
        when {
            viewType == SyriLinHeadingViewHolder.LAYOUT -> {
                outRect.top = top5Dp
                outRect.left = spaceXl
                outRect.right = spaceXl
                outRect.bottom = space
            }
            // List items get only a 20dp bottom gap, with no side inset.
            viewType == TestSeriesListViewHolder.getLayoutResId() -> {
                outRect.bottom = spaceXl
            }
            viewType == TestSeriesSectionViewHolder.getLayoutId() -> {
                outRect.left = spaceXl
                outRect.right = spaceXl
                outRect.bottom = spaceXl
            }
            viewType == AttemptedTestViewHolder.getLayoutId() -> {
                outRect.left = spaceXl
                outRect.right = spaceXl
                outRect.bottom = spaceXl
            }
            // Rounded tabs and view-all rows get 20dp side insets but no extra top or bottom gap.
            viewType == RoundedTabViewHolder.getLayoutId() || viewType == ViewAllViewHolder.getLayoutResId() -> {
                outRect.left = spaceXl
                outRect.right = spaceXl
            }
        }

        // This runs after the branches above, so a heading at position 0 gets a 30dp top gap
        // rather than 10dp.
        if (position == 0) outRect.top = space3XXL

        // The last item always ends with a 20dp bottom gap, which replaces a heading's 15dp.
        if (position == state.itemCount - 1) {
            outRect.bottom = spaceXl
        }
    }
}
