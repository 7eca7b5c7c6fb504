package postpayment.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.benefits.PostPaymentScreenDetailsViewHolder
import app.benefits.PostPaymentSubTextViewHolder
import app.benefits.ReferralTermsViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * [RecyclerView.ItemDecoration] to use namely [SpacingItemDecoration] for adding spacing between items in the [RecyclerView]
 */
class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Written on every offset pass but never read within this class.
     */
    private var position = 0

    /**
     * Adds spacing around the item depending on its view type.
     *
     * @param outRect to which to add the spacing
     * @param view - View that represents the item
     * @param parent - RecyclerView this ItemDecoration is decorating
     * @param state - The state of RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // May be RecyclerView.NO_POSITION for a view being removed; such a view gets no spacing.
        val x = parent.getChildAdapterPosition(view)
        if (x == RecyclerView.NO_POSITION) return
        // Throws if the RecyclerView has no adapter set.
        val item = parent.adapter!!.getItemViewType(x)
        position = x
        // Matches on layout ids, so it applies to any adapter that uses these holders' layout
        // resources as view types.
        if (item == PostPaymentScreenDetailsViewHolder.getLayoutRes()) {
            outRect.top =
                UiUtils.dpToPxStatic(28)
        }
        // For example the subtext item gets 36dp above and 48dp below, converted to pixels for the
        // screen density.
        if (item == PostPaymentSubTextViewHolder.getLayoutRes()) {
            outRect.top =
                UiUtils.dpToPxStatic(36)
            outRect.bottom =
                UiUtils.dpToPxStatic(48)
        }
        if (item == ReferralTermsViewHolder.getLayoutRes()) {
            outRect.top =
                UiUtils.dpToPxStatic(20)
            outRect.bottom =
                UiUtils.dpToPxStatic(40)
        }
    }
}
