/*
 * Adds spacing around RecyclerView items by view type, which it reads from the adapter as a layout
 * resource id. Spacer items get 10dp at the sides, 12dp on top and 10dp below. SimpleRadio items
 * get 10dp at the sides and 12dp on top, with nothing below. LeftLinkCTA items get 10dp at the
 * sides and 18dp above and below. Any other type keeps whatever the base class set.
 */
package app.galvevan

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.spacer.viewholder.SpacerViewHolder
import app.study.viewholder.LeftLinkCtaViewHolder
import app.study.viewholder.SimpleRadioViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The adapter must be attached, since it is read with !!. A view no longer in the adapter
        // gives position -1, which GalveVanAdapter answers with the base view type.
        val viewType = parent.adapter!!.getItemViewType(position)


        val verticalSpace5 = UiUtils.dpToPxStatic(5)
        val verticalSpace10 = UiUtils.dpToPxStatic(10)
        val verticalSpace12 = UiUtils.dpToPxStatic(12)
        val horizontalSpace14 = UiUtils.dpToPxStatic(14)
        val horizontalSpace18 = UiUtils.dpToPxStatic(18)

        when {

            viewType == SpacerViewHolder.layoutRes -> {
                outRect.left = verticalSpace10
                outRect.top = verticalSpace12
                outRect.right = verticalSpace10
                outRect.bottom = verticalSpace10
            }

            viewType == SimpleRadioViewHolder.getLayoutRes() -> {
                outRect.left = verticalSpace10
                outRect.top = verticalSpace12
                outRect.right = verticalSpace10
            }

            viewType == LeftLinkCtaViewHolder.getLayoutRes() -> {
                outRect.left = verticalSpace10
                outRect.top = horizontalSpace18
                outRect.right = verticalSpace10
                outRect.bottom = horizontalSpace18
            }
        }
    }


}
