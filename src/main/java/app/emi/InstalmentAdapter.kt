/*
 * RecyclerView ListAdapter that shows instalment rows and diffs its list of Any items with
 * PaymentItemDiffCallback. getItemViewType maps an Instalment to its layout id, onCreateViewHolder
 * turns that id into an InstalmentViewHolder, and onBindViewHolder hands the item to that holder.
 */
package app.emi

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.select.R
import payment.ui.PaymentItemDiffCallback

class InstalmentAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(PaymentItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            // The layout resource id doubles as the view type, and any other item gets 0, which
            // onCreateViewHolder does not handle.
            item is Instalment -> R.layout.emi_detail_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is InstalmentViewHolder -> {
                // The cast holds because only Instalment items get the view type that creates an
                // InstalmentViewHolder.
                holder.bind(item as Instalment)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            R.layout.emi_detail_item -> {
                InstalmentViewHolder.create(layoutInflater, parent)
            }
            else -> {
                null
            }
        }
        // Only instalment rows are supported; any other view type fails here
        return viewHolder!!
    }
}
