/*
 * Adds per-item spacing to a RecyclerView by adapter view type. getItemOffsets finds the child's
 * adapter position, asks the adapter for that position's view type and hands both to applySpacing,
 * which sets insets in dp converted with UiUtils. A type that no branch matches, or a null type
 * when there is no adapter, keeps the zero offsets the base call leaves.
 */
package app.tips.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.testcard.NoticeViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

    private val headerViewType = 34
    private val bannerViewType = 35

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos: Int = parent.getChildAdapterPosition(view)
        // A view with no adapter position, reported as -1, gets no spacing.
        if (pos > -1) {
            applySpacing(outRect, parent.adapter?.getItemViewType(pos), pos)
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun applySpacing(outRect: Rect, viewType: Int?, pos: Int) {

        // header offsets
        if (viewType == headerViewType) {
            outRect.left = UiUtils.dpToPxStatic(16)
            outRect.right = UiUtils.dpToPxStatic(16)
            outRect.top = UiUtils.dpToPxStatic(32)
            outRect.bottom = UiUtils.dpToPxStatic(8)
        }

        if (viewType == bannerViewType) {
            outRect.left = UiUtils.dpToPxStatic(16)
            outRect.right = UiUtils.dpToPxStatic(16)
            outRect.top = UiUtils.dpToPxStatic(8)
        }

        // spacing per adapter view type
        when (viewType) {
            19 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            28 -> {
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
            }
            36 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            // pos is the position in the whole adapter, so the wider first-item left inset applies
            // only when this type sits at position 0: pos 0 gives 15 dp and pos 5 gives 8 dp.
            39 -> {
                outRect.left = UiUtils.dpToPxStatic(if (pos == 0) 15 else 8)
                outRect.top = UiUtils.dpToPxStatic(32)
                outRect.right = UiUtils.dpToPxStatic(5)
            }
            38 -> {
                outRect.left = UiUtils.dpToPxStatic(if (pos == 0) 16 else 8)
                outRect.right = UiUtils.dpToPxStatic(5)
            }
            37 -> {
                outRect.left = UiUtils.dpToPxStatic(if (pos == 0) 15 else 8)
                outRect.bottom = UiUtils.dpToPxStatic(5)
                outRect.right = UiUtils.dpToPxStatic(5)
            }
            42 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            46 -> {
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            47 -> {
                outRect.top = UiUtils.dpToPxStatic(16)
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
            }
            48 -> {
                outRect.top = UiUtils.dpToPxStatic(0)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            49 -> {
                outRect.top = UiUtils.dpToPxStatic(0)
                outRect.bottom = UiUtils.dpToPxStatic(8)
            }
            97 -> {
                outRect.top = UiUtils.dpToPxStatic(0)
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            // Type 0 is what a single-type adapter returns by default, so such items get this 32
            // dp top.
            0 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            52 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            1005 -> {
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            1002 -> {
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(32)
            }
            96 -> {
                outRect.top = UiUtils.dpToPxStatic(25)
                outRect.left = UiUtils.dpToPxStatic(0)
                outRect.right = UiUtils.dpToPxStatic(0)
            }
            1006 -> {
                outRect.top = UiUtils.dpToPxStatic(25)
                outRect.left = UiUtils.dpToPxStatic(0)
                outRect.right = UiUtils.dpToPxStatic(0)
            }
            // This branch compares the view type to a layout resource id, so the adapter must
            // return NoticeViewHolder.layoutRes as that item's view type for the 8 dp bottom to
            // apply.
            NoticeViewHolder.layoutRes -> {
                outRect.bottom = UiUtils.dpToPxStatic(8)
            }
        }
    }
}
