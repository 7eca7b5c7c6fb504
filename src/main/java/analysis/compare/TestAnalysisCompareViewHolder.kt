/*
 * Binds one comparison card in a RecyclerView list. The card has a row of stat chips, a five-step
 * value axis and a horizontal bar graph that compares the user's value with the topper's and the
 * average for the chosen stat. bind sets which chips are visible, restores or resets the selected
 * chip and passes that chip's text to updateSelectedStats. updateSelectedStats sizes the axis with
 * pickStatValue, then buildGraphStats makes three bars and setupGraph installs them in a new
 * adapter. The click handlers share selectedChip and clearSelection. Posted runnables show and
 * hide an info tooltip and a footer card.
 */
package analysis.compare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphItem
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.GraphSelectedStats
import com.dornerio.tbapp.resource_module.R
import app.solutions.sections.SectionAdapter
import app.solutions.sections.SectionClickListener
import app.test.databinding.CardListBindingBase

/**
 * Wraps the data-bound card layout. Holders are normally built through create, which inflates the
 * layout that getLayoutId returns.
 */
class TestAnalysisCompareViewHolder(val binding: CardListBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced with a new instance on every setupGraph call; it is never reused between chip
     * changes.
     */
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * Assigned only in setupGraph, which runs at the end of updateSelectedStats. bind reads
     * isInitialized before its first updateSelectedStats call, so this marks whether the holder
     * has built a graph before.
     */
    lateinit var adapter: CompareGraphAdapter
    /**
     * Created on the first sectional bind and reused by every later bind of this holder.
     */
    private var sectionAdapter: SectionAdapter? = null
    /**
     * Added to itemsList once per holder, so repeated binds do not stack decorations.
     */
    private var decoration: GraphItemDecoration? = null

    /**
     * The currently selected stat chip. Its text, not its identity, picks the stat in
     * pickStatValue and buildGraphStats.
     */
    private var selectedChip: TextView = binding.labelSix

    /**
     * Held as one instance so that showTooltip can cancel the hide it posted earlier with
     * removeCallbacks before posting it again.
     */
    private val hideTooltipRunnable = Runnable { hideTooltip() }

    companion object {
        /**
         * Layout resource inflated by create; the binding type CardListBindingBase must match this
         * layout.
         */
        fun getLayoutId() = com.dornerio.tbapp.test.R.layout.item_test_analysis_graph_parent

        /**
         * Inflates with attachToParent false, because RecyclerView attaches the holder's root view
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TestAnalysisCompareViewHolder {
            val binding = DataBindingUtil.inflate<CardListBindingBase>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TestAnalysisCompareViewHolder(binding)
        }
    }

    /**
     * An empty infoToolTipText hides the info icon and attaches no listener. Otherwise a tap on
     * the icon shows the tooltip card with that text.
     */
    private fun bindInfoTooltip(item: CompareGraphItem) {
        if (item.infoToolTipText.isEmpty()) binding.logoImage.visibility = View.GONE
        else {
            binding.logoImage.visibility = View.VISIBLE
            binding.logoImage.setOnClickListener {
                onTooltipClick(item, it)
            }
        }
    }

    /**
     * Steps run in a fixed order: chip visibility first, then the decoration check, then selection
     * and graph, then listeners and the info icon. The selection step has to come after the check
     * on adapter, because the graph build assigns adapter.
     */
    fun bind(compareGraphItem: CompareGraphItem, sectionClickListener: SectionClickListener) {
        // Only sectional items show the horizontal section strip; others hide it without touching
        // sectionAdapter.
        if (compareGraphItem.isSectionalAnalysis) {
            binding.nestedHost.visibility = View.VISIBLE
            setupSectionList(compareGraphItem, sectionClickListener)
        } else binding.nestedHost.visibility = View.GONE

        // The partial chip is shown only for items that contain partial questions.
        if (!compareGraphItem.doesContainPartialQuestions)
            binding.labelFive.visibility = View.GONE
        else binding.labelFive.visibility = View.VISIBLE
        // The T-score chip is hidden by default on every bind. It reappears only for ASM items
        // that carry a maxTScore, so a recycled holder never keeps it from an earlier item.
        binding.labelSeven.visibility = View.GONE
        // ASM items hide the time chip (labelEight); all other items show it.
        if (compareGraphItem.isASM) {
            binding.labelEight.visibility = View.GONE
            compareGraphItem.maxTScore?.let {
                binding.labelSeven.visibility = View.VISIBLE
            }
        } else binding.labelEight.visibility = View.VISIBLE

        // True only before the first graph build of this holder, so the decoration is added
        // exactly once per holder.
        if (!::adapter.isInitialized) {
            decoration = GraphItemDecoration()
            binding.itemsList.addItemDecoration(decoration!!)
        }
        // The selected chip is kept across rebinds, so a recycled holder first shows the stat
        // chosen last, with the new item's numbers. It starts as the score chip, and falls back to
        // it when the T-score chip was chosen but the new item has no maxTScore.
        if (selectedChip == binding.labelSeven && compareGraphItem.maxTScore == null) {
            selectedChip.isSelected = false
            selectedChip = binding.labelSix
        }
        selectedChip.isSelected = true
        // Rebuilds the axis and graph right away, so a rebind shows the new item's numbers under
        // the kept chip.
        updateSelectedStats(selectedChip.text, compareGraphItem)
        // Listeners are set again on every bind so that each lambda captures the item now bound,
        // not one from before recycling.
        binding.labelTwo.setOnClickListener {
            onAttemptClick(compareGraphItem, it)
        }
        binding.labelFour.setOnClickListener {
            onIncorrectClick(compareGraphItem, it)
        }
        binding.labelThree.setOnClickListener {
            onCorrectClick(compareGraphItem, it)
        }
        binding.labelOne.setOnClickListener {
            onAccuracyClick(compareGraphItem, it)
        }
        binding.labelFive.setOnClickListener {
            onPartialClick(compareGraphItem, it)
        }
        binding.labelSix.setOnClickListener {
            onScoreClick(compareGraphItem, it)
        }
        binding.labelEight.setOnClickListener {
            onTimeClick(compareGraphItem, it)
        }
        binding.labelSeven.setOnClickListener {
            onTScoreClick(compareGraphItem, it)
        }
        // For non-ASM items the info icon is handled only from the second attempt on. For a first
        // attempt it is hidden.
        if (!compareGraphItem.isASM && compareGraphItem.attemptNo > 1) bindInfoTooltip(compareGraphItem)
        else if (!compareGraphItem.isASM) binding.logoImage.visibility = View.GONE
        // ASM items always show the info icon whatever their attempt number. A tap makes the
        // footer card visible and posts a hide after 3000 ms.
        if (compareGraphItem.isASM) {
            binding.logoImage.visibility = View.VISIBLE
            // Registered through UiUtils with the value 3000L. The posted footer hide also uses
            // 3000 ms.
            UiUtils.setThrottledClickListener(binding.logoImage, 3000L) {
                binding.footerCard.visibility = View.VISIBLE
                // The lambda captures this item. When it runs, hideAfterDelay may also open the
                // tooltip for that item.
                binding.footerCard.postDelayed(
                    {hideAfterDelay(compareGraphItem)}, 3000L
                )
            }
        }
    }

    /**
     * Hides the footer card. For second and later attempts it hands over to the tooltip, so the
     * two cards appear one after the other.
     */
    private fun hideAfterDelay(item: CompareGraphItem) {
        binding.footerCard.visibility = View.GONE
        if(item.attemptNo > 1) showTooltip(item)
    }

    /**
     * The tapped view is not used; the tooltip always opens in this holder's detailCard.
     */
    private fun onTooltipClick(item: CompareGraphItem, view: View) {
        showTooltip(item)
    }

    /**
     * The listener passed on the first sectional bind stays in the adapter for good. Listeners
     * passed on later binds are not given to the adapter. item.sectionList must be an ArrayList at
     * runtime, or the cast throws a ClassCastException.
     */
    private fun setupSectionList(item: CompareGraphItem, sectionClickListener: SectionClickListener) {
        if (sectionAdapter == null) {
            // The section strip scrolls horizontally and is not reversed.
            sectionAdapter = SectionAdapter(itemView.context, sectionClickListener)
            binding.secondaryList.layoutManager = SmoothScrollLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.secondaryList.adapter = sectionAdapter
            sectionAdapter?.submitList(item.sectionList as ArrayList<*>)
        } else {
            sectionAdapter?.submitList(item.sectionList as ArrayList<*>)
            // Tells the adapter that every row changed, so all section rows are drawn again after
            // the new list is submitted.
            sectionAdapter?.notifyDataSetChanged()
        }
        // A null scrollToPosition scrolls to the first section.
        binding.secondaryList.scrollToPosition(
            item.scrollToPosition ?: 0
        )
    }

    // The axis is split into five steps; the top step is the graph's maximum value.
    private fun updateSelectedStats(text: CharSequence, item: CompareGraphItem) {
        // Example: values 37, 48 and 30 give 48 + 2 = 50 from pickStatValue; 50 / 5.0 = 10.0, so
        // the labels read 10, 20, 30, 40, 50. A maximum of 41 gives 43 / 5.0 = 8.6, which rounds
        // up to 9, so the labels read 9 to 45. Rounding up keeps the top label at or above the
        // largest value plus 2. A result of 0 sets every label to 0.
        val stat: Double = Math.ceil(pickStatValue(text.toString(), item) / 5.0)
        binding.subheaderText.text = stat.toInt().toString()
        binding.valueOne.text = (2 * stat).toInt().toString()
        binding.footerLabel.text = (3 * stat).toInt().toString()
        binding.detailText.text = (4 * stat).toInt().toString()
        binding.endText.text = (5 * stat).toInt().toString()
        // The top label value (5 × stat) goes through buildGraphStats to setupGraph as the
        // CompareGraphAdapter's sectionPos argument.
        buildGraphStats(text.toString(), item, (5 * stat).toInt())
    }

    /**
     * Compares the text with each chip's text in turn, and the first match wins. Every branch
     * except the T-score one uses !! on userStats, topperStats and avgStats, so those three must
     * be non-null there. Float stats (accuracy, score, time) are cut to Int before comparing, so
     * 49.9 becomes 49. Text that matches no chip returns 0.
     */
    private fun pickStatValue(text: String, item: CompareGraphItem): Int {
        return when {
            text == binding.labelOne.text -> item.userStats!!.accuracy.toInt().maxPlusPadding(
                item.topperStats!!.accuracy.toInt(),
                item.avgStats!!.accuracy.toInt()
            )
            text == binding.labelTwo.text -> item.userStats!!.attempts.maxPlusPadding(
                item.topperStats!!.attempts,
                item.avgStats!!.attempts
            )
            text == binding.labelFive.text -> item.userStats!!.partial.maxPlusPadding(
                item.topperStats!!.partial,
                item.avgStats!!.partial
            )
            text == binding.labelFour.text -> item.userStats!!.incorrect.maxPlusPadding(
                item.topperStats!!.incorrect,
                item.avgStats!!.incorrect
            )
            text == binding.labelSix.text -> item.userStats!!.score.toInt().maxPlusPadding(
                item.topperStats!!.score.toInt(),
                item.avgStats!!.score.toInt()
            )
            text == binding.labelThree.text -> item.userStats!!.correct.maxPlusPadding(
                item.topperStats!!.correct,
                item.avgStats!!.correct
            )
            text == binding.labelEight.text -> item.userStats!!.time.toInt().maxPlusPadding(
                item.topperStats!!.time.toInt(),
                item.avgStats!!.time.toInt()
            )
            // Unlike the other branches, a missing stats object or T-score counts as 0 here, so it
            // cannot throw.
            text == binding.labelSeven.text -> (item.userStats?.tScore ?: 0).maxPlusPadding(
                item.topperStats?.tScore ?: 0,
                item.avgStats?.tScore ?: 0
            )
            else -> 0
        }
    }

    // Largest of the three values plus a margin of 2.
    private fun Int.maxPlusPadding(second: Int, third: Int): Int =
        if (this >= second && this >= third) this + 2
        else if (second >= this && second >= third) second + 2
        else third + 2

    /**
     * Tapping the chip that is already selected does nothing, so the graph is not rebuilt for an
     * unchanged choice. The view argument is not used.
     */
    private fun onAccuracyClick(
        item: CompareGraphItem,
        it: View
    ) {
        if (!binding.labelOne.isSelected) {
            clearSelection()
            selectedChip = binding.labelOne
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Clears all eight chips, so after a handler sets its own chip, only that one is selected.
     */
    private fun clearSelection() {
        binding.labelSix.isSelected = false
        binding.labelTwo.isSelected = false
        binding.labelFive.isSelected = false
        binding.labelOne.isSelected = false
        binding.labelThree.isSelected = false
        binding.labelFour.isSelected = false
        binding.labelEight.isSelected = false
        binding.labelSeven.isSelected = false
    }

    /**
     * Selects the correct-answers chip (labelThree) and rebuilds the graph from the correct
     * counts.
     */
    private fun onCorrectClick(item: CompareGraphItem, it: View) {
        if (!binding.labelThree.isSelected) {
            clearSelection()
            selectedChip = binding.labelThree
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the incorrect-answers chip (labelFour) and rebuilds the graph from the incorrect
     * counts.
     */
    private fun onIncorrectClick(item: CompareGraphItem, it: View) {
        if (!binding.labelFour.isSelected) {
            clearSelection()
            selectedChip = binding.labelFour
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the partial chip (labelFive). bind hides this chip for items without partial
     * questions, so the handler is reached only when the chip is visible.
     */
    private fun onPartialClick(item: CompareGraphItem, it: View) {
        if (!binding.labelFive.isSelected) {
            clearSelection()
            selectedChip = binding.labelFive
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the attempts chip (labelTwo) and rebuilds the graph from the attempt counts.
     */
    private fun onAttemptClick(item: CompareGraphItem, it: View) {
        if (!binding.labelTwo.isSelected) {
            clearSelection()
            selectedChip = binding.labelTwo
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the score chip (labelSix), the default chip and the fallback for the T-score chip.
     */
    private fun onScoreClick(item: CompareGraphItem, it: View) {
        if (!binding.labelSix.isSelected) {
            clearSelection()
            selectedChip = binding.labelSix
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the time chip (labelEight), which bind hides for ASM items.
     */
    private fun onTimeClick(item: CompareGraphItem, it: View) {
        if (!binding.labelEight.isSelected) {
            clearSelection()
            selectedChip = binding.labelEight
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Selects the T-score chip (labelSeven). bind shows this chip only when maxTScore is non-null,
     * so the graph build can rely on it here.
     */
    private fun onTScoreClick(item: CompareGraphItem, it: View) {
        if (!binding.labelSeven.isSelected) {
            clearSelection()
            selectedChip = binding.labelSeven
            selectedChip.isSelected = true
            updateSelectedStats(selectedChip.text, item)
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones. The
     * bound item is therefore never reused across stats, and the previous adapter is dropped.
     */
    private fun setupGraph(sectionPos: Int, statsList: ArrayList<GraphSelectedStats>) {
        adapter = CompareGraphAdapter(
            itemView.context,
            sectionPos
        )
        layoutManager = SmoothScrollLayoutManager(
            binding.itemsList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The value 0 equals LinearLayoutManager.HORIZONTAL, the same orientation the constructor
        // already set.
        layoutManager?.setOrientation(
            0
        )
        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.adapter = adapter
        // Submits a new ArrayList<Any> copy of the list reference, so the adapter does not hold
        // the caller's list object.
        adapter.submitList(ArrayList<Any>(statsList))
    }

    /**
     * Each call replaces any pending hide with a new one after 4 seconds.
     */
    private fun showTooltip(item: CompareGraphItem) {
        binding.captionText.text = item.infoToolTipText
        binding.detailCard.visibility = View.VISIBLE
        // Removes only posts of this runnable instance. The footer-hide lambda posted in bind goes
        // on a different view and is not affected.
        binding.detailCard.removeCallbacks(hideTooltipRunnable)
        binding.detailCard.postDelayed(
            hideTooltipRunnable, 4000L
        )
    }

    /**
     * Only hides the card; the caption text stays until the next showTooltip call.
     */
    private fun hideTooltip() {
        binding.detailCard.visibility = View.GONE
    }


    /**
     * Picks a branch by comparing the text with each chip's text. Each branch builds three bars in
     * a fixed order: You, Topper, Average. Only You is passed true as the last argument. Values
     * are capped at the item's maximum for that stat, and a missing stats object counts as 0. Text
     * that matches no chip builds nothing and leaves the previous graph in place.
     */
    private fun buildGraphStats(text: String, item: CompareGraphItem, sectionPos: Int) {
        when (text) {
            binding.labelOne.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Accuracy is capped at 100: 104.5 becomes 100, and a missing value becomes 0.
                // Values below 0 pass through unchanged.
                val accuracyYou = if ((item.userStats?.accuracy ?: 0f) > 100f) 100f else item.userStats?.accuracy ?: 0f
                val accuracyTopper = if ((item.topperStats?.accuracy ?: 0f) > 100f) 100f else  item.topperStats?.accuracy ?: 0f
                val accuracyAverage = if ((item.avgStats?.accuracy ?: 0f) > 100f) 100f else  item.avgStats?.accuracy ?: 0f
                statsList.add(
                    GraphSelectedStats(
                        accuracyYou,
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_algae_green,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        accuracyTopper,
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_light_green,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        accuracyAverage,
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_light_green,
                        false
                    )
                )
                // Passes the axis top value on as sectionPos.
                setupGraph(sectionPos, statsList)
            }
            binding.labelTwo.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Attempts are capped at maxQues. With maxQues 50, 53 attempts show as 50.
                val attemptsYou = if ((item.userStats?.attempts ?: 0) > item.maxQues) item.maxQues else item.userStats?.attempts ?: 0
                val attemptsTopper =  if ((item.topperStats?.attempts ?: 0) > item.maxQues) item.maxQues else item.topperStats?.attempts ?: 0
                val attemptsAverage =  if ((item.avgStats?.attempts ?: 0) > item.maxQues) item.maxQues else item.avgStats?.attempts ?: 0
                statsList.add(
                    GraphSelectedStats(
                        attemptsYou.toFloat(),
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_blue_purple_1fa6cf,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        attemptsTopper.toFloat(),
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_bluish_65c3e0,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        attemptsAverage.toFloat(),
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_bluish_65c3e0,
                        false
                    )
                )
                // Replaces the graph with the three attempt bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelSix.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Score is capped at maxMarks. With maxMarks 200, a score of 210.5 shows as 200,
                // and a missing score as 0.
                val scoreYou = if ((item.userStats?.score ?: 0F) > item.maxMarks) item.maxMarks else item.userStats?.score ?: 0F
                val scoreTopper = if ((item.topperStats?.score ?: 0F) > item.maxMarks) item.maxMarks else item.topperStats?.score ?: 0F
                val scoreAverage = if ((item.avgStats?.score ?: 0F) > item.maxMarks) item.maxMarks else item.avgStats?.score ?: 0F
                statsList.add(
                    GraphSelectedStats(
                        scoreYou,
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_bluish_purple,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        scoreTopper,
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_light_purple,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        scoreAverage,
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_light_purple,
                        false
                    )
                )
                // Replaces the graph with the three score bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelThree.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Correct counts are capped at maxQues, the same cap the attempts branch uses.
                val correctYou =  if ((item.userStats?.correct ?: 0) > item.maxQues) item.maxQues else item.userStats?.correct ?: 0
                val correctTopper =  if ((item.topperStats?.correct ?: 0) > item.maxQues) item.maxQues else item.topperStats?.correct ?: 0
                val correctAverage =  if ((item.avgStats?.correct ?: 0) > item.maxQues) item.maxQues else item.avgStats?.correct ?: 0
                statsList.add(
                    GraphSelectedStats(
                        correctYou.toFloat(),
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_algae_green,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        correctTopper.toFloat(),
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_test_green,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        correctAverage.toFloat(),
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_test_green,
                        false
                    )
                )
                // Replaces the graph with the three correct-count bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelFour.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Incorrect counts are capped at maxQues. A missing stats object gives a 0-height
                // bar.
                val incorrectYou =  if ((item.userStats?.incorrect ?: 0) > item.maxQues) item.maxQues  else item.userStats?.incorrect ?: 0
                val incorrectTopper =  if ((item.topperStats?.incorrect ?: 0) > item.maxQues) item.maxQues else item.topperStats?.incorrect ?: 0
                val incorrectAverage =  if ((item.avgStats?.incorrect ?: 0) > item.maxQues) item.maxQues else item.avgStats?.incorrect ?: 0
                statsList.add(
                    GraphSelectedStats(
                        incorrectYou.toFloat(),
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_test_red,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        incorrectTopper.toFloat(),
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_light_red,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        incorrectAverage.toFloat(),
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_light_red,
                        false
                    )
                )
                // Replaces the graph with the three incorrect-count bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelFive.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Partial counts are capped at maxQues, like the other question-count stats.
                val partialYou =  if ((item.userStats?.partial ?: 0) > item.maxQues) item.maxQues else item.userStats?.partial ?: 0
                val partialTopper =  if ((item.topperStats?.partial ?: 0) > item.maxQues) item.maxQues else item.topperStats?.partial ?: 0
                val partialAverage =  if ((item.avgStats?.partial ?: 0) > item.maxQues) item.maxQues else item.avgStats?.partial ?: 0
                statsList.add(
                    GraphSelectedStats(
                        partialYou.toFloat(),
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_pumpkin_orange,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        partialTopper.toFloat(),
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_light_orange,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        partialAverage.toFloat(),
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_light_orange,
                        false
                    )
                )
                // Replaces the graph with the three partial-count bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelEight.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // Time is capped at maxTime as a Float, so fractional values stay as they are up
                // to the cap.
                val timeYou = if ((item.userStats?.time ?: 0f) > item.maxTime) item.maxTime else item.userStats?.time ?: 0f
                val timeTopper = if ((item.topperStats?.time ?: 0f) > item.maxTime) item.maxTime else item.topperStats?.time ?: 0f
                val timeAverage = if ((item.avgStats?.time ?: 0f) > item.maxTime) item.maxTime else item.avgStats?.time ?: 0f
                statsList.add(
                    GraphSelectedStats(
                        timeYou,
                        itemView.context.getString(R.string.you),
                        R.drawable.top_rounded_14dp_light_mustard,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        timeTopper,
                        itemView.context.getString(R.string.topper),
                        R.drawable.top_rounded_14dp_light_yellow,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        timeAverage,
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.top_rounded_14dp_light_yellow,
                        false
                    )
                )
                // Replaces the graph with the three time bars.
                setupGraph(sectionPos, statsList)
            }
            binding.labelSeven.text -> {
                val statsList = arrayListOf<GraphSelectedStats>()
                // The user's T-score is passed through as it is; only the topper and average
                // values are capped at maxTScore. The !! on maxTScore throws if it is null, which
                // bind's chip fallback and visibility rules are there to prevent.
                val tScoreYou = item.userStats?.tScore ?: 0
                val tScoreTopper = if ((item.topperStats?.tScore ?: 0) > item.maxTScore!!) item.maxTScore!! else item.topperStats?.tScore ?: 0
                val tScoreAverage = if ((item.avgStats?.tScore ?: 0) > item.maxTScore!!) item.maxTScore!! else item.avgStats?.tScore ?: 0

                statsList.add(
                    GraphSelectedStats(
                        tScoreYou.toFloat(),
                        itemView.context.getString(R.string.you),
                        R.drawable.bg_top_rounded_7dp_dodger_blue,
                        true
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        tScoreTopper.toFloat(),
                        itemView.context.getString(R.string.topper),
                        R.drawable.bg_top_rounded_7dp_light_dodger_blue,
                        false
                    )
                )
                statsList.add(
                    GraphSelectedStats(
                        tScoreAverage.toFloat(),
                        itemView.context.getString(R.string.test_analysis_average),
                        R.drawable.bg_top_rounded_7dp_light_dodger_blue,
                        false
                    )
                )
                // Replaces the graph with the three T-score bars, using the dodger-blue
                // backgrounds.
                setupGraph(sectionPos, statsList)
            }
        }
    }
}
