/*
 * Wraps one inflated contest rule row for a RecyclerView and sets its text; create inflates the
 * row unattached so the RecyclerView can add it to the parent itself.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.payment.R
import payment.databinding.RulesBindingBase

internal class ContestRuleViewHolder(private val binding: RulesBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    fun setRuleText(text: String) {
        binding.rulesText.text = text
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup) = ContestRuleViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.contest_rule_layout, viewGroup, false)
        )
    }
}
