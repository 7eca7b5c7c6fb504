/*
 * Binds a coupon row by passing the coupon and its click listener to the layout's binding
 * variables.
 */
package app.course.viewholders2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CouponItemBinding
import com.dornerio.tbapp.models.viewType.CouponItem
import coupon.CouponClickListener

class CouponViewHolder(private val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(listener: CouponClickListener, couponItem: CouponItem) {
        binding.coupon = couponItem
        binding.couponListener = listener
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous coupon.
        binding.executePendingBindings()
    }
}
