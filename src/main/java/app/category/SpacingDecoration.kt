/*
 * Adds spacing around list items, chosen by the adapter view type of each child. It asks the
 * attached adapter for the type at the view's position and then sets dp offsets, converted to
 * pixels, for program cards, the WhyCalveDex section, unique features and banner padding. Other
 * types keep the offsets left by the superclass.
 */
package app.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.BannerPaddingHolder
import app.select.viewholder.ProgramCardViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import app.viewholders.WhyCalveDexViewHolder
import com.dornerio.tbapp.base.utils.UiUtils.dpToPxStatic

class SpacingDecoration(
    private val context: Context,
    private val showPaid: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view that is being removed or is not yet bound has no adapter position; no type can be
        // looked up for it, so it gets no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val type = parent.adapter?.getItemViewType(position)

        // This check stands apart from the else-if chain below. A program card gets 16dp above it
        // and 8dp below, except at position 0, where the top is 0 so the list starts flush.
        if (type==ProgramCardViewHolder.layoutRes) {
            outRect.top = dpToPxStatic(if (position == 0) 0 else 16)
            outRect.bottom = dpToPxStatic(8)
        }
        // Only this section gets a 32dp top offset with no bottom offset; the branches below are
        // skipped once it matches.
        if (type== WhyCalveDexViewHolder.getLayoutRes()){
            outRect.top = dpToPxStatic(32)
            outRect.bottom = dpToPxStatic(0)
        }
        else if (type==UniqueFeatureViewHolder.layoutId){
            outRect.top = dpToPxStatic(16)
            outRect.bottom = dpToPxStatic(0)
        }

        else if(type == BannerPaddingHolder.layoutId) {
            outRect.left = dpToPxStatic(16)
            outRect.right = dpToPxStatic(16)
            outRect.top = dpToPxStatic(32)
            outRect.bottom = dpToPxStatic(0)
        }
    }
}
