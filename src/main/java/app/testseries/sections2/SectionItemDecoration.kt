/*
 * Gives each row of a SectionAdapter list its spacing, chosen by the type of the item at that row.
 * getItemOffsets looks the item up by adapter position and passes it to setItemOffset, which sets
 * the offsets and stores the item in the view's tag. While a view is being removed its position is
 * negative, so the tagged item from the last pass is reused to keep the same spacing.
 */
package app.testseries.sections2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import items.IdentifiableItem

import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.ProPitchTestDataItem

class SectionItemDecoration: RecyclerView.ItemDecoration() {
  
    /**
     * The when takes the first matching branch, so a Section is never handled as an
     * IdentifiableItem, and a ProPitchTestDataItem that is also an IdentifiableItem would get the
     * IdentifiableItem top.
     */
    private fun setItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any, position: Int) {
        with(view.context) {
            when (item) {
                is Section -> {
                    outRect.top = UiUtils.dpToPxStatic(32)
                }
                is IdentifiableItem -> {
                    outRect.top = UiUtils.pxToDpWithXdpiFloat(this, 34f)
                }
                is ProPitchTestDataItem -> {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(16)
                    outRect.top = UiUtils.dpToPxStatic(16)
                }
                else -> {
                    outRect.top = UiUtils.pxToDpWithXdpiFloat(this, 14f)
                }
            }
            // Items other than ProPitchTestDataItem get a fixed 48 px left and right.
            if (item !is ProPitchTestDataItem) {
                outRect.left = 48
                outRect.right = 48
            }

            // Keep the item on the view so offsets can be recomputed while it is being removed
            view.tag = item
        }
    }

    private fun setItemOffsetOnRemoval(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int){
        with(view.tag){
            // A view that was never tagged keeps the zero offsets set by the super call.
            if(this != null){
                setItemOffset(outRect, view, parent, state, this, position)
            }
        }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        
        // Negative while the view is being removed; with any adapter other than SectionAdapter the
        // offsets stay at the zeros set by super.
        val position = parent.getChildAdapterPosition(view)

        (parent.adapter as? SectionAdapter)?.let {
            if(position >= 0){
                val item = it.getItem(position)
                setItemOffset(outRect, view, parent, state, item, position)
            }else{
                //on removal
                setItemOffsetOnRemoval(outRect,view, parent, state, position)
            }
        }
    }
}
