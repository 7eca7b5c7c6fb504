/*
 * Inflates the terms row layout and puts one term string into its text view. TermsAdapter creates
 * these holders and binds them.
 */
package referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.referral.R
import referralbinding.ReferralTermsBinding

class TermsViewHolder(
    private val binding: ReferralTermsBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ) = TermsViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_details_terms_conditions_referral_card,
                viewGroup,
                false
            )
        )
    }

    /**
     * Replaces the text each time, so a recycled row shows only the newly bound term.
     */
    fun bindTerm(item: String) {
        binding.termsText.text = item
    }
}
