/*
 * Holds the item_order_concern row, which binds no data. bind is empty, so the row shows only what
 * its layout defines, and Factory.create inflates it without attaching it to the parent.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.payment.R
import payment.databinding.ConcernBinding

class OrderConcernViewHolder(internal val binding: ConcernBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
    }

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): OrderConcernViewHolder {
            val binding = DataBindingUtil.inflate<ConcernBinding>(
                inflater, R.layout.item_order_concern, viewGroup, false
            )

           return  OrderConcernViewHolder(binding)
        }
    }
}
