/*
 * Binds one section card of the test analysis. It shows score, accuracy, time and question counts,
 * a score progress bar, a correct/incorrect/unattempted donut and the section cut-off. bind fills
 * the text, then in order sets card visibility, the score bar, the cut-off observer and the donut.
 * The cut-off text and guideline change with the view model's selectedCategory through an observer
 * that the holder keeps, removes and re-registers on every bind. Visibility and colour values read
 * from the freshly inflated layout are kept in fields, so a recycled holder can put views back to
 * their layout defaults.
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.MelvaVoBinding2
import com.dornerio.tbapp.chart.DonutChart
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.test.R
import java.text.DecimalFormat

class SectionalCriteriaViewHolder2(
    private val context: Context,
    private val binding: MelvaVoBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the observer registered by the last bind, so the next bind can remove it before
     * observing for the new item.
     */
    private var cutOffObserver: Observer<String>? = null
    /**
     * These three are read once at construction, from the inflated layout, before any bind has
     * changed them; bindScoreProgress and bind restore them for non-negative or non-personality
     * items.
     */
    private val defaultTimeCardVisibility = binding.mcv3Card.visibility
    private val defaultStatusVisibility = binding.progressBarInclude.statusText.visibility
    private val defaultScoreColors = binding.scoreSecuredTv.textColors

    companion object {
        /**
         * Uses the same span count as the adapter.
         */
        const val SPAN_COUNT = MelvaVoAdapter2.SPAN_COUNT
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_sectional_summary_criteria_2
        @JvmStatic
        private val decimalFormat = DecimalFormat("0.#")

        @NonNull
        fun create(context: Context, @NonNull inflater: LayoutInflater, @NonNull parent: ViewGroup): SectionalCriteriaViewHolder2 {
            // Inflate the layout with Data Binding
            val binding =
                DataBindingUtil.inflate<MelvaVoBinding2>(
                    inflater, getLayoutResId(), parent, false
                )

            return SectionalCriteriaViewHolder2(context, binding)
        }

        /**
         *  Gets the layout for this ViewHolder
         */
        @LayoutRes
        fun getLayoutResId() = LAYOUT_ID
    }

    /**
     * Removing the old observer first stops a recycled holder from also writing the previous
     * item's cut-offs whenever the category changes. A non-null sectionalCutoffItem must carry a
     * non-null cutOffs list because of the !!. An empty list shows nothing and registers no
     * observer.
     */
    private fun observeCutOffs(
        item: SectionsItem,
        viewModel: TestAnalysis2ViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        cutOffObserver?.let { viewModel.selectedCategory.removeObserver(it) }
        cutOffObserver = null
        if (item.sectionalCutoffItem != null) {
            val cutoffList = item.sectionalCutoffItem?.cutOffs

            if (cutoffList!!.isNotEmpty()) {
                if (!item.isPersonality) binding.cutoffTv.visibility = View.VISIBLE

                // This observer is registered each time the holder is bound, after the previous
                // one for this holder has been removed.
                val observer = Observer<String> { selectedCategory ->
                    updateCutOffText(item, this, selectedCategory)
                }
                cutOffObserver = observer
                viewModel.selectedCategory.observe(lifecycleOwner, observer)
            }
        } else {
            binding.cutoffTv.visibility = View.INVISIBLE
            binding.progressBarInclude.iconView.visibility = View.INVISIBLE
            binding.progressBarInclude.footerText.visibility = View.INVISIBLE
            binding.progressBarInclude.background.visibility = View.INVISIBLE
        }
    }

    private fun updateCutOffText(
        item: SectionsItem,
        holder: SectionalCriteriaViewHolder2,
        selectedCategory: String
    ) {
        // The category matches when it contains selectedCategory as a substring. Every match with
        // both bounds overwrites the texts and guideline, so the last such match wins. A match
        // missing either bound hides the cut-off views and ends the loop.
        for (cutoff in item.sectionalCutoffItem?.cutOffs!!) {
            if (cutoff.category?.contains(selectedCategory) == true) {
                if (cutoff.lowerBound != null && cutoff.upperBound != null) {
                    val lowerBound = cutoff.lowerBound
                    val upperBound = cutoff.upperBound

                    // toInt truncates, so bounds 40.7 and 60.2 read "Cut off: 40-60".
                    holder.binding.cutoffTv.text =
                        "Cut off: ${lowerBound?.toInt()}-${upperBound?.toInt()}"

                    val upBoundDup = cutoff.upperBound
                    val loBoundDup = cutoff.lowerBound
                    // The guideline goes at the midpoint of the band as a fraction of total marks:
                    // bounds 40 and 60 with totalMarks 200 give (40 + 60) × 0.5 / 200 = 0.25.
                    val negGdPct = loBoundDup?.plus(upBoundDup!!)?.times(0.5f)?.div(item.totalMarks)

                    if (negGdPct != null) {
                        holder.binding.progressBarInclude.guideline
                            .setGuidelinePercent(negGdPct)
                    }
                    holder.binding.progressBarInclude.footerText.text =
                        "Cut off: \n${lowerBound?.toInt()}-${upperBound?.toInt()}"

                    holder.binding.progressBarInclude.background.visibility = View.VISIBLE
                } else {
                    holder.binding.cutoffTv.visibility = View.GONE
                    holder.binding.progressBarInclude.iconView.visibility = View.INVISIBLE
                    holder.binding.progressBarInclude.footerText.visibility = View.INVISIBLE
                    holder.binding.progressBarInclude.background.visibility = View.INVISIBLE
                    break
                }
            }
        }
    }

    /**
     * Time values arrive in seconds and are shown in minutes with at most one decimal: 450 s reads
     * "7.5min".
     */
    private fun bindTimeStats(item: SectionsItem) {
        binding.mcv2Card.visibility = View.INVISIBLE
        binding.cutoffTv.visibility = View.INVISIBLE
        binding.mcv1Card.visibility = View.INVISIBLE
        binding.mcv3Card.visibility = View.VISIBLE

        binding.timeSecuredTv2.text = decimalFormat.format(item.timeSpent.div(60f)).toString() + "min"
        binding.totalTimeTv2.text = "/" + decimalFormat.format(item.totalTimeAllotted.div(60f)).toString() + "min"

        binding.totalAttemptedTv.text = (item.totalAttemptedCount).toString()
    }

    /**
     * Builds six slices in a fixed order: correct green, gap, incorrect red, gap, unattempted
     * grey, gap. The colours are passed as resource ids. Slices at 0 degrees are still added.
     */
    private fun drawDonutChart(correct: Float, attempted: Int, total: Int) {
        var myGreenColor = com.dornerio.tbapp.resource_module.R.color.test_green
        var myRedColor = com.dornerio.tbapp.resource_module.R.color.test_red
        var myGreyColor = com.dornerio.tbapp.resource_module.R.color.test_grey

        binding.analysisDonutGraph.clearSlices()

        binding.attemptedQuesDonutTv.text = attempted.toString()
        binding.totalQuesDonutTv.text = "/" + total.toString()

        val incorrect = attempted.minus(correct)
        val unattempted = total.minus(attempted)

        var donutDegrees = intArrayOf(0, 0, 0, 0, 0, 0)
        val colors = intArrayOf(myGreenColor, R.color.transparent, myRedColor, R.color.transparent, myGreyColor, R.color.transparent)

        // With a total of 0 every slice stays at 0 degrees. When one category fills the total it
        // takes all 360 degrees.
        if (total != 0) {
            // correct is a Float, so it is truncated before each comparison: a correct of 6.5
            // counts as 6.
            if (total == correct.toInt()) {
                donutDegrees[0] = 360
            } else if (total == incorrect.toInt()) {
                donutDegrees[2] = 360
            } else if (total == unattempted) {
                donutDegrees[4] = 360
            } else if (total == correct.toInt() + incorrect.toInt()) {
                donutDegrees[0] = ((352f.times(correct)).div(total)).toInt()
                donutDegrees[1] = 4
                donutDegrees[2] = ((352f.times(incorrect)).div(total)).toInt()
                donutDegrees[3] = 4
            } else if (total == correct.toInt().plus(unattempted)) {
                donutDegrees[0] = ((352.times(correct)).div(total)).toInt()
                donutDegrees[1] = 4
                // unattempted and total are both Int, so this is integer division and needs no
                // toInt.
                donutDegrees[4] = ((352.times(unattempted)).div(total))
                donutDegrees[5] = 4
            } else if (total == incorrect.toInt().plus(unattempted)) {
                donutDegrees[2] = ((352.times(incorrect)).div(total)).toInt()
                donutDegrees[3] = 4
                donutDegrees[4] = ((352.times(unattempted)).div(total))
                donutDegrees[5] = 4
            } else {
                donutDegrees[0] = ((348f.times(correct)).div(total)).toInt()
                donutDegrees[1] = 4
                donutDegrees[2] = ((348f.times(incorrect)).div(total)).toInt()
                donutDegrees[3] = 4
                donutDegrees[4] = ((348.times(unattempted)).div(total))
                donutDegrees[5] = 4
            }
        }

        var colorIndex = 0

        for (i in donutDegrees) {
            val slice = DonutChart.Slice(colors[colorIndex++], i)
            binding.analysisDonutGraph.addSlice(slice)
        }
    }

    private fun bindScoreProgress(item: SectionsItem) {
        // A negative score shows the heading and colours the secured score red. Otherwise both
        // return to their layout defaults.
        if (item.score < 0) {
            binding.progressBarInclude.statusText.visibility = View.VISIBLE
            binding.scoreSecuredTv.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.red))
        } else {
            binding.progressBarInclude.statusText.visibility = defaultStatusVisibility
            binding.scoreSecuredTv.setTextColor(defaultScoreColors)
        }

        // The score is shown as a percentage of total marks: 45 of 60 gives 75.
        binding.progressBarInclude.secondaryProgressBar.progress = (item.score.times(100) / item.totalMarks).toInt()
        binding.accuracyProgressPb.progress = (item.accuracy).toInt()

        // A tap on the score bar shows the hint layout; showTemporarily hides it again after 4000
        // ms.
        binding.progressBarInclude.root.setOnClickListener {
            showTemporarily(this, it)
        }
    }

    private fun showTemporarily(holder: SectionalCriteriaViewHolder2, view: View) {
        holder.binding.progressBarInclude.rootLayout.visibility = View.VISIBLE

        holder.binding.progressBarInclude.rootLayout.postDelayed({
            hideHint(holder)
        }, 4000)
    }

    private fun hideHint(holder: SectionalCriteriaViewHolder2) {
        holder.binding.progressBarInclude.rootLayout.visibility = View.INVISIBLE
    }

    fun bind(item: SectionsItem, lifecycleOwner: LifecycleOwner, viewModel: TestAnalysis2ViewModel) {
        binding.sectionTitleTv.text = item.title
        binding.scoreSecuredTv.text = decimalFormat.format(item.score).toString()
        binding.totalScoreTv.text = "/" + decimalFormat.format(item.totalMarks).toString()

        binding.totalAccuracyTv.text = decimalFormat.format(item.accuracy).toString() + "%"
        binding.timeSecuredTv.text = decimalFormat.format(item.timeSpent.div(60f)).toString() + "min"
        binding.totalTimeTv.text = "/" + decimalFormat.format(item.totalTimeAllotted.div(60f)).toString() + "min"

        binding.correctQuestionScoredTv.text = decimalFormat.format(item.correct).toString()
        // Incorrect is derived as attempted minus correct, and formatted with "0.#" because
        // correct is a Float.
        binding.incorrectQuestionScoredTv.text = decimalFormat.format(item.totalAttemptedCount - item.correct).toString()
        binding.unattemptedQuestionScoredTv.text = (item.totalQuesCount - item.totalAttemptedCount).toString()

        // This is the static cut-off label. When the observer fires for a category with bounds,
        // updateCutOffText overwrites it.
        binding.cutoffTv.text = "Cut off:- ${item.cutoff}"

        // The time-only layout needs both the personality flag and this exact title. Every other
        // item shows the first two cards again and restores the third card to its layout default,
        // which matters for recycled holders.
        if (item.isPersonality && item.title == "Personality Test") {
            bindTimeStats(item)
        } else {
            binding.mcv1Card.visibility = View.VISIBLE
            binding.mcv2Card.visibility = View.VISIBLE
            binding.mcv3Card.visibility = defaultTimeCardVisibility
        }

        bindScoreProgress(item)

        // This runs on every bind so that the observer always tracks the item bound last.
        observeCutOffs(item, viewModel, lifecycleOwner)

        drawDonutChart(item.correct, item.totalAttemptedCount, item.totalQuesCount)
    }
}
