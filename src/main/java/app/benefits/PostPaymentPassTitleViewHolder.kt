/*
 * Shows the pass expiry line of the post-payment list: create inflates the pass-title layout
 * through data binding under the given parent, and bind writes the item's expiry text into the
 * row. The binding lives as long as the holder, so a recycled row shows a new item once bind runs
 * with it.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentPassTitle
import com.dornerio.tbapp.payment.R
import payment.databinding.PassDetailsBinding

/**
 * The title after a pass purchase, with the pass expiry text.
 */
class PostPaymentPassTitleViewHolder(
    private val binding: PassDetailsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentPassTitle) {
        binding.passDetailsView.text = item.expiryDate
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_pass_title

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentPassTitleViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: PassDetailsBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentPassTitleViewHolder(binding)
        }
    }
}
