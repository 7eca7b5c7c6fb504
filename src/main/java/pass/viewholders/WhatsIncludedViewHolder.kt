/*
 * Wraps one "what's included" card for a test pass as a RecyclerView row. The companion create
 * inflates the passes_whats_included_test_pass layout through DataBinding, and the holder keeps
 * the context and binding. There is no bind method here, so the holder fills none of the card's
 * views itself.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemCardBinding
import com.dornerio.tbapp.R

class WhatsIncludedViewHolder(context: Context, binding: ItemCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = context
    private var binding: ItemCardBinding =
        binding

    companion object {
        fun create(
            context: Context, inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): WhatsIncludedViewHolder {
            // The card is inflated detached from viewGroup, because the RecyclerView attaches the
            // row itself.
            return WhatsIncludedViewHolder(
                context,
                DataBindingUtil.inflate<ItemCardBinding>(
                    inflater, R.layout.passes_whats_included_test_pass,
                    viewGroup, false
                )
            )
        }
    }
}
