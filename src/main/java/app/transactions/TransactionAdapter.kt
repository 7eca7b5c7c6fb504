/*
 * Lists transactions in a RecyclerView, diffing submitted lists with TransactionDiffCallback and
 * handing each row to TransactionViewHolder.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.payment.transaction.Transaction
import com.dornerio.tbapp.payment.R

class TransactionAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(TransactionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The layout id doubles as the view type, so onCreateViewHolder can match on it directly;
        // items other than Transaction get 0.
        return when (getItem(position)) {
            is Transaction -> R.layout.new_transaction_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TransactionViewHolder) {
            holder.bind(item as Transaction)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the transaction layout id yields a holder, so the list must hold Transaction items
        // alone.
        return when (viewType) {
            R.layout.new_transaction_item -> TransactionViewHolder.Companion.create(inflater, parent)
            else -> null
        }!!
    }
}
