/*
 * Shows the line under the purchase details: create inflates the details call-to-action layout,
 * and bind sets its icon and text from one item.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenSubText
import com.dornerio.tbapp.payment.R
import payment.databinding.KnowMoreBindingImpl

/**
 * The line under the purchase details (an icon and a text).
 */
class PostPaymentSubTextViewHolder(
    private val binding: KnowMoreBindingImpl,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentScreenSubText) {
        // item.icon is taken as a drawable resource id, so it has to come from R.
        binding.iconImage.setImageResource(item.icon)
        binding.textView.text = item.text
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_select_course_details_cta

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentSubTextViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: KnowMoreBindingImpl = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentSubTextViewHolder(binding)
        }
    }
}
