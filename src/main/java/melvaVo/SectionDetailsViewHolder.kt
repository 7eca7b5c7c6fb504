package melvaVo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ProgressSummaryBinding
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.test.R
import java.text.DecimalFormat

class SectionDetailsViewHolder(
    private val context: Context,
    private val binding: ProgressSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val SPAN_COUNT = 8
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_sectional_summary_section_details

        @NonNull
        fun create(context: Context, @NonNull inflater: LayoutInflater, @NonNull parent: ViewGroup): SectionDetailsViewHolder {
            val binding =
                DataBindingUtil.inflate<ProgressSummaryBinding>(
                    inflater, getLayoutResId(), parent, false
                )
            return SectionDetailsViewHolder(context, binding)
        }

        @LayoutRes
        fun getLayoutResId()= LAYOUT_ID
    }

    private fun showCutOffHint(holder: SectionDetailsViewHolder, view: View) {
        holder.binding.summaryContainer.visibility = View.VISIBLE

        holder.binding.summaryContainer.postDelayed({
            hideCutOffHint(holder)
        }, 4000)
    }

    private fun hideCutOffHint(holder: SectionDetailsViewHolder) {
        holder.binding.summaryContainer.visibility = View.INVISIBLE
    }

    private fun showAsmHint(holder: SectionDetailsViewHolder, view: View) {
        holder.binding.summaryContainer.visibility = View.VISIBLE

        holder.binding.summaryContainer.postDelayed({
            hideAsmHint(holder)
        }, 4000)
    }

    private fun hideAsmHint(holder: SectionDetailsViewHolder) {
        holder.binding.summaryContainer.visibility = View.INVISIBLE
    }

    /**
     * Shows the bar that matches item.type, then sets the value and total, and then sets the
     * cut-off marker from the category map or the ASM cut-off. An unknown type shows no bar. The
     * bars are only ever made visible here and are never hidden again, so a reused holder can show
     * bars from an earlier item.
     */
    fun bindItem(item: SectionalAnalysisSectionDetailsItem) {
        when (item.type) {
            "type_score" -> {
                if (!item.isNegative) {
                    binding.detailsPb.visibility = View.VISIBLE
                    binding.detailsPb.progress = item.progressToShow ?: 0

                } else {
                    binding.progressPb.visibility = View.VISIBLE
                    binding.scoreHeadingTv.setTextColor(ContextCompat.getColor(this@SectionDetailsViewHolder.itemView.context, com.dornerio.tbapp.resource_module.R.color.red))
                }
            }

            "type_accuracy" -> {
                binding.scoreProgressPb.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.scoreProgressPb.progress = item.progressToShow ?: 0
                }
            }

            "type_attempted" -> {
                binding.negativeProgressPb.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.negativeProgressPb.progress = item.progressToShow ?: 0
                }
            }

            "type_rank_percentile" -> {
                binding.syllabusInfoTooltipLl.visibility = View.VISIBLE
                binding.negativeBarPb.visibility = View.VISIBLE
                binding.negativeBarPb.max = 100
                // A percentile such as "87.6" becomes 87 on the 0–100 bar. A null percentile shows
                // 0. Text that is not a number throws.
                binding.negativeBarPb.progress = (item.percentile?.toFloat())?.toInt() ?: 0
                binding.detailsLl.visibility = View.VISIBLE
                binding.titleTv.text = item.percentile
                binding.detailsTv.text = "${item.rank}/${item.totalStudentCount}"
            }

            "type_time" -> {
                binding.summaryPb.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.summaryPb.progress = item.progressToShow ?: 0
                } else {
                    binding.summaryPb.progress = 0
                }
            }

            "type_tscore" -> {
                if (!item.isNegative) {
                    binding.summaryBarPb.visibility = View.VISIBLE
                    binding.summaryBarPb.progress = item.progressToShow ?: 0
                } else {
                    binding.progressPb.visibility = View.VISIBLE
                    binding.scoreHeadingTv.setTextColor(ContextCompat.getColor(this@SectionDetailsViewHolder.itemView.context, com.dornerio.tbapp.resource_module.R.color.red))
                }
            }
        }

        binding.detailsValueTv.text = item.sectionName

        if (item.total != null) {
            binding.scoreHeadingTv.text = item.achieved.toString()
            binding.summaryLabelTv.text = "/${item.total}"
        } else {
            binding.scoreHeadingTv.text = item.achieved.toString()
            binding.summaryLabelTv.visibility = View.GONE
        }

        if (item.doesCutOffExists && item.cutOffsHashMap != null && item.cutOffRangeItemHashMap != null) {
            if (item.cutOffsHashMap!!.keys.contains(item.defaultCategory)) {
                val decimalFormat = DecimalFormat("0.#")

                // The value is used directly as a guideline percent, so the map must hold
                // fractions between 0 and 1.
                val cutOff = item.cutOffsHashMap!![item.defaultCategory]!!
                val cutOffRangeItem = item.cutOffRangeItemHashMap!![item.defaultCategory]

                binding.progressGd.setGuidelinePercent(cutOff)

                binding.cutoffView.visibility = View.VISIBLE
                // The label guideline sits 0.13 to the left of the marker. A cut-off below 0.13
                // gives a negative percent.
                binding.detailsGd.setGuidelinePercent(cutOff - 0.13f)
                binding.summaryTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_analysis_cutoff) + " \n" + decimalFormat.format(cutOffRangeItem?.lowerBound) + " - " + decimalFormat.format(cutOffRangeItem?.upperBound)

                binding.syllabusInfoTooltipLl.setOnClickListener {
                    showCutOffHint(this, it)
                }
            }
        } else if (item.isASM) {
            val decimalFormat = DecimalFormat("0.#")

            val asmCutOff = decimalFormat.format(item.asmCutOff)
            // The ASM cut-off is given on a 0–100 scale. A value of 40 puts the marker at 0.4 and
            // the label at 0.27.
            binding.progressGd.setGuidelinePercent(item.asmCutOff / 100f)

            binding.cutoffView.visibility = View.VISIBLE
            binding.detailsGd.setGuidelinePercent((item.asmCutOff / 100f) - 0.13f)
            binding.summaryTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_analysis_cutoff) + ": " +  asmCutOff

            binding.syllabusInfoTooltipLl.setOnClickListener {
                showAsmHint(this, it)
            }
        } else {
            binding.cutoffView.visibility = View.GONE
        }

        // For the rank percentile type, this replaces the achieved text set above with the
        // percentile to two decimals. A null percentile gives "null %ile".
        if (item.type == "type_rank_percentile") {
            binding.scoreHeadingTv.text = "${String.format("%.2f", item.percentile?.toFloat())} %ile"
            binding.scoreHeadingTv.visibility = View.VISIBLE
        }
    }
}
