/*
 * Sets spacing around list children when the list's adapter is a HomeItemAdapter, choosing margins
 * by the class of the bound item. setItemOffset stores the item in the view's tag. When the view
 * has no adapter position, that stored item is used in its place.
 */
package examscreen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapters.HomeItemAdapter
import app.util.ImageLoader.Helper.dpToPx
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.students.StudentTarget

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Unmatched item types keep the zero offsets from super.getItemOffsets; Target items change
     * only the left edge, for example 8dp at position 0 and 12dp after it.
     */
    private fun setItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any, pos: Int) {
        when (item) {
            is StudentTarget, is ViewAllModel -> {
                outRect.apply {
                    top = dpToPx(0)
                    left = dpToPx(16)
                    right = dpToPx(16)
                    bottom = dpToPx(14)
                }
            }
            is Target, is com.dornerio.tbapp.models.onboarding.Target -> {
                outRect.left = when (pos == 0) {
                    true -> dpToPx(8)
                    false -> dpToPx(12)
                }
            }
            is ImgTitleViewAllModel -> {
                outRect.apply {
                    top = when (pos == 0) {
                        true -> dpToPx(15)
                        false -> dpToPx(35)
                    }
                    left = dpToPx(16)
                    right = dpToPx(16)
                    bottom = dpToPx(14)
                }
            }
        }

        // The tag is what setItemOffsetOnRemoval reads once the adapter position is gone.
        view.tag = item
    }

    /**
     * pos is negative here, so a Target gets the 12dp left margin and an ImgTitleViewAllModel the
     * 35dp top, not the first-item values; with no tag the offsets stay at zero.
     */
    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        pos: Int
    ) {
        val tagData = view.tag
        tagData?.let {
            setItemOffset(outRect, view, parent, state, it, pos)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition returns a negative value when the view has no adapter position,
        // for example while it is being removed.
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        when(adapter) {
            is HomeItemAdapter -> {
              when(pos >= 0) {
                  true -> {
                      val item = adapter.getItem(pos)
                      setItemOffset(outRect, view, parent, state, item, pos)
                  }
                  false -> {
                      setItemOffsetOnRemoval(outRect, view, parent, state, pos)
                  }
              }

            }
        }

    }
}
