/*
 * Shows the referral header after a pass purchase: create inflates its layout, and bind fills the
 * heading from the item's referral card response and the body from the item's description.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralPassTitle
import com.dornerio.tbapp.payment.R
import payment.databinding.ReferralEarnBinding

/**
 * The referral header after a pass purchase: the referral card heading and text.
 */
class ReferralPassTitleViewHolder(
    private val binding: ReferralEarnBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentReferralPassTitle) {
        // data and card are both nullable steps; if either is null the heading view gets null,
        // which a TextView shows as empty text.
        binding.firstText.text = item.referralCardResponse.data?.card?.heading
        binding.thirdText.text = item.description
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_referral_pass_screen_title

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ReferralPassTitleViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: ReferralEarnBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return ReferralPassTitleViewHolder(binding)
        }
    }
}
