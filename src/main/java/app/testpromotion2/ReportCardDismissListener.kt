package app.testpromotion2

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse

import draroTo.ui.DraroToViewHolder

/**
 * Casts to DraroToResponse and DraroToViewHolder are unchecked, so this listener is only
 * valid for a mini analysis item bound in a DraroToViewHolder.
 */
class ReportCardDismissListener internal constructor(
    private val response: Any,
    private val adapter: DashboardItemAdapter,
    private val holder: RecyclerView.ViewHolder
) : DraroToViewHolder.ItemClickListener {
    override fun onClick() {
        (response as DraroToResponse).data.draroTo.shouldShowWAReportCard = false
        // The flag is changed on the shared response object in place, so a rebind of the same
        // position reads the new value.
        adapter.notifyItemChanged((holder as DraroToViewHolder).bindingAdapterPosition)
    }
}
