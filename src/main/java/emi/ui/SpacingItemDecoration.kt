/*
 * Sets per-row margins in the EMI list according to each row's model class. getItemOffsets reads
 * the item from EmiItemAdapter while the view still has an adapter position. Otherwise, for
 * example while a row is animating out, it reuses the item stored in the view's tag by an earlier
 * pass. With any other adapter, the offsets stay at the zeros set by the base class.
 */
package emi.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.EMIPaymentStructure
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.payment.instalment.Instalment
import models.pricing.HideShowListModel
import models.pricing.TotalAmountModel

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Offsets are in dp converted to px; e.g. VelviRaInfo bottom is 10 * 3 + 5 = 35dp.
     */
    private fun setItemOffset(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any, removalPos: Int) {
        val viewType = if (removalPos >= 0) parent.adapter?.getItemViewType(removalPos) else null

        val margin15 = 15
        val verticalMargin = 10
        when(item) {
            is VelviRaInfo -> {
                rect.bottom = UiUtils.dpToPxStatic(verticalMargin * 3 + 5)
            }
            is HideShowListModel -> {
                rect.top = UiUtils.dpToPxStatic(29)
            }
            is TotalAmountModel -> {
                // Only the row at position 0 gets the larger top gap, 10 * 2 + 5 = 25dp. Every
                // other row gets 10 / 2 = 5dp, including a row being removed, since removalPos is
                // negative then.
                rect.top = UiUtils.dpToPxStatic( if (removalPos == 0) verticalMargin * 2 + 5 else verticalMargin / 2 )
                rect.left = UiUtils.dpToPxStatic(margin15)
                rect.right = UiUtils.dpToPxStatic(margin15)
                rect.bottom = UiUtils.dpToPxStatic( verticalMargin * 3)
            }
            is EMIPaymentStructure, is Instalment, is GenericModel<*> -> {
                rect.top = UiUtils.dpToPxStatic(0)
                rect.left = UiUtils.dpToPxStatic(margin15)
                rect.right = UiUtils.dpToPxStatic(margin15)
                rect.bottom = UiUtils.dpToPxStatic(0)
            }
        }
        // tag the view so removal can get info later
        view.tag = item
    }
    private fun setItemOffsetOnRemoval(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, removalPos: Int) {
        // A view that was never tagged, because it never had a positioned pass, keeps zero
        // offsets.
        view.tag?.let {
            setItemOffset(rect, view, parent, state, it, removalPos)
        }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This returns a negative value (RecyclerView.NO_POSITION) once the view no longer maps to
        // an adapter position, for example after its item is removed.
        val itemPosition = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter as? EmiItemAdapter ?: return

        if (itemPosition >= 0) {
            setItemOffset(outRect, view, parent, state, adapter.getItem(itemPosition), itemPosition)
        } else {
            setItemOffsetOnRemoval(outRect, view, parent, state, itemPosition)
        }
    }
}
