/*
 * A RecyclerView holder that hosts Compose content inside a data-bound item layout. Factory.create
 * inflates renewal_subscription_item without attaching it to the parent. bind then draws one
 * GoalRenewalUIState through RenewalItemContent inside AppTheme.
 */
package app.renewal.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.postpurchase.renewal.RenewalItemContent
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import com.dornerio.tbapp.tb_super.R
import app.lorvelin.RenewalSubscriptionItemBinding
import listeners.RenewalClickListener

internal class RenewalViewHolder(
    private val binding: RenewalSubscriptionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each call to setContent replaces the composition's content. A recycled holder therefore
     * shows the newly bound item and listener.
     */
    fun bind(item: GoalRenewalUIState, clickListener: RenewalClickListener) =
        binding.composeView.setContent {
            AppTheme {
                RenewalItemContent(item, clickListener)
            }
        }

    companion object Factory {
        /**
         * Passing false lets RecyclerView attach the row itself. The !! throws if inflate returns
         * null.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ) = RenewalViewHolder(
            DataBindingUtil.inflate<RenewalSubscriptionItemBinding?>(
                inflater,
                layoutRes,
                viewGroup,
                false,
            )!!,
        )

        /**
         * This is read only when create is called, so declaring it after create is fine.
         */
        val layoutRes = R.layout.renewal_subscription_item
    }
}
