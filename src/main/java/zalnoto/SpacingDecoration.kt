/*
 * Gives each RecyclerView item a 10 dp inset on every side, except adapter position 0, whose left
 * inset is 20 dp.
 */
package zalnoto

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils

class SpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var position = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position yields RecyclerView.NO_POSITION (-1), which matches
        // neither branch, so its outRect is left unchanged.
        position = parent.getChildAdapterPosition(view)
        // For example, position 3 gets 10 dp on all four sides.
        if (position > 0) {
            parent.adapter!!.getItemViewType(position)
            outRect.top = AppUtils.dpToPx(context, 10f)
            outRect.left = AppUtils.dpToPx(context, 10f)
            outRect.right = AppUtils.dpToPx(context, 10f)
            outRect.bottom = AppUtils.dpToPx(context, 10f)
        }
        // The first item gets a wider left inset
        if (position == 0) {
            parent.adapter!!.getItemViewType(position)
            outRect.top = AppUtils.dpToPx(context, 10f)
            outRect.right = AppUtils.dpToPx(context, 10f)
            outRect.bottom = AppUtils.dpToPx(context, 10f)
            outRect.left = AppUtils.dpToPx(context, 20f)
        }
    }
}
