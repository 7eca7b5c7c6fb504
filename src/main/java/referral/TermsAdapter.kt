/*
 * Shows a list of term strings, one TermsViewHolder row each, with TermsDiffCallback deciding
 * which rows rebind when a new list is submitted.
 */
package referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TermsAdapter : androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(TermsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TermsViewHolder.create(
        LayoutInflater.from(parent.context), parent
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are held as Any, so each one must be a String or the cast below throws.
        val item: Any = getItem(position)
        (holder as TermsViewHolder).bindTerm(item as String)
    }
}
