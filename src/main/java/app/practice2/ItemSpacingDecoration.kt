/*
 * Spaces a full-width first item above two columns of cards. Position 0 gets 32dp on top and 20dp
 * on each side. Every later item gets 12dp on top, 20dp on its outer side and 10dp on its inner
 * side. Positions 1 and 2 form the first row and get 20dp on top instead. All values pass through
 * ImageLoader.dpToPx.
 */
package app.practice2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemViewType = parent.adapter!!.getItemViewType(position)
        when {
            position == 0 -> {
                //Top layout
                outRect.top = ImageLoader.dpToPx(32)
                outRect.left = ImageLoader.dpToPx(20)
                outRect.right = ImageLoader.dpToPx(20)
            }
            else -> {
                outRect.top = ImageLoader.dpToPx(12)
                when {
                    // Even positions sit in the right column; for example, position 4 gets 10dp on
                    // the left and 20dp on the right.
                    position % 2 == 0 -> {
                        //Even
                        if (position == 2) outRect.top = ImageLoader.dpToPx(20)
                        outRect.left = ImageLoader.dpToPx(10)
                        outRect.right = ImageLoader.dpToPx(20)
                    }
                    else -> {
                        //Odd
                        if (position == 1) outRect.top = ImageLoader.dpToPx(20)
                        // Odd positions sit in the left column, so the wide margin goes on the
                        // left.
                        outRect.left = ImageLoader.dpToPx(20)
                        outRect.right = ImageLoader.dpToPx(10)
                    }
                }
            }
        }
    }
}
