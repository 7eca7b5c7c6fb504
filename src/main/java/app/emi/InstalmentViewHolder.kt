/*
 * View holder that fills an inflated emi_detail_item binding from one Instalment. bind first sets
 * the amount and the ordinal title, then the status line with its date, background and text
 * colour, all chosen by whether status is "paid" or "unpaid".
 */
package app.emi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.resource_module.R
import app.databinding2.TextPairBaseBinding

class InstalmentViewHolder(private val binding: TextPairBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching to the parent because RecyclerView attaches the view itself;
         * the layout comes from the select module's R, while strings, drawables and colours come
         * from resource_module.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): InstalmentViewHolder {
            val binding =
                DataBindingUtil.inflate<TextPairBaseBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.select.R.layout.emi_detail_item,
                    parent,
                    false
                )
            return InstalmentViewHolder(binding)
        }
    }

    fun bind(instalment: Instalment) {
        bindAmount(instalment)
        bindStatus(instalment)
    }

    private fun bindAmount(instalment: Instalment) {
        // A paid instalment shows paidAmount and any other status shows amount, each placed after
        // the escaped currency symbol.
        binding.valueView.text =
            "\u20B9${if (instalment.status == "paid") instalment.paidAmount.toString()
            else instalment.amount.toString()}"

        // Replaces the {number} placeholder of the string template with the number followed by
        // AppUtils.ordinalSuffix of it, so instalment 3 shows 3 plus the suffix returned for 3.
        binding.titleView.text = itemView.context.getString(R.string.installment_number)
            .replace(
                "{number}",
                instalment.installmentNumber.toString() + AppUtils.ordinalSuffix(
                    instalment.installmentNumber
                )
            )
    }

    /**
     * Statuses other than "paid" and "unpaid" set nothing, so a recycled row keeps the label,
     * background and colour of the item it showed before.
     */
    private fun bindStatus(instalment: Instalment) {
        if (instalment.status == "paid") {
            binding.labelView.text = itemView.context.getString(R.string.paid_on_date)
                .replace("{date}", "${DateUtils2.formatDate(instalment.paidDate)}")
            binding.footerLayout.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.rounded_light_green_bg
            )
            binding.labelView.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_25cd71))
        } else if (instalment.status == "unpaid") {
            binding.labelView.text = itemView.context.getString(R.string.due_on_date)
                .replace("{date}", "${DateUtils2.formatDate(instalment.dueOn)}")
            binding.footerLayout.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.transaction_failed_red_bg
            )
            binding.labelView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_f26666))
        }
    }
}
