/*
 * Shows a list of Distribution entries as product rows. getItemViewType uses the row layout id as
 * the view type. onCreateViewHolder turns that id into a DistributionViewHolder, and
 * onBindViewHolder hands each item to it. Items are diffed by CouponDiffCallback.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.payment.orderSummary.Distribution
import com.dornerio.tbapp.payment.R
import draveto.CouponDiffCallback

class DistributionAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CouponDiffCallback()) {



    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        if (item is Distribution) {
            return R.layout.item_order_product
        }
        // Any item that is not a Distribution gets type 0. onCreateViewHolder has no case for 0,
        // so its !! throws.
        return 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is DistributionViewHolder) {
            holder.bindDistribution(item as Distribution)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_order_product -> DistributionViewHolder.create(inflater, parent)
            else -> null
        }!!
    }
}
