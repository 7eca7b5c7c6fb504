/*
 * Binds the call-to-action row of the pass bottom sheet: create inflates the buy-button layout
 * through data binding, and bind sets the label from the view model's selected pass and sends
 * clicks back to the view model.
 */
package pass.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.resource_module.R
import pass.databinding.BuyPassLayoutBinding

class BuyButtonViewHolder(private val binding: BuyPassLayoutBinding, private val viewModel: TBPassBottomSheetViewModel) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, viewModel: TBPassBottomSheetViewModel): BuyButtonViewHolder {
            val binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button, viewGroup, false) as BuyPassLayoutBinding
            val buyButtonViewHolder = BuyButtonViewHolder(binding, viewModel)
            return buyButtonViewHolder
        }
    }
    fun bind(buyPassLayout: TBPassBottomSheetCTA) {
            // A titled pass costing 0 shows the claim text; otherwise the title is put into "Buy …
            // Pass", and a null title is left out.
            if (viewModel.getSelectedPass().title != null && viewModel.getSelectedPass().cost == 0) {
                binding.buyPassTv.text = this.itemView.resources.getString(R.string.claim_free_pass)
            } else {
                // The trailing space is added only when there is a title, so title "Gold" with
                // cost 499 gives "Buy Gold Pass" and a null title gives "Buy Pass" with single
                // spacing.
                var product = viewModel.getSelectedPass().title?.let { "$it " } ?: ""
                binding.buyPassTv.text = "Buy ${product}Pass"
            }
        binding.buyPassTv.setOnClickListener{
            // The label is read at click time, so the view model receives whatever text the last
            // bind set.
            viewModel.onPassCtaClicked(binding.buyPassTv.text.toString())
        }
    }
}
