/*
 * Adds spacing around each row of the RecyclerView fed by CytaNoAdapter, choosing offsets by the
 * row's view type rather than by its position. getItemOffsets asks the adapter for the type at the
 * child's position and sets only the sides listed for that type. All other sides stay zero from
 * the base call, and types with no branch get no spacing at all.
 */
package app.cytano.ui2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.continuepractice.ContinuePracticeViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import practice.filter.FilterGroupViewHolder
import app.exam.holders.PracticeTitleViewHolder
import app.practice.viewholders.ReattemptCtaViewHolder
import app.practice.viewholders.ReattemptQuestionViewHolder
import app.practice.viewholders.ReattemptScoreCardViewHolder

/**
 * Both comparisons share one rule, so two FilterData with equal titles count as the same,
 * unchanged item.
 */
class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so sides not set below stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed can report -1 here; the adapter then returns type 0, which matches
        // no branch and leaves zero offsets.
        val position = parent.getChildAdapterPosition(view)
        // Requires an adapter to be attached, or the !! throws NullPointerException.
        val viewType = parent.adapter!!.getItemViewType(position)

        // Pixel values are computed again on every call, once per row layout.
        val zeroPx = UiUtils.dpToPxStatic(0)
        val eightPx = UiUtils.dpToPxStatic(8)
        val tenPx = UiUtils.dpToPxStatic(10)
        val twelvePx = UiUtils.dpToPxStatic(12)
        val fourteenPx = UiUtils.dpToPxStatic(14)
        val sixteenPx = UiUtils.dpToPxStatic(16)
        val twentyPx = UiUtils.dpToPxStatic(20)
        val thirtyTwoPx = UiUtils.dpToPxStatic(32)
        val thirtySixPx = UiUtils.dpToPxStatic(36)

        when (viewType) {
            ReattemptScoreCardViewHolder.getLayoutId() -> {
                outRect.bottom = zeroPx
            }

            // CTA rows get 10dp above and 20dp below.
            ReattemptCtaViewHolder.getLayoutId() -> {
                outRect.bottom = twentyPx
                outRect.top = tenPx
            }

            FilterGroupViewHolder.getLayoutId() -> {
                outRect.bottom = sixteenPx
            }

            ReattemptQuestionViewHolder.getLayoutId() -> {
                outRect.bottom = twelvePx
            }

            // Continue-practice cards are the only rows inset on all four sides.
            ContinuePracticeViewHolder.getLayoutId() -> {
                outRect.bottom = twelvePx
                outRect.top = eightPx
                outRect.left = twelvePx
                outRect.right = twelvePx
            }

            PracticeTitleViewHolder.layoutRes -> {
                outRect.left = sixteenPx
                outRect.bottom = twelvePx
            }

            // unlock-with-pass item
            10_001 -> {
                // 24dp has no precomputed value above; 10_001 must match the adapter's view type
                // for unlock items.
                outRect.top = UiUtils.dpToPxStatic(24)
            }
        }
    }
}
