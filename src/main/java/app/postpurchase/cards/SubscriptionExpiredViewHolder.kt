package app.postpurchase.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import access.AccessInfoUseCase
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SubscriptionExpiredUIModel

/**
 * The card of a goal subscription that has expired (goal page and post-purchase dashboard): the
 * card's title over the goal's name, and beside them a renew button that hands the expiry to the page's view model.
 */
class SubscriptionExpiredViewHolder(private val container: LinearLayout) : RecyclerView.ViewHolder(container) {

    private val titleText = container.findViewById<TextView>(R.id.title_tv)
    private val goalText = container.findViewById<TextView>(R.id.goal_name_tv)
    private val renewButton = container.findViewById<Button>(R.id.renewBtn)

    /** Goal page: renewing this page's goal or, when the expiry is another goal's, that goal. */
    fun bind(item: SubscriptionExpiredUIModel, sharedViewModel: SyriLinSharedViewModel) {
        val expiry = show(item) ?: return
        renewButton.setOnClickListener {
            val goalId = expiry.goalSubData?.goalId
            sharedViewModel.onRenewGoalClicked(expiry, goalId != null && goalId != sharedViewModel.goalId)
        }
    }

    /** Post-purchase dashboard: the expiry goes to the dashboard's goal-expiry event. */
    fun bind(item: SubscriptionExpiredUIModel, sharedViewModel: AccessInfoUseCase) {
        val expiry = show(item) ?: return
        renewButton.setOnClickListener { sharedViewModel.setGoalExpiry(expiry) }
    }

    private fun show(item: SubscriptionExpiredUIModel): GoalSubExpiryDataModel? {
        titleText.setText(if (item.title != 0) item.title else R.string.subscription_expired)
        val titles = item.goalSubExpiryDataModel?.goalSubData?.goalTitle
        goalText.text = if (titles.isNullOrEmpty()) "" else titles[0].value
        renewButton.isEnabled = item.goalSubExpiryDataModel != null
        return item.goalSubExpiryDataModel
    }

    object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubscriptionExpiredViewHolder = Companion.create(inflater, parent)
    }

    companion object {
        val layoutId: Int = R.layout.item_subscription_expired
        val factory = Factory

        fun create(inflater: LayoutInflater, parent: ViewGroup): SubscriptionExpiredViewHolder =
            SubscriptionExpiredViewHolder(inflater.inflate(layoutId, parent, false) as LinearLayout)
    }
}
