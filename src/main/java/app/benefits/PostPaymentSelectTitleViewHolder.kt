/*
 * Shows the welcome title of the post-payment list after a course purchase: create inflates the
 * title layout under the parent without attaching it, and bind puts the item's course name into
 * the row's text.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentSelectTitle
import com.dornerio.tbapp.payment.R
import payment.databinding.WelcomeTitleBinding

/**
 * The welcome title after a course purchase, with the course name.
 */
class PostPaymentSelectTitleViewHolder(
    private val binding: WelcomeTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostPaymentSelectTitle) {
        // The text is overwritten on every bind, so a recycled holder never keeps the previous
        // item's course name.
        binding.courseNameIv.text = item.courseName
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_select_title

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentSelectTitleViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: WelcomeTitleBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentSelectTitleViewHolder(binding)
        }
    }
}
