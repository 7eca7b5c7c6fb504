/*
 * Adds spacingPx on all four sides of items whose adapter view type is 7. Every other item keeps
 * the zero offsets set by super. Because each type-7 item gets the full margin, two adjacent ones
 * are 2 × spacingPx apart, e.g. 16 px for 8.
 */
package testseries.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewTypeSpacingDecoration(
    private val spacingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        try {
            val adapter = parent.adapter
            // A view being removed can report NO_POSITION. It goes to getItemViewType as is, and
            // any exception is swallowed below, leaving the item's offsets at zero.
            val position = parent.getChildAdapterPosition(view)
            val viewType = adapter?.getItemViewType(position)

            // Spacing applies only to items of view type 7
            if (viewType != null && viewType == 7) {
                outRect.set(spacingPx, spacingPx, spacingPx, spacingPx)
            }
        }catch (ex:Exception){

        }
    }
}
