/*
 * Sets spacing around masterclass list items, chosen first by the bound item's class and then by
 * the adapter's layout id, with the second pass overriding any side it sets. getItemOffsets
 * resolves the adapter position. For a valid position it reads the item from
 * MasterclassMixedAdapter; otherwise it falls back to the item that setItemOffset stored in the
 * view's tag, so views being removed keep their spacing.
 */
package app.masterclass

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.masterclass.ui3.MCSuperGroupAdapter
import app.masterclass.ui3.MasterclassMixedAdapter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import masterclass.viewholders.CategoryFilterViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import masterclass.viewholders.SeriesDashboardViewHolder

class MasterclassItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Fills only the sides each branch names, and other sides keep what super.getItemOffsets left;
     * nothing is set when item is null.
     */
    private fun setItemOffset(
        rect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
        item: Any?, position: Int
    ) {
        if (item != null) {
            // Read for every item because the layout-id pass below runs after the class pass and
            // wins on any side both set: a LiveDashboard row always ends with a 25dp top, whatever
            // the class pass chose.
            val viewType = parent.adapter?.getItemViewType(position)

            val offset2 = UiUtils.dpToPxStatic(10)
            val offset3 = UiUtils.dpToPxStatic(12)
            val offset4 = UiUtils.dpToPxStatic(14)
            val offset5 = UiUtils.dpToPxStatic(24)

            when (item) {
                is ViewMoreModel -> {
                    rect.top = UiUtils.dpToPxStatic(20)
                    rect.left = UiUtils.dpToPxStatic(16)
                    rect.right = UiUtils.dpToPxStatic(16)
                    rect.bottom = UiUtils.dpToPxStatic(14)
                }
                is LessonsModel.Data -> {
                    // The first item gets a wider lead-in: position 0 yields a 15dp left and
                    // position 3 yields 7dp, while top and right stay 0 and bottom is 10dp.
                    rect.left = if (position == 0) UiUtils.dpToPxStatic(15) else UiUtils.dpToPxStatic(7)
                    rect.top = UiUtils.dpToPxStatic(0)
                    rect.right = UiUtils.dpToPxStatic(0)
                    rect.bottom = UiUtils.dpToPxStatic(10)
                }
                is HeadingModel -> {
                    // The heading at position 0 gets 15dp on top, and any later heading gets 35dp.
                    rect.top = if (position == 0) UiUtils.dpToPxStatic(15) else UiUtils.dpToPxStatic(35)
                    rect.left = UiUtils.dpToPxStatic(16)
                    rect.right = UiUtils.dpToPxStatic(16)
                    rect.bottom = UiUtils.dpToPxStatic(4)
                }
                is MCSuperGroup -> {
                    // Only the left side is set, so top, right and bottom stay zero.
                    rect.left = if (position == 0) UiUtils.dpToPxStatic(15) else UiUtils.dpToPxStatic(8)
                }
                is SyriLinScreenHeading -> {
                    rect.top = UiUtils.dpToPxStatic(25)
                    rect.left = UiUtils.dpToPxStatic(15)
                    rect.right = UiUtils.dpToPxStatic(20)
                    rect.bottom = UiUtils.dpToPxStatic(5)
                }
            }

            when (viewType) {
                LiveDashboardViewHolder.getLayoutId() -> {
                    rect.left = if (position == 0) UiUtils.dpToPxStatic(15) else UiUtils.dpToPxStatic(8)
                    rect.top = UiUtils.dpToPxStatic(25)
                    rect.right = UiUtils.dpToPxStatic(5)
                }
                CategoryFilterViewHolder.getLayoutId() -> {
                    rect.left = if (position == 0) UiUtils.dpToPxStatic(16) else UiUtils.dpToPxStatic(8)
                    rect.right = UiUtils.dpToPxStatic(5)
                }
                else -> {

                    // Series rows set left, bottom and right but leave top as the class pass set
                    // it.
                    if (viewType == SeriesDashboardViewHolder.getLayoutId()) {
                        rect.left = if (position == 0) UiUtils.dpToPxStatic(15) else UiUtils.dpToPxStatic(8)
                        rect.bottom = UiUtils.dpToPxStatic(5)
                        rect.right = UiUtils.dpToPxStatic(5)
                    }
                }
            }
            // Keeps the item on the view, replacing any tag other code set, so a later call with
            // position -1 can recompute the same offsets. A negative position then takes the
            // non-first values, such as a 7dp left for a lesson.
            view.tag = item
        }
    }

    // Reuses the item kept in the view's tag once the adapter position is no longer valid.
    private fun setItemOffsetOnRemoval(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val item = view.tag
        if (item != null) {
            setItemOffset(rect,view,parent,state,item,position)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        // super clears outRect first, so any side no branch sets ends at zero.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        when (val adapter = parent.adapter) {
            is MasterclassMixedAdapter -> {
                val item = if (position >= 0) adapter.getItem(position) else null
                if (position >= 0) {
                    setItemOffset(outRect, view, parent, state, item, position)
                } else {
                    setItemOffsetOnRemoval(outRect, view, parent, state, position)
                }
            }
            is MCSuperGroupAdapter -> {
                if (position >= 0) {
                    setItemOffset(outRect, view, parent, state, null, position)
                } else {
                    setItemOffsetOnRemoval(outRect, view, parent, state, position)
                }
            }
        }
    }
}
