/*
 * Binds the title of the previous successful batches section: bindTitle resolves the item's title
 * string resource into the text view, and the companion exposes the layout id but, unlike the
 * other holders here, offers no create function.
 */
package app.select.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleTextBaseBinding
import com.dornerio.tbapp.models.viewType.OurPreviousSuccessfulBatchesTitleView
import com.dornerio.tbapp.select.R

class PreviousBatchesTitleViewHolder(private val binding: SingleTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int get() = R.layout.item_our_previous_successful_batches_title_section
    }

    fun bindTitle(item: OurPreviousSuccessfulBatchesTitleView) {
        binding.titleTv.text = binding.root.context.getString(item.title)
    }
}
