/*
 * Shows each String item as a certificate detail row through CertificateDetailViewHolder, whose
 * layout id serves as the view type. Strings map to that id and other items to 0, and binding
 * hands the string to bindDetails. Equal strings are diffed as the same row.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CertificateDetailViewHolder

class StringItemAdapter(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(StringDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is String -> CertificateDetailViewHolder.getLayoutId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CertificateDetailViewHolder -> holder.bindDetails(item as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0, given to non-string items, has no holder here, so the !! throws.
        return when (viewType) {
            CertificateDetailViewHolder.getLayoutId() -> {
                CertificateDetailViewHolder.create(inflater, parent)
            }
            else -> null
        }!!
    }
}
