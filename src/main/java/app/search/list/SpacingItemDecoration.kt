/*
 * Adds spacing around search result rows in a RecyclerView, chosen by each row's view type. On
 * each getItemOffsets call it looks up the view type through the parent's adapter and computes a
 * set of dp paddings with UiUtils.dpToPxStatic. It then writes offsets for the types it
 * recognises, and other types keep what the base class set.
 */
package app.search.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.ProgressCardViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import search.liveclass.DailyLiveClassViewHolder

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call sets the default offsets first. Each branch below overwrites only the
        // sides it names, so the other sides keep those defaults.
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        val itemType = parent.adapter!!.getItemViewType(itemPosition)

        val smallestPadding = UiUtils.dpToPxStatic(5)
        val minorPadding = UiUtils.dpToPxStatic(10)
        val extraMinorPadding = UiUtils.dpToPxStatic(12)
        val minPadding = UiUtils.dpToPxStatic(14)
        val smallPadding = UiUtils.dpToPxStatic(15)
        val prominentPadding = UiUtils.dpToPxStatic(20)
        val extraProminentPadding = UiUtils.dpToPxStatic(24)
        val largestPadding = UiUtils.dpToPxStatic(48)

        // The first matching constant wins. For example, a SimpleCardViewHolder row gets 14dp left
        // and right and 15dp on top, and its bottom keeps its default.
        when (itemType) {
            SearchTitleViewHolder.layoutId -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = extraProminentPadding
            }

            DailyLiveClassViewHolder.layoutRes -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = extraProminentPadding
                // Only this type gets a bottom offset, 48dp, beneath its 24dp top.
                outRect.bottom = largestPadding
            }

            SimpleCardViewHolder.layoutId -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = smallPadding
            }

            ProgressCardViewHolder.layoutId -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = smallPadding
            }

            PopularTestSeriesViewHolder.getLayoutResId() -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = smallPadding
            }

            TestSeriesSectionViewHolder.viewType -> {
                outRect.left = minPadding
                outRect.right = minPadding
                outRect.top = smallPadding
            }

            // Course rows get only a 15dp top and no side insets.
            CourseViewHolder.getLayoutResId() -> {
                outRect.top = smallPadding
            }
        }
    }
}
