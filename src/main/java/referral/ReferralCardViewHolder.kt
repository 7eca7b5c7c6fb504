package referral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse

/**
 * The referral card of a list: its title and subtitle; a tap shares the card's share text.
 * [from] names the screen the card is shown on.
 */
class ReferralCardViewHolder(itemView: View, private val from: String) : RecyclerView.ViewHolder(itemView) {

    private val titleTv = TextView(itemView.context)
    private val subTitleTv = TextView(itemView.context)

    init {
        (itemView as? LinearLayout)?.apply {
            addView(titleTv)
            addView(subTitleTv)
        }
    }

    fun bind(item: ReferralCardResponse) {
        val card = item.data?.card
        // A hidden card, or a response without one, takes no space.
        itemView.visibility = if (card == null || card.isHidden == true) View.GONE else View.VISIBLE
        titleTv.text = card?.title ?: card?.heading
        subTitleTv.text = card?.subTitle ?: card?.description
        val shareText = card?.shareInfo?.text
        itemView.setOnClickListener {
            if (!shareText.isNullOrEmpty()) ShareHelper(itemView.context).share(shareText)
        }
    }

    companion object {
        val layoutId: Int = com.dornerio.tbapp.referral.R.layout.referral_card_layout
        val layoutRes: Int = layoutId

        /** Some adapters reach [create] through this name. */
        val factory: Companion get() = this

        fun create(inflater: LayoutInflater, parent: ViewGroup, from: String): ReferralCardViewHolder {
            val view = inflater.inflate(layoutId, parent, false)
            return ReferralCardViewHolder(view, from)
        }
    }
}
