/*
 * Shows a list of plain strings as rule rows, each built by ContestRuleViewHolder, with
 * StringDiffCallback deciding which rows changed.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class PaymentPartnerAdapter :
    ListAdapter<Any, ContestRuleViewHolder>(StringDiffCallback()) {

    override fun onBindViewHolder(holder: ContestRuleViewHolder, position: Int) {
        // Each item is cast to String, matching the string-only comparison in the diff callback.
        holder.setRuleText(getItem(position) as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestRuleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ContestRuleViewHolder.create(layoutInflater, parent)
    }
}
