/*
 * Builds the card's rows in code rather than from a layout file and fills them on each bind. The
 * expiry model supplies the goal name, a countdown in days and hours or in hours and minutes, and
 * whether renewing is possible. Every bind rewrites each view, so a recycled holder shows nothing
 * of its previous item.
 */
package app.postpurchase.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import access.AccessInfoUseCase
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.tb_super.postPurchase.AboutToExpireUIModel

/**
 * The card of a goal subscription about to expire (post-purchase dashboard), the twin of
 * SubscriptionExpiredViewHolder: the card's title, the goal's name, the time left and a renew
 * button that hands the expiry to the dashboard's view model.
 */
class AboutToExpireViewHolder(private val container: LinearLayout) : RecyclerView.ViewHolder(container) {

    /**
     * Plain views with default styling, created once per holder and reused across binds.
     */
    private val titleText = TextView(container.context)
    private val goalText = TextView(container.context)
    private val timeLeftText = TextView(container.context)
    private val renewButton = Button(container.context)

    init {
        // Added in this order, so the vertical container stacks the title, goal, time left and
        // button from top to bottom.
        container.addView(titleText)
        container.addView(goalText)
        container.addView(timeLeftText)
        container.addView(renewButton)
        renewButton.setText(R.string.renew)
    }

    fun bind(item: AboutToExpireUIModel, sharedViewModel: AccessInfoUseCase) {
        // A title of 0 means the model sets none, so the default string resource is used.
        titleText.setText(if (item.title != 0) item.title else R.string.subscription_expires_in)
        val expiry = item.goalSubExpiryDataModel
        val titles = expiry?.goalSubData?.goalTitle
        // Only the first title entry's value is shown; a missing or empty list blanks the line.
        goalText.text = if (titles.isNullOrEmpty()) "" else titles[0].value
        timeLeftText.text = when {
            expiry == null -> ""
            // Days are shown with hours: days 2 and hours 5 give "2d 5h". With 0 days it falls
            // back to hours and minutes, giving for example "5h 30m".
            expiry.days > 0 -> "${expiry.days}d ${expiry.hours}h"
            else -> "${expiry.hours}h ${expiry.minutes}m"
        }
        renewButton.isEnabled = expiry != null
        // The listener is replaced on every bind, so a recycled holder never renews the previous
        // item. With no expiry the button is disabled and the click does nothing.
        renewButton.setOnClickListener { expiry?.let { sharedViewModel.setGoalExpiry(it) } }
    }

    companion object {
        /**
         * The inflater is not used. The container's width matches the list and its height wraps
         * the four rows.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AboutToExpireViewHolder =
            AboutToExpireViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }
}
