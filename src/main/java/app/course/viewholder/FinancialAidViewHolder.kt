/*
 * A list card that shows a course's total cost and one EMI plan, and opens an EMI options bottom
 * sheet when the pay-in-EMI area is tapped. bind fills the cost and the how-it-works title, then
 * calls bindEmiDetails. bindEmiDetails picks the plan with the most splits and fills the price,
 * the frequency and the interest badge from it. bind also picks the card background from the
 * isSkillCourse flag. The child fragment manager given to create is the one that shows the bottom
 * sheet.
 */
package app.course.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CourseInfoCardBindingBase
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.calveDex.CalveDexFinancialAidData
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.EmiOptionsBottomSheetFragment

class FinancialAidViewHolder(
    private val binding: CourseInfoCardBindingBase,
    val childFragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * create and getLayoutId both return this layout, so the inflated layout and the reported
         * id stay the same.
         */
        private val layoutRes = R.layout.skill_academy_financial_aid_container_layout

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            childFragmentManager: FragmentManager
        ): FinancialAidViewHolder {

            val binding = DataBindingUtil.inflate<CourseInfoCardBindingBase>(
                inflater, getLayoutId(), parent,
                false
            )

            return FinancialAidViewHolder(
                binding,
                childFragmentManager
            )

        }

        fun getLayoutId() = layoutRes
    }

    /**
     * Maps a frequency in days to its label; any value other than 30, 14 or 7 gives an empty label.
     */
    private fun frequencyToLabel(frequency: Int): String {
        return when (frequency) {
            30 -> "month"
            14 -> "bi-week"
            7 -> "week"
            else -> ""
        }
    }

    // Shows the EMI plan with the most splits.
    private fun bindEmiDetails(data: CalveDexFinancialAidData) {
        // These start at 0, so only a plan with a split above zero can replace them.
        var split = 0
        var frequency = 0
        var raisePercentage = 0
        var installmentPrice = 0
        data.data.forEach {
            // Strictly greater, so a tie keeps the first plan: splits 3, 6, 6 select the first
            // plan with 6.
            if (it.split > split) {
                split = it.split
                raisePercentage = it.raisePercentage
                frequency = it.frequency
                // The chosen plan must have at least one payment structure; the first one's amount
                // is shown as the installment price.
                installmentPrice = (it.emiPaymentStructures.get(0)).amount
            }
        }

        // If data.data is empty or no split is above zero, the values stay 0 and
        // no frequency label is shown. The amount is an Int, so ".0" is literal text: 1500 shows as
        // "₹ 1500.0".
        binding.footerBinding.priceTv.text ="\u20B9 $installmentPrice.0"
        // A frequency of 14 gives "/bi-week"; a frequency of 0 or any other unmapped value leaves
        // the text empty, with no slash.
        binding.footerBinding.frequencyTv.text = frequencyToLabel(frequency).let { if (it.isEmpty()) "" else "/$it" }
        // A raise of zero or below counts as no-cost EMI, with green text and tint; a raise of 12
        // shows "12% Interest" in red.
        if (raisePercentage <= 0) {
            binding.footerBinding.emiInterestTv.text = "No cost EMI"
            binding.footerBinding.emiInterestTv.setTextColor(ContextCompat.getColor(binding.footerBinding.emiInterestTv.context,com.dornerio.tbapp.resource_module.R.color.green_25cd71))
            binding.footerBinding.emiInterestTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A25CD71"))
        } else {
            binding.footerBinding.emiInterestTv.text = "$raisePercentage% Interest"
            binding.footerBinding.emiInterestTv.setTextColor(ContextCompat.getColor(binding.footerBinding.emiInterestTv.context,com.dornerio.tbapp.resource_module.R.color.red_f26666))
            binding.footerBinding.emiInterestTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1Af26666"))
        }
    }

    /**
     * The bottom-sheet listener reads skillFinData when it is tapped, so each bind replaces it
     * with the current item's data.
     */
    fun bind(skillFinData: CalveDexFinancialAidData){

        binding.subtitleTv.text="\u20B9 ${skillFinData.totalCost}/-"
        binding.footerBinding.emiHowItWorks.titleTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.how_emi_works)
        bindEmiDetails(skillFinData)

        binding.footerBinding.payInEmiLayout.setOnDebouncedClickListener {

            val bundle = Bundle().apply {
                // The bottom sheet gets only the course response, under the key "courseResponse".
                putParcelable("courseResponse", skillFinData.courseResponse)
            }
            // The sheet is shown with the tag "EmiOptions" on the fragment manager passed to
            // create.
            EmiOptionsBottomSheetFragment.newInstance(bundle).show(childFragmentManager, "EmiOptions")
        }


        // A null flag counts as false, so the pink header background is used.
        if (skillFinData.isSkillCourse == true) {
            binding.rootLayout.setBackground(
                ContextCompat.getDrawable(
                itemView.context,
                ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.financial_aid_header_title_green
                )
            ))
        }
        else {
            binding.rootLayout.setBackground(
                ContextCompat.getDrawable(
                itemView.context,
                ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.select_component_header_title_pink
                )
            ))
        }
    }
}
