/*
 * Shows EMI plans in a RecyclerView. Each Emi item maps to the pay-in-parts layout as its view
 * type, onCreateViewHolder builds an EmiViewHolder for that type, and onBindViewHolder hands the
 * item and the shared view model to it.
 */
package payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.payment.R
import viewmodels.EmiAccessViewModel

class EmiPartsAdapter(private val context: Context, private val viewModel: EmiAccessViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(PaymentItemDiffCallback()) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are not Emi get the default view type, and onCreateViewHolder has no branch
        // for that type.
        return when (getItem(position)) {
            is Emi -> R.layout.pay_in_parts_item
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is EmiViewHolder -> holder.bind((item as Emi), viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: EmiViewHolder? = when (viewType) {
            R.layout.pay_in_parts_item -> EmiViewHolder.create(inflater, parent)
            else -> null
        }
        // For any view type other than the pay-in-parts layout, viewHolder is null and the !!
        // throws.
        return viewHolder!!
    }
}
