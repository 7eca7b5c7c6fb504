/*
 * Shows a plain list of strings, each in a TermsItemViewHolder, with one view type for every row.
 * Every item must be a String, because onBindViewHolder casts it and any other type throws
 * ClassCastException.
 */
package postpayment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.benefits.TermsItemViewHolder

class TextItemAdapter(): ListAdapter<Any, RecyclerView.ViewHolder?>(PostPaymentDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TermsItemViewHolder).bind(item as String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TermsItemViewHolder.from(inflater, parent)
    }

}
