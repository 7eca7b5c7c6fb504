/*
 * Wraps one coupon card as a RecyclerView row. The companion create inflates the
 * passes_coupon_item layout through DataBinding, and the holder keeps the context and binding.
 * There is no bind method here, so the holder fills none of the card's views itself.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageTextCardBinding
import com.dornerio.tbapp.R

class CouponItemViewHolder(
    context: Context,
    binding: ImageTextCardBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = context
    private var binding: ImageTextCardBinding = binding

    companion object {
        fun create(
            context: Context, inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): CouponItemViewHolder {
            // Passing false as attachToRoot leaves the new view detached, because the RecyclerView
            // attaches row views itself.
            return CouponItemViewHolder(
                context,
                DataBindingUtil.inflate<ImageTextCardBinding>(
                    inflater, R.layout.passes_coupon_item,
                    viewGroup, false
                )
            )
        }
    }
}
