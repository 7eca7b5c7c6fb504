/*
 * Shows coupons in a RecyclerView. Each row is a CouponViewHolder built with the shared
 * DraveToViewModel, and each item is cast to Coupon and bound with the adapter's highlighted flag.
 * List changes are diffed by CouponDiffCallback.
 */
package draveto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.payment.R

class CouponAdapter (
    private val viewModel: DraveToViewModel,
    private val highlighted: Boolean
): ListAdapter<Any, RecyclerView.ViewHolder>(CouponDiffCallback()) {

    /**
     * Every position reports the same layout id, so all rows share one view type and one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return  R.layout.dynamic_coupon_item ;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position);
        return (holder as CouponViewHolder).bind(item as Coupon, highlighted);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponViewHolder.create(
            LayoutInflater.from(parent.context),
            parent,
            viewModel
        )
    }
}
