/*
 * Adds spacing around each row by asking the adapter for the child's view type and comparing it
 * with the title and demo layout ids. Each offset is passed through UiUtils.pxToDpWithXdpiFloat
 * with the stored context.
 */
package app.course.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.CategoryTitleViewHolder
import app.course.viewholder.VelviRaDemoHolder
import com.dornerio.tbapp.base.utils.UiUtils

class SectionSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns a negative position for views without a current adapter
        // position, such as views being removed. Those views keep outRect as it was passed in.
        if (0 > itemPosition) return
        val itemType : Int? = parent.adapter?.getItemViewType(itemPosition)
        // Title rows get 16 on top, 4 below and 20 on each side, before conversion. A null adapter
        // leaves itemType null, which skips both branches.
        if (itemType != null && itemType == CategoryTitleViewHolder.getLayoutRes()) {
            outRect.top = UiUtils.pxToDpWithXdpiFloat(context,16f)
            outRect.bottom = UiUtils.pxToDpWithXdpiFloat(context,4f)
            outRect.left = UiUtils.pxToDpWithXdpiFloat(context,20f)
            outRect.right = UiUtils.pxToDpWithXdpiFloat(context,20f)
        }
        // Demo rows get 4 above and 4 below, with zero on the sides. Other view types fail both
        // checks and receive no offsets from this decoration.
        if (itemType != null && itemType == VelviRaDemoHolder.layoutId) {
            outRect.top = UiUtils.pxToDpWithXdpiFloat(context,4f)
            outRect.bottom = UiUtils.pxToDpWithXdpiFloat(context,4f)
            outRect.left = UiUtils.pxToDpWithXdpiFloat(context,0f)
            outRect.right = UiUtils.pxToDpWithXdpiFloat(context,0f)
        }
    }
}
