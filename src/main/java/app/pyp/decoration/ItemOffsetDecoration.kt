/*
 * Adds spacing to SearchResultsAdapter rows based on item type. A Target gets 16dp on the left at
 * position 0 and 8dp elsewhere, and a Test gets 12dp on top except at position 0. getItemOffsets
 * looks up the item by adapter position and stores it in view.tag. When the position is negative,
 * which getChildAdapterPosition returns for a view that no longer has an adapter position, the
 * stored tag is reused instead.
 */
package app.pyp.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.Target
import com.dornerio.tbapp.models.tests.pypSubmodule.Test.Test
import pyp.search.SearchResultsAdapter

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        position: Int
    ) {
        if (item is Target) {

            if (position == 0) {
                outRect.left = UiUtils.dpToPxStatic(16)
            } else {
                outRect.left = UiUtils.dpToPxStatic(8)
            }
        } else if (item is Test) {
            if (position != 0) {
                outRect.top = UiUtils.dpToPxStatic(12)
            }
        }

        // The tag is written for every item, including types that get no offset, so a later lookup
        // without a position can still find the item.
        view.tag = item
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Without a tag the rect keeps whatever super set. Because the position here is negative,
        // a tagged Target gets 8dp on the left and a Test gets 12dp on top, never the values for
        // the first row.
        val tag = (view.tag)
        if (tag != null) {
            setItemOffset(
                outRect,
                view,
                parent,
                state,
                tag,
                position
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // Views from any other adapter get no offsets beyond those set by super.
        if (adapter is SearchResultsAdapter) {
            if (position >= 0) {
                setItemOffset(
                    outRect,
                    view,
                    parent,
                    state,
                    adapter.getItem(position),
                    position
                )
            } else {
                setItemOffsetOnRemoval(
                    outRect,
                    view,
                    parent,
                    state,
                    position
                )
            }
        }
    }
}
