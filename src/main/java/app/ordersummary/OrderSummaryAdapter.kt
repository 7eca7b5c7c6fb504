/*
 * Lists an order summary as a mix of OrderDetails and OrderConcern items. Each item's view type is
 * its layout id. onCreateViewHolder maps that id to OrderSummaryViewHolder or
 * OrderConcernViewHolder, and onBindViewHolder uses the holder class to pick the bind call.
 * SpacingItemDecoration reads the same ids to space the rows.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.payment.orderSummary.OrderConcern
import com.dornerio.tbapp.models.payment.orderSummary.OrderDetails
import com.dornerio.tbapp.payment.R
import draveto.CouponDiffCallback

class OrderSummaryAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CouponDiffCallback()) {




    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        if (item is OrderDetails) {
            return R.layout.item_order_summary
        }
        if (item is OrderConcern) {
            return R.layout.item_order_concern
        }
        // Other item types get 0, for which onCreateViewHolder yields null and its !! throws.
        return 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is OrderSummaryViewHolder) {
            // The cast holds because an OrderSummaryViewHolder is only created for OrderDetails
            // items.
            holder.bindOrderSummary(item as OrderDetails)
        } else if (holder is OrderConcernViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_order_summary -> OrderSummaryViewHolder.create(inflater, parent)
            R.layout.item_order_concern -> OrderConcernViewHolder.create(inflater, parent)
            else -> null
        }!!
    }
}
