/*
 * Adds left and right spacing to the rows of a RecyclerView whose adapter is an EmiPartsAdapter.
 * getItemOffsets first lets the base class zero the offsets, then skips other adapters and views
 * without an adapter position. For the rest it fetches the row's item and passes it to
 * setItemOffset, which picks offsets by the item's type. Emi items get equal side insets, and any
 * other item keeps the zero offsets.
 */
package velvira

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.Emi
import payment.ui.EmiPartsAdapter

class VelviRaItemDecoration2: RecyclerView.ItemDecoration() {

    /**
     * Each dp value is converted to pixels once, when the decoration is created, not on every
     * layout pass.
     */
    private val sideSpacing = UiUtils.dpToPxStatic(20)
    private val spacingMedium = UiUtils.dpToPxStatic(34)
    private val spacingLarge =  UiUtils.dpToPxStatic(40)
    private val spacingXLarge = UiUtils.dpToPxStatic(60)
    private val spacingSmall = UiUtils.dpToPxStatic(16)
    private val spacingXSmall = UiUtils.dpToPxStatic(12)
    private val spacingLarger = UiUtils.dpToPxStatic(32)
    private val spacingXXLarge = UiUtils.dpToPxStatic(48)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base implementation resets outRect to all zeros, so every early return below leaves
        // the row with no extra spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view not bound to an
        // adapter position, for example one being removed, so such views are skipped before
        // getItem is called.
        if ((parent.adapter !is EmiPartsAdapter) || ( position < 0)) {
            return
        }

        val adapter = parent.adapter as EmiPartsAdapter

        setItemOffset(
            outRect = outRect,
            view = view,
            parent = parent,
            state = state,
            item = adapter.getItem(position),
            position = position
        )
    }


    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        position: Int,
    ) {
        when(item) {
            is Emi -> {
                when{
                    else -> {
                        // Only the horizontal sides are set; top and bottom stay at the zero left
                        // by super.
                        outRect.left = sideSpacing
                        outRect.right = sideSpacing
                    }
                }

            }
        }
    }
}
