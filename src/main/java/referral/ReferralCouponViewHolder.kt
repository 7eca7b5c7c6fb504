/*
 * Shows one referred user's coupon row: an expiry line built from a remotely configured template,
 * and an action button whose label and click target depend on whether the user has a course id.
 * Clicks are not handled here. Each click posts the row's context with a ReferredCourse to
 * ReferralEventBus, for whoever receives from its channel.
 */
package referral

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.referral.ReferredUser
import com.dornerio.tbapp.models.referral.referAndEarnPopup.ReferredCourse
import com.dornerio.tbapp.referral.R
import referralbinding.ReferralCouponBinding

class ReferralCouponViewHolder(
    private val binding: ReferralCouponBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @LayoutRes
        val layoutRes = R.layout.referral_coupon_expires
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ReferralCouponViewHolder = ReferralCouponViewHolder(
            DataBindingUtil.inflate(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
        )
    }

    private val analytics = AppRemoteConfig.getInstance()

    /**
     * Both the text and the click listener are set on every bind, so a recycled holder does not
     * keep the previous user's action.
     */
    fun bind(referredUser: ReferredUser) {
        binding.expiresText.text = formatExpiresText(referredUser.percentage)
        // A usable course id leads to the course, otherwise to the pass
        if (referredUser.courseId.isNotEmpty() && !referredUser.courseId.isBlank()) {
            // A course id made only of spaces counts as unusable and falls to the pass branch.
            binding.actionButton.text = itemView.context.getString(R.string.explore_course)
            binding.actionButton.setOnClickListener { onExploreClick(referredUser, it) }
        } else {
            binding.actionButton.text = itemView.context.getString(R.string.get_pass)
            binding.actionButton.setOnClickListener { onGetPassClick(referredUser, it) }
        }
    }

    private fun onExploreClick(referredUser: ReferredUser, view: View) {
        val context: Context? = this@ReferralCouponViewHolder.itemView.context
        if (context != null)
            // The boolean is true here and false in onGetPassClick; the two posts are otherwise
            // built the same way.
            ReferralEventBus.post(context to ReferredCourse(referredUser.courseId, true))
    }

    private fun onGetPassClick(referredUser: ReferredUser, view: View) {
        val context: Context? = this@ReferralCouponViewHolder.itemView.context
        if (context != null)
            ReferralEventBus.post(context to ReferredCourse(referredUser.courseId, false))
    }

    /**
     * Replaces every {discountPercentage} in the remote text with the argument, which bind passes
     * as the user's percentage. For example, "Save {discountPercentage}%" with "20" gives "Save
     * 20%".
     */
    private fun formatExpiresText(couponCode: String): String =
        analytics.referralCouponExpiresText.replace(
            "{discountPercentage}", couponCode
        )
}
