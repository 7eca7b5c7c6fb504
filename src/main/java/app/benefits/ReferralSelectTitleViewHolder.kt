/*
 * Shows the referral header after a course purchase: create inflates its layout, and bind fills
 * three texts: the course titles from the course response, the heading from the referral card
 * response and the body from the description.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralSelectTitle
import com.dornerio.tbapp.payment.R
import payment.databinding.ReferralEarnItemBinding

/**
 * The referral header after a course purchase: the course, the referral card heading and text.
 */
class ReferralSelectTitleViewHolder(
    private val binding: ReferralEarnItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentReferralSelectTitle) {
        // Each response is read through nullable steps; a missing data, product or card leaves
        // that view empty, since a TextView shows null as empty text, while the other two texts
        // are still set.
        binding.courseTitleText.text = item.courseResponse.data?.product?.titles
        binding.mainHeadingText.text = item.referralCardResponse.data?.card?.heading
        binding.referEarnText.text = item.description
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_referral_select_screen_title

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ReferralSelectTitleViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: ReferralEarnItemBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return ReferralSelectTitleViewHolder(binding)
        }
    }
}
