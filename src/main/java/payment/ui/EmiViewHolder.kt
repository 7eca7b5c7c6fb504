/*
 * Binds one EMI plan to a row: bind fills the text fields first, then the selection state and the
 * click handler. A click only passes the plan's emiId to the view model. The holder never changes
 * isSelected itself, so the tick changes only when the row is bound again with updated data.
 */
package payment.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.payment.getEmiFrequencyUnit
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.resource_module.R
import payment.databinding.PayInPartsOptionBinding2
import viewmodels.EmiAccessViewModel

class EmiViewHolder(private val binding: PayInPartsOptionBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(emi: Emi, viewModel: EmiAccessViewModel) {
        bindDetails(emi)
        bindSelection(emi, viewModel)
    }

    private fun bindSelection(item: Emi, viewModel: EmiAccessViewModel) {
        if (item.isSelected) {
            binding.selectOptionIv.setImageResource(R.drawable.ic_check_circle)
        } else {
            binding.selectOptionIv.setImageResource(R.drawable.unchecked)
        }
        // The icon and the container's selected state are both set on every bind, so a recycled
        // row does not keep the look of an earlier plan.
        binding.payInPartsOptionCl.isSelected = item.isSelected
        binding.payInPartsOptionCl.setOnClickListener { onSelectClick(item, viewModel, it) }
    }

    private fun onSelectClick(item: Emi, viewModel: EmiAccessViewModel, view: View) {
        viewModel.setMessage(item.emiId)
    }

    private fun bindDetails(item: Emi) {
        binding.payInTv.text = binding.payInTv.context.getString(R.string.pay_in_x_parts).replace("{x}", item.split.toString())
        // The amount shown comes from the first payment structure; an empty emiPaymentStructures
        // list throws here.
        binding.priceTv.text = itemView.context.getString(R.string.rupee_amount).replace("{amount}", item.emiPaymentStructures[0].amount.toString())
        binding.frequencyTv.text = "per " + item.getEmiFrequencyUnit(binding.frequencyTv.resources)

        binding.tvInstalmentRate.visibility = View.VISIBLE
        // A raisePercentage of 0 or below counts as no cost, while 12 would show "12% Interest".
        // Each branch sets the text, colour and tint, so a recycled row never mixes the two
        // styles.
        if (item.raisePercentage <= 0) {
            binding.tvInstalmentRate.text = "No cost EMI"
            binding.tvInstalmentRate.setTextColor(ContextCompat.getColor(binding.tvInstalmentRate.context, R.color.green_25cd71))
            binding.tvInstalmentRate.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A25CD71"))
        } else {
            binding.tvInstalmentRate.text = "${item.raisePercentage}% Interest"
            binding.tvInstalmentRate.setTextColor(ContextCompat.getColor(binding.tvInstalmentRate.context, R.color.red_f26666))
            binding.tvInstalmentRate.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1Af26666"))
        }
    }

    companion object {
        /**
         * Inflates the same layout id that EmiPartsAdapter uses as its view type, so the holder
         * and the adapter's type check stay in step.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): EmiViewHolder =
            EmiViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.payment.R.layout.pay_in_parts_item,
                    viewGroup,
                    false
                )
            )
    }
}
