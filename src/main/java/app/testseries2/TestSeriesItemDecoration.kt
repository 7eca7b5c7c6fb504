/*
 * Adds spacing around list rows based on the item each row shows. Section titles get top, bottom
 * and side insets, popular series get side insets only, and other items get none. The item is read
 * from TestSeriesAdapter by adapter position and also stored in the row's tag. When the position
 * is unavailable, the spacing is rebuilt from the last item that row showed.
 */
package app.testseries2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import app.quiz.support.AppUtils

class TestSeriesItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so rows that match no case end up with no offsets.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is TestSeriesAdapter) {
            // getChildAdapterPosition returns NO_POSITION, which is negative, when the row has no
            // current adapter position, for example while it is being removed.
            if (position >= 0) {
                val item = adapter.getItem(position)
                // A null item leaves the offsets at zero and the tag unchanged.
                item?.let { applySpacing(outRect, view, parent, position, it) }
            } else {
                applySpacingFromTag(outRect, view, parent, position)
            }
        }
    }

    private fun applySpacing(outRect: Rect, view: View, parent: RecyclerView, position: Int, item: Any) {
        val context = view.context
        when (item) {
            is TestSeriesExploreSectionTitle -> {
                outRect.top = AppUtils.dpToPx(context, 36f)
                outRect.bottom = AppUtils.dpToPx(context, 18f)
                outRect.left = AppUtils.dpToPx(context, 20f)
                outRect.right = AppUtils.dpToPx(context, 20f)
            }
            is PopularTestSeries -> {
                outRect.left = AppUtils.dpToPx(context, 20f)
                outRect.right = AppUtils.dpToPx(context, 20f)
            }
        }
        // Stored for every item type, overwriting any earlier tag, so applySpacingFromTag can
        // reuse it later.
        view.tag = item
    }

    private fun applySpacingFromTag(outRect: Rect, view: View, parent: RecyclerView, position: Int) {
        // A row that never had an item tagged gets no spacing.
        view.tag?.let { applySpacing(outRect, view, parent, position, it) }
    }
}
