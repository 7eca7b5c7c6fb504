/*
 * Adds a 16-unit inset above, left and right of each list item, and draws a divider under every
 * attached child except the last. Sizes go through UiUtils.pxToDpWithXdpiFloat, using the view's
 * context for offsets and the stored constructor context for drawing. The drawable is loaded once
 * at construction, then given new bounds for every child on each draw pass.
 */
package pelrirel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils

class DoubtItemDecoration(context: Context, dividerMarginResId: Int): RecyclerView.ItemDecoration() {

    private val context: Context = context
    private val dividerMarginResId: Int = dividerMarginResId
    /**
     * The !! throws during construction if the resource yields no drawable.
     */
    private var divider: Drawable = ContextCompat.getDrawable(context, dividerMarginResId)!!

    private fun applyItemOffsets(outRect: Rect, view: View) {

        val cxt = view.context

        outRect.top = UiUtils.pxToDpWithXdpiFloat(cxt, 16f)

        outRect.left = UiUtils.pxToDpWithXdpiFloat(cxt, 16f)
        outRect.right = UiUtils.pxToDpWithXdpiFloat(cxt, 16f)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // A child being removed reports -1 (NO_POSITION) and keeps the zero offsets set by super.
        val position = parent.getChildAdapterPosition(view)
        if (position > -1) {
            when (parent.adapter) {
                else -> {
                    applyItemOffsets(outRect, view)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // The divider spans the parent's padded width, inset 16 units on each side to match the
        // item side offsets.
        val left = parent.paddingLeft + UiUtils.pxToDpWithXdpiFloat(context, 16f)
        val right = parent.width - parent.paddingRight - UiUtils.pxToDpWithXdpiFloat(context, 16f)

        val childCount = parent.childCount
        // The loop stops before the last attached child, so no divider is drawn under the
        // bottom-most visible item.
        for (i in 0 until  childCount - 1) {
            val child: View = parent.getChildAt(i)

            //get position of the item on the list
            val position = parent.getChildAdapterPosition(child)
            if (position > -1) {
                // draw the divider below the child
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider top sits 8 converted units below the child's bottom edge plus its
                // bottom margin. Its height is the drawable's intrinsic height.
                val newTop = child.bottom + params.bottomMargin + UiUtils.pxToDpWithXdpiFloat(context, 8f)
                val newBottom = newTop + divider.intrinsicHeight
                divider.setBounds(left, newTop, right, newBottom)
                divider.draw(c)
            }
        }
    }
}
