/*
 * Shows the referral terms line: create inflates its layout, and bind sets the title text and
 * makes a tap on it open the referral terms dialog through the fragment manager given at bind
 * time.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentReferralTermsAndConditions
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments.ReferralTermsAndConditionDialogFragment
import com.dornerio.tbapp.payment.R
import payment.databinding.TermsBinding

/**
 * The referral terms line.
 */
class ReferralTermsViewHolder(
    private val binding: TermsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /** Shows the terms link; a tap opens the referral terms dialog. */
    fun bind(item: PostPaymentReferralTermsAndConditions, fragmentManager: FragmentManager) {
        // The title text is itself the tap target; the row has no separate button.
        binding.messageText.text = item.title
        // Each bind replaces the listener, so a tap uses the manager from the latest bind rather
        // than one kept by the holder.
        binding.messageText.setOnClickListener {
            ReferralTermsAndConditionDialogFragment.show(fragmentManager)
        }
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_referral_terms_and_conditions

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ReferralTermsViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: TermsBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return ReferralTermsViewHolder(binding)
        }
    }
}
