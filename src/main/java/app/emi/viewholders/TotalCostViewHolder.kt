/*
 * Shows the total EMI amount and, when a coupon gives a non-zero saving, a line stating that
 * saving. The layout is inflated by Factory.create.
 */
package app.emi.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextLinearBinding
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import models.pricing.TotalAmountModel

class TotalCostViewHolder(private val binding: TextLinearBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: TotalAmountModel
    ) = with(binding) {
        // amount is shown through toString, with no currency prefix or number formatting.
        subtitleTv.text = item.amount.toString()

        // The {amount} placeholder in the localized text is replaced with the raw discountAmount.
        detailTv.text = binding.detailTv.context.getString(ResourceR.string.coupon_applied_you_save_extra_x)
            .replace("{amount}", item.discountAmount.toString())

        // Both conditions are needed: withCoupon true with a discountAmount of 0 still hides the
        // savings row.
        containerLl.visibility =
            if (item.withCoupon && item.discountAmount != 0) View.VISIBLE else View.GONE

    }

    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_total_cost_emi_standalone

        fun create(inflater: LayoutInflater, parent: ViewGroup): TotalCostViewHolder {

            val binding =
                DataBindingUtil.inflate<TextLinearBinding>(
                    inflater,
                    layoutRes,
                    parent,
                    false
                )

            return TotalCostViewHolder(binding)
        }
    }
}
