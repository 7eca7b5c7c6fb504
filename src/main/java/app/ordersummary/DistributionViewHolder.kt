/*
 * Fills one product row from a Distribution: the title, the amount placed in the rupee_amount
 * string, and an installments line when installments exist. Create it through Factory.create,
 * which inflates item_order_product without attaching it to the parent.
 */
package app.ordersummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.payment.orderSummary.Distribution
import com.dornerio.tbapp.resource_module.R
import payment.databinding.ProductItemBinding

class DistributionViewHolder(internal val binding: ProductItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Joins the installments with " & ". For example, two values A and B (the
     * UiUtils.ordinalSuffix results) build "A & B & ", and dropping the last three characters
     * gives "A & B", which replaces {number} in the installments string.
     */
    private fun bindInstallments(emiInstallments: List<Int>) {
        binding.productName.visibility = View.VISIBLE
        var emiDesc = ""
        for (installment in emiInstallments) {
            emiDesc += UiUtils.ordinalSuffix(installment) + " & "
        }
        // Drop the trailing " & " separator
        binding.productName.text = itemView.context.getString(R.string.installments).replace(
            "{number}",
            (emiDesc.dropLast(3))
        )
    }

    fun bindDistribution(distribution: Distribution) {
        binding.productPrice.text = distribution.title
        binding.emiText.text = itemView.context.getString(R.string.rupee_amount).replace(
            "{amount}",
            distribution.amount.toString()
        )
        // Both branches set productName visibility, so a recycled holder does not keep the
        // visibility left by its previous row.
        if (!distribution.emiInstallments.isNullOrEmpty())
            bindInstallments(distribution.emiInstallments)
        else {
            binding.productName.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): DistributionViewHolder {
            val binding = DataBindingUtil.inflate<ProductItemBinding>(
                inflater, com.dornerio.tbapp.payment.R.layout.item_order_product, viewGroup, false
            )

           return  DistributionViewHolder(binding)
        }
    }
}
