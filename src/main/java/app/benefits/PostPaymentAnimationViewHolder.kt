package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.dornerio.tbapp.payment.R
import payment.databinding.PaymentSuccessBinding

/**
 * The payment-success header: the tick animation and a back arrow.
 */
class PostPaymentAnimationViewHolder(
    private val binding: PaymentSuccessBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /** Plays the success tick; the back arrow closes the screen. */
    fun bind() {
        binding.courseTickAv.playAnimation()
        binding.backArrowIv.setOnClickListener { view ->
            (view.context as? Activity)?.finish()
        }
    }

    companion object {

        private val LAYOUT_RES = R.layout.item_post_payment_annimation

        fun getLayoutRes(): Int = LAYOUT_RES

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PostPaymentAnimationViewHolder {
            // attachToRoot is false: RecyclerView adds the row itself.
            val binding: PaymentSuccessBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false)
            return PostPaymentAnimationViewHolder(binding)
        }
    }
}
