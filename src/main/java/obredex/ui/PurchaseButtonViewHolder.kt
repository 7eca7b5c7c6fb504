/*
 * Binds a join-button row in the landing list: create inflates the data-bound layout without
 * attaching it, and bind sets the label and a click handler. A click first records an analytics
 * event through the shared view model, passing the button's current text. It then starts goal
 * enrollment for the item's goal id and title.
 */
package obredex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPurchaseButtonItem
import com.dornerio.tbapp.tb_super.R
import app.lorvelin.JoinButtonBinding
import app.syrilin.SyriLinSharedViewModel

class PurchaseButtonViewHolder(private val binding: JoinButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(syriLinPurchaseItem: SyriLinPurchaseButtonItem, clickListener: SyriLinSharedViewModel) {
        binding.joinButton.text = "Join Now"
        binding.joinButton.setOnClickListener {
            // Tracking runs before enrollment starts and reads the label set just above, so
            // changing that text changes the tracked value.
            clickListener.trackGoalCategoryClicked(syriLinPurchaseItem.goalTitle, "JoinZalteTia", binding.joinButton.text as String, "4", binding.root.context)
            clickListener.startGoalEnrollment(syriLinPurchaseItem.goalId, syriLinPurchaseItem.goalTitle, binding.root.context)
        }
    }

    companion object {

        private val LAYOUT = R.layout.layout_super_landing_overview_purchase_button

        fun create(inflater: LayoutInflater, parent: ViewGroup): PurchaseButtonViewHolder =
            PurchaseButtonViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )

        @LayoutRes
        fun getLayoutRes(): Int {
            return LAYOUT
        }
    }
}
