/*
 * Adds 10 dp on both sides of every item and 20 dp above the first one only, converting dp to
 * pixels on each call.
 */
package ui.testseries

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.quiz.support.AppUtils

class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only adapter position 0 gets the top gap, so the list starts lower without adding space
        // between rows.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = AppUtils.dpToPx(context, 20f)
        }

        outRect.left = AppUtils.dpToPx(context, 10f)
        outRect.right = AppUtils.dpToPx(context, 10f)
    }
}
