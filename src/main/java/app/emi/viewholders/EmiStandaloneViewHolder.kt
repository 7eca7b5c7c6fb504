/*
 * Renders one EMI instalment card from an EMIPaymentStructure inside a RecyclerView. bind fills in
 * the number and amount, styles the subtitle and card border by status, and hides the divider on
 * the last item. The subtitle's inflated tint and text colours are captured once at construction,
 * so a recycled holder can be reset after showing the green pay-now style. Instances come from
 * Factory.create, which inflates the layout without attaching it to the parent.
 */
package app.emi.viewholders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ScheduleCardBaseBinding
import com.dornerio.tbapp.models.velviRa.EMIPaymentStructure
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import utils.NumberFormatter

class EmiStandaloneViewHolder(private val binding: ScheduleCardBaseBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Captured before any bind changes them. The non-pay-now branch restores these, so green
     * styling from an earlier item does not stay on a reused holder.
     */
    private val defaultSubtitleTint = binding.subtitleView.backgroundTintList
    private val defaultSubtitleTextColors = binding.subtitleView.textColors

    fun bind(emi: EMIPaymentStructure) {
        bindInstallment(emi.installmentNo, emi.amount)
        bindStatus(emi.status, emi.dueOn, emi)
    }

    private fun bindInstallment(no: Int, amount: Int) = with(binding) {
        // The localized string carries a {number} placeholder, which is replaced with the
        // formatted instalment number.
        footerView.text = footerView.context.getString(ResourceR.string.installment_number).replace(
            "{number}",
            NumberFormatter.format(no)
        )
        valueView.text = "₹ $amount "
    }

    @SuppressLint("SetTextI18n")
    private fun bindStatus(status: String?, dueOn: String?, structure: EMIPaymentStructure) =
        with(binding) {
            val subTitle = subtitleView
            // Matching ignores case, so "Pay Now" and "PAY NOW" both take the highlighted branch.
            // A null status falls through to the plain branch.
            if (status != null && status.equals("pay now", ignoreCase = true)) {
                subtitleView.text = status.toString()
                subTitle.background =
                    ContextCompat.getDrawable(
                        subTitle.context,
                        ResourceR.drawable.rounded_light_green_bg
                    )
                subTitle.backgroundTintList = ContextCompat.getColorStateList(
                    subTitle.context,
                    ResourceR.color.light_green
                )

                subTitle.setTextColor(
                    ContextCompat.getColor(
                        subTitle.context,
                        ResourceR.color.green60
                    )
                )

                firstCardView.strokeWidth = 3
                firstCardView.radius = 30F
                firstCardView.setStrokeColor(
                    ContextCompat.getColor(subTitle.context, ResourceR.color.green60)
                )
            } else {
                // In the plain branch, status and due date are joined with a space. The stroke
                // width is reset to 0, so a border left by an earlier pay-now item disappears.
                subTitle.text = "${status} ${dueOn}"
                subTitle.background = ContextCompat.getDrawable(
                    subTitle.context,
                    ResourceR.drawable.status_grey_emi_standalone
                )
                subTitle.backgroundTintList = defaultSubtitleTint
                subTitle.setTextColor(defaultSubtitleTextColors)

                firstCardView.strokeWidth = 0
            }

            dividerView.visibility = if (structure.isLast) View.GONE else View.VISIBLE
        }

    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_installment_cost_emi_standalone

        fun create(inflater: LayoutInflater, parent: ViewGroup): EmiStandaloneViewHolder {

            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the inflated view gets its layout params.
            val binding = DataBindingUtil.inflate<ScheduleCardBaseBinding>(
                inflater,
                layoutRes,
                parent,
                false
            )

            return EmiStandaloneViewHolder(binding)
        }
    }
}
