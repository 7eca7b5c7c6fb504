package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.dornerio.tbapp.models.postPaymentSelectScreen.PostPaymentStartLearning
import com.dornerio.tbapp.payment.R
import payment.databinding.StartLearningBinding

/**
 * The start-learning button at the end of the post-payment list.
 */
class PostPaymentStartLearningViewHolder(
    private val binding: StartLearningBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /** The button closes the payment screen, back to the course the user bought. */
    fun bind(item: PostPaymentStartLearning) {
        binding.startLearningBtn.setOnClickListener { view ->
            (view.context as? Activity)?.finish()
        }
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_start_learning

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentStartLearningViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: StartLearningBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentStartLearningViewHolder(binding)
        }
    }
}
