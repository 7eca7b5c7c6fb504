/*
 * Fills one transaction card from a Transaction and opens the order summary when the card is
 * tapped. bind runs the amount, status and installment steps in turn, each writing its own views
 * of the data-bound card, then sets the click listener. Every branch sets its views explicitly,
 * since a recycled holder still shows the previous row's values.
 */
package app.transactions

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.payment.transaction.Bundle
import com.dornerio.tbapp.models.payment.transaction.Transaction
import com.dornerio.tbapp.orderSummary.OrderSummaryActivity
import com.dornerio.tbapp.resource_module.R
import payment.databinding.SummaryCardBaseBinding

class TransactionViewHolder(private val binding: SummaryCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(transaction: Transaction) {
        bindAmounts(transaction)
        bindStatus(transaction)

        // Both branches are needed: hiding secondText here and making it visible in
        // bindInstallments keeps a recycled card from showing another row's installments.
        if (transaction.emiInstallments.isNullOrEmpty()) {
            binding.secondText.visibility = View.GONE
        } else {
            bindInstallments(transaction.emiInstallments.orEmpty())
        }

        bindClickListener(transaction)
    }

    private fun bindClickListener(transaction: Transaction) {
        binding.cardView.setOnClickListener {
            openOrderSummary(transaction, it)
        }
    }

    private fun openOrderSummary(transaction: Transaction, it: View?) {
        Intent(itemView.context, OrderSummaryActivity::class.java).run {
            // Only txnId travels to OrderSummaryActivity, under the extra key transId.
            putExtra("transId", transaction.txnId)
            itemView.context.startActivity(this)
        }
    }

    private fun bindAmounts(transaction: Transaction) {
        // Starts from cost, takes off the EMI coupon only when installments exist, then the
        // regular coupon, clamping to 0.0 after each step. Example: cost 1000.0, EMI coupon 200.0
        // and coupon 900.0 give 800.0; then 800.0 - 900.0 is not above zero, so the result is 0.0.
        var transactionAmount = transaction.cost
        if (!transaction.emiInstallments.isNullOrEmpty() && transaction.emiCoupons != null &&
            transaction.emiCoupons?.amount != null
        ) {
            transactionAmount = if (transaction.cost - transaction.emiCoupons?.amount!! > 0) {
                transaction.cost.minus(
                    transaction.emiCoupons?.amount!!
                )
            } else {
                0.0
            }
        }

        if (transaction.coupons != null && transaction.coupons?.amount != null) {
            transactionAmount = if (transactionAmount - transaction.coupons?.amount!! > 0) {
                transactionAmount.minus(
                    transaction.coupons?.amount!!
                )
            } else {
                0.0
            }
        }
        // The {amount} placeholder receives Double.toString, so 800 shows as 800.0.
        binding.firstText.text =
            itemView.context.getString(R.string.rupee_amount)
                .replace("{amount}", transactionAmount.toString())
        // Null entries are dropped before the names are joined.
        binding.fourthText.text = formatBundles(transaction.bundles?.filterNotNull())
        binding.fifthText.text =
            AppUtils.formatDayMonthYear(AppUtils.parseServerTime(transaction.createdOn)).toString()
    }

    private fun bindInstallments(emiInstallments: List<Int>) {
        binding.secondText.visibility = View.VISIBLE
        var ordinals = ""
        // Each ordinalSuffix result is followed by " & ", and dropLast(3) removes the trailing
        // separator, so two entries a and b become "a & b".
        for (i in emiInstallments) {
            ordinals += UiUtils.ordinalSuffix(i) + " & "
        }
        val strInstallment =
            itemView.context.getString(R.string.installments).replace("{number}", ordinals.dropLast(3))
        binding.secondText.text = strInstallment
    }

    private fun bindStatus(transaction: Transaction) {
        // Only the exact strings success and failure pick those styles; any other value, null
        // included, shows the pending text in white on the gray background.
        when {
            transaction.status == "success" -> {
                binding.sixthText.text = itemView.context.getString(R.string.payment_success)
                binding.sixthText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.libs.R.color.green
                    )
                )
                binding.rootLayout.setBackgroundResource(R.drawable.transaction_success_green_bg)
            }
            transaction.status == "failure" -> {
                binding.sixthText.text = itemView.context.getString(R.string.payment_title_failure)
                binding.sixthText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.test_red
                    )
                )
                binding.rootLayout.setBackgroundResource(R.drawable.transaction_failed_red_bg)
            }
            else -> {
                binding.sixthText.text = itemView.context.getString(R.string.pending)
                binding.sixthText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                binding.rootLayout.setBackgroundResource(R.drawable.transaction_pending_gray_bg)
            }
        }
    }

    /**
     * Returns an empty string for a null or empty list; otherwise joins names with ", ", writing a
     * null name as nothing, so names A, null, B give "A, , B".
     */
    fun formatBundles(bundles: List<Bundle>?): String {
        var bundleStr = ""
        if (bundles.isNullOrEmpty()) return ""
        for (i in bundles.indices) {
            val bundleName = if (bundles[i].name == null) "" else bundles[i].name
            bundleStr += if (i == 0) bundleName
            else ", $bundleName"
        }
        return bundleStr
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TransactionViewHolder {
            // false leaves attaching the row to RecyclerView; the layout inflated here is the
            // payment module's new_transaction_item, the same id the adapter uses as its view
            // type.
            val attachToParent = false
            return TransactionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.payment.R.layout.new_transaction_item,
                    viewGroup,
                    attachToParent
                )
            )
        }
    }
}
