/*
 * Gives every list child a fixed top, left and right inset, each computed per call from 16 through
 * UiUtils.pxToDpWithXdpiFloat with the child's context.
 */
package app.search.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so the bottom offset stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        applySpacing(outRect, view)
    }

    private fun applySpacing(outRect: Rect, view: View) {
        val context = view.context
        outRect.top = UiUtils.pxToDpWithXdpiFloat(
            context,
            16f
        )
        outRect.left = UiUtils.pxToDpWithXdpiFloat(
            context,
            16f
        )
        outRect.right = UiUtils.pxToDpWithXdpiFloat(
            context,
            16f
        )
    }
}
