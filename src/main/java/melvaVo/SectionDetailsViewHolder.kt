/*
 * Binds one sectional-analysis row. For a reused holder, bindItem first hides every progress bar,
 * then shows the bar that matches the item's type string, writes the section name and the
 * achieved/total text, and places the cut-off marker. The marker comes either from the default
 * category's entries in the two cut-off maps or from the ASM cut-off. Both cut-off paths set a
 * click listener on headerSummary that shows summaryContainer and posts a callback to hide it 4000
 * ms later. Instances come from create, which inflates item_sectional_summary_section_details
 * through data binding.
 */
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
            // attachToRoot is false because the RecyclerView adds the item view itself; attaching
            // it here would give the view two parents.
            val binding =
                DataBindingUtil.inflate<ProgressSummaryBinding>(
                    inflater, getLayoutResId(), parent, false
                )
            return SectionDetailsViewHolder(context, binding)
        }

        @LayoutRes
        fun getLayoutResId()= LAYOUT_ID
    }

    /**
     * Each tap posts its own 4000 ms hide callback and does not cancel earlier ones. An earlier
     * tap's callback can therefore hide the hint before 4 s have passed since a later tap.
     */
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
     * bars are hidden first, so a reused holder shows only the bar of the current item.
     */
    fun bindItem(item: SectionalAnalysisSectionDetailsItem) {
        binding.scoreProgressBar.visibility = View.GONE
        binding.negativeProgressBar.visibility = View.GONE
        binding.barProgressBar.visibility = View.GONE
        binding.detailProgressBar.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.positiveProgressBar.visibility = View.GONE
        binding.totalProgressBar.visibility = View.GONE
        when (item.type) {
            "type_score" -> {
                if (!item.isNegative) {
                    binding.scoreProgressBar.visibility = View.VISIBLE
                    binding.scoreProgressBar.progress = item.progressToShow ?: 0

                } else {
                    binding.negativeProgressBar.visibility = View.VISIBLE
                    binding.topLabelTextView.setTextColor(ContextCompat.getColor(this@SectionDetailsViewHolder.itemView.context, com.dornerio.tbapp.resource_module.R.color.red))
                }
            }

            "type_accuracy" -> {
                binding.barProgressBar.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.barProgressBar.progress = item.progressToShow ?: 0
                }
            }

            "type_attempted" -> {
                binding.detailProgressBar.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.detailProgressBar.progress = item.progressToShow ?: 0
                }
            }

            "type_rank_percentile" -> {
                binding.headerSummary.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.max = 100
                // percentile is parsed as text, then truncated: "87.6" becomes 87 on a 0–100 bar.
                // A null percentile gives 0, and text that does not parse as a number makes
                // toFloat throw NumberFormatException.
                binding.progressBar.progress = (item.percentile?.toFloat())?.toInt() ?: 0
                binding.container.visibility = View.VISIBLE
                binding.detailTextView.text = item.percentile
                // For example, rank 12 with totalStudentCount 480 reads "12/480".
                binding.detailValueTextView.text = "${item.rank}/${item.totalStudentCount}"
            }

            "type_time" -> {
                binding.positiveProgressBar.visibility = View.VISIBLE
                if (!item.isNegative) {
                    binding.positiveProgressBar.progress = item.progressToShow ?: 0
                } else {
                    // For negative time the bar is still shown, but pinned to 0 so a reused holder
                    // does not keep an earlier item's progress.
                    binding.positiveProgressBar.progress = 0
                }
            }

            "type_tscore" -> {
                if (!item.isNegative) {
                    binding.totalProgressBar.visibility = View.VISIBLE
                    binding.totalProgressBar.progress = item.progressToShow ?: 0
                } else {
                    binding.negativeProgressBar.visibility = View.VISIBLE
                    binding.topLabelTextView.setTextColor(ContextCompat.getColor(this@SectionDetailsViewHolder.itemView.context, com.dornerio.tbapp.resource_module.R.color.red))
                }
            }
        }

        binding.negativeTextView.text = item.sectionName

        // achieved is shown in both branches; only the "/total" suffix depends on total. For
        // example, achieved 42 with total 60 shows "42" and "/60", and with a null total shows
        // just "42".
        if (item.total != null) {
            binding.topLabelTextView.text = item.achieved.toString()
            binding.positiveTextView.text = "/${item.total}"
            binding.positiveTextView.visibility = View.VISIBLE
        } else {
            binding.topLabelTextView.text = item.achieved.toString()
            binding.positiveTextView.visibility = View.GONE
        }

        // The map path needs the flag and both maps to be non-null. It then runs only when
        // cutOffsHashMap has an entry for defaultCategory; otherwise no cut-off field is touched
        // in this bind.
        if (item.doesCutOffExists && item.cutOffsHashMap != null && item.cutOffRangeItemHashMap != null) {
            if (item.cutOffsHashMap!!.keys.contains(item.defaultCategory)) {
                val decimalFormat = DecimalFormat("0.#")

                // The map value is used directly as a guideline fraction, so it is expected to lie
                // in 0–1. The progress guideline sits 0.13 to its left: a cut-off of 0.5 puts the
                // details guideline at 0.5 and the progress guideline at 0.37.
                val cutOff = item.cutOffsHashMap!![item.defaultCategory]!!
                val cutOffRangeItem = item.cutOffRangeItemHashMap!![item.defaultCategory]

                binding.detailsGuideline.setGuidelinePercent(cutOff)

                binding.indicatorView.visibility = View.VISIBLE
                binding.progressGuideline.setGuidelinePercent(cutOff - 0.13f)
                // Bounds are formatted with "0.#", one decimal at most: bounds 40.0 and 55.5 read
                // "40 - 55.5" on the line after the cut-off label.
                binding.pointsTextView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_analysis_cutoff) + " \n" + decimalFormat.format(cutOffRangeItem?.lowerBound) + " - " + decimalFormat.format(cutOffRangeItem?.upperBound)

                binding.headerSummary.setOnClickListener {
                    showCutOffHint(this, it)
                }
            }
        } else if (item.isASM) {
            val decimalFormat = DecimalFormat("0.#")

            val asmCutOff = decimalFormat.format(item.asmCutOff)
            // asmCutOff is a percentage, so it is divided by 100 for the guideline. A value of 65
            // puts the details guideline at 0.65 and the progress guideline at 0.52, and the label
            // reads "<cut-off>: 65".
            binding.detailsGuideline.setGuidelinePercent(item.asmCutOff / 100f)

            binding.indicatorView.visibility = View.VISIBLE
            binding.progressGuideline.setGuidelinePercent((item.asmCutOff / 100f) - 0.13f)
            binding.pointsTextView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_analysis_cutoff) + ": " +  asmCutOff

            binding.headerSummary.setOnClickListener {
                showAsmHint(this, it)
            }
        } else {
            binding.indicatorView.visibility = View.GONE
        }

        // This runs last, so for percentile rows it replaces the achieved value written above. For
        // example, "87.456" is shown as "87.46 %ile", formatted with the default locale.
        if (item.type == "type_rank_percentile") {
            binding.topLabelTextView.text = "${String.format("%.2f", item.percentile?.toFloat())} %ile"
            binding.topLabelTextView.visibility = View.VISIBLE
        }
    }
}
