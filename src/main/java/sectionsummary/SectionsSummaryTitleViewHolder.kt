/*
 * Header row of the sections summary; its button calls the callback's onFinished. For a completed
 * test the button stays disabled with a generating label until a delayed runnable enables it with
 * the analysis label. Otherwise the button is enabled and shows the break countdown. A tooltip
 * opens on tap and hides after 5000 ms, and a warning line is built as HTML.
 */
package sectionsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.CountDownViewModel
import app.test.QuestionCallback
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.asm.customClasses.SectionsSummaryTitleData
import com.dornerio.tbapp.resource_module.R
import app.test.databinding.SectionBreakBinding

class SectionsSummaryTitleViewHolder(
    val binding: SectionBreakBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Becomes false once analysisReady runs. After that, a rebind of a completed item shows
     * item.skipText, disabled, until the next delayed run sets the analysis label again.
     */
    private var generating: Boolean = true

    /**
     * A single Runnable per holder, so removeCallbacks can cancel what postDelayed queued.
     */
    private val analysisReady = Runnable { showAnalysisReady() }

    private fun showAnalysisReady() {
        generating = false
        binding.skipMb.text = itemView.context.getString(R.string.analysis)
        binding.skipMb.isEnabled = true
    }

    private fun hideRealTimeInfo() {
        binding.summaryTooltipIcon.visibility = View.GONE
        binding.summaryTooltipText.visibility = View.GONE
    }

    fun bind(
        item: SectionsSummaryTitleData,
        callback: QuestionCallback?,
        viewModel: CountDownViewModel?
    ) {
        binding.skipMb.text = itemView.context.getString(item.skipText)
        if (item.isTestCompleted == true) {
            binding.subTitleLayout.visibility = View.GONE
            if (generating) binding.skipMb.text =
                itemView.context.getString(R.string.generating_analysis)
            binding.skipMb.isEnabled = false
            // Enables analysis after 2500 ms. Each bind posts another callback; a bind for an item
            // not completed cancels the pending ones.
            binding.skipMb.postDelayed(analysisReady, 2500)
        } else {
            binding.subTitleLayout.visibility = View.VISIBLE
            binding.skipMb.removeCallbacks(analysisReady)
            binding.skipMb.isEnabled = true
            // A null viewModel or countdown value leaves the text null.
            binding.breakTimeValue.text = viewModel?.countdownText?.value as String?
        }
        binding.skipMb.setOnDebouncedClickListener {
            callback?.onFinished()
        }
        binding.brealTimeInfoIv.setOnDebouncedClickListener {
            binding.summaryTooltipIcon.visibility = View.VISIBLE
            binding.summaryTooltipText.visibility = View.VISIBLE
            // Each tap queues its own hide, so a hide from an earlier tap can close a tooltip
            // opened later before its 5000 ms pass.
            binding.summaryTooltipIcon.postDelayed({ hideRealTimeInfo() }, 5000)
        }

        // Joins the red warning label and the text in the theme's color_textPrimary into one HTML
        // string.
        binding.warningText.text = UiUtils.fromHtmlCompat("<span style=\"color:#fd2323\"><b>" +
                itemView.context.getString(R.string.warning) + ": </span>" +
                "<span style=\"color:" + ThemeUtils.resolveHexColor(
            itemView.context,
            R.attr.color_textPrimary
        ) + "}\">" + itemView.context.getString(R.string.asm_test_warning) +
                "</span></b>")
    }

    companion object {
        val layoutRes = com.dornerio.tbapp.test.R.layout.item_sections_summary_title

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SectionsSummaryTitleViewHolder {
            val binding =
                DataBindingUtil.inflate<SectionBreakBinding>(inflater, layoutRes, viewGroup, false)
            return SectionsSummaryTitleViewHolder(binding)
        }
    }
}
