/*
 * Shows one benefit line of the post-payment list: create inflates the details layout, and bind
 * fills the row's icon and description from one item.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentScreenDetails
import com.dornerio.tbapp.payment.R
import payment.databinding.DescriptionBinding

/**
 * One line of what the purchase gives: an icon and its description.
 */
class PostPaymentScreenDetailsViewHolder(
    private val binding: DescriptionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentScreenDetails) {
        // item.icon is taken as a drawable resource id, so the model must carry an id from R, not
        // a URL.
        binding.icon.setImageResource(item.icon)
        // Both views are set on every bind, so nothing from a recycled row's earlier item is left
        // behind.
        binding.descriptionText.text = item.description
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_select_course_details

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentScreenDetailsViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: DescriptionBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentScreenDetailsViewHolder(binding)
        }
    }
}
