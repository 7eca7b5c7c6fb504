/*
 * Wraps a data-bound coupon row for a RecyclerView. The factory inflates the layout, and bind
 * hands the coupon item and the action listener to the binding, which then drives the row's views.
 */
package app.testcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import app.databinding3.TestPassCouponBinding
import app.pass.CouponActionListener

class CouponViewHolder(private val binding: TestPassCouponBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: CouponActionListener, couponItem: TestPassCouponItem) {
        binding.coupon = couponItem
        binding.passData = listener
        // Flushes the new variables into the views now, so a recycled row never draws a frame of
        // the previous coupon.
        binding.executePendingBindings()

    }

    companion object Factory {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): CouponViewHolder {
            val binding: TestPassCouponBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.test_pass_coupon_item,
                    viewGroup,
                    false
                )
            return CouponViewHolder(binding)
        }
    }
}
