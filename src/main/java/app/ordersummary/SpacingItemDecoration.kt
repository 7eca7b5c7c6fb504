/*
 * Adds spacing around order summary rows by view type. item_order_summary rows get 16 on the left
 * and right, and item_order_concern rows also get 8 on top, each value passed through
 * UiUtils.pxToDpWithXdpiFloat. Other types get no offset.
 */
package app.ordersummary

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.payment.R

class SpacingItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position, such as RecyclerView.NO_POSITION for a view being removed, adds no
        // offsets.
        if (position < 0) {
            // no op
            return
        }
        // Without an adapter the type is null and matches neither branch.
        val type = parent.adapter?.getItemViewType(position)
        if (type == R.layout.item_order_summary) {
            outRect.left =   UiUtils.pxToDpWithXdpiFloat(context,16f)
            outRect.right =   UiUtils.pxToDpWithXdpiFloat(context,16f)
        }else if ( type == R.layout.item_order_concern) {
            outRect.top =    UiUtils.pxToDpWithXdpiFloat(context,8f)
            outRect.left =   UiUtils.pxToDpWithXdpiFloat(context,16f)
            outRect.right =   UiUtils.pxToDpWithXdpiFloat(context,16f)
        }


    }
}
