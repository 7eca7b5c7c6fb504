/*
 * Displays one strengths-and-weaknesses card in a RecyclerView: three filter chips pick a tag, and
 * a nested list shows that tag's chapters, each followed by a divider. On bind, prepareItems
 * builds the rows from the item's tagsHashMap for the chip named in viewModel.chipText, or for a
 * default tag. It then restores the chip styling and expands every chapter held in
 * viewModel.selectedChapters. Chip clicks rebuild the list for another tag. Chapter events from
 * two view-model streams expand a chapter into a questions row or collapse it again. The mutable
 * items list mirrors what was last submitted to the inner adapter, and the isProcessing flag
 * throttles chapter events.
 */
package app.analysis.strengthsweaknesses

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.test.databinding.ChipFilterBaseBinding
import analysis2.viewmodel.TestAnalysis2ViewModel
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.AddDividerItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionsListItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.StrengthsAndWeaknessesItem
import com.dornerio.tbapp.test.R

/**
 * Holds per-row state (the inner adapter, the chip that is styled as selected, the current rows
 * and the flag) that lasts across rebinds of this holder.
 */
class StrengthsWeaknessesViewHolder(private val binding: ChipFilterBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates the card layout through data binding; the private helpers here take the holder
     * explicitly so that listeners and observers can reach its state.
     */
    companion object Factory {
        private val layout = R.layout.item_test_analysis2_strengths_weaknesses

        /**
         * Passes false for attachToRoot because RecyclerView attaches the returned holder's view
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): StrengthsWeaknessesViewHolder {
            val binding: ChipFilterBaseBinding =
                DataBindingUtil.inflate(inflater, getLayoutResId(), parent, false)
            return StrengthsWeaknessesViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutResId(): Int = layout

        private fun resetProcessingFlag(holder: StrengthsWeaknessesViewHolder) {
            holder.isProcessing = false
        }

        private fun resetHighlightFlag(holder: StrengthsWeaknessesViewHolder) {
            holder.isProcessing = false
        }

        /**
         * The tag handlers for chips follow one map: secondChip is "Strong", thirdChip is "Weak"
         * and firstChip is "Average", which matches the branches in styleChips.
         */
        private fun onStrongClick(
            holder: StrengthsWeaknessesViewHolder,
            item: StrengthsAndWeaknessesItem,
            viewModel: TestAnalysis2ViewModel,
            view: View
        ) {
            // Acts only when some chip is already styled as selected and it is not this one, so a
            // click on the active chip, or any click before styleChips has matched a tag, does
            // nothing.
            if (holder.selectedChip != null && holder.selectedChip != holder.binding.secondChip
            ) {
                holder.styleChips(holder.binding.secondChip.text.toString())
                holder.showChaptersForTag(item, holder.binding.secondChip.text.toString())
                // Storing the chip text in the view model is what lets prepareItems and
                // restoreSelection pick the same tag on the next bind.
                viewModel.chipText = holder.binding.secondChip.text.toString()
            }
        }

        private fun onWeakClick(
            holder: StrengthsWeaknessesViewHolder,
            item: StrengthsAndWeaknessesItem,
            viewModel: TestAnalysis2ViewModel,
            view: View
        ) {
            if (holder.selectedChip != null && holder.selectedChip != holder.binding.thirdChip) {
                holder.styleChips(holder.binding.thirdChip.text.toString())
                holder.showChaptersForTag(item, holder.binding.thirdChip.text.toString())
                viewModel.chipText = holder.binding.thirdChip.text.toString()
            }
        }

        private fun onAverageClick(
            holder: StrengthsWeaknessesViewHolder,
            item: StrengthsAndWeaknessesItem,
            viewModel: TestAnalysis2ViewModel,
            view: View
        ) {
            if (holder.selectedChip != null && holder.selectedChip != holder.binding.firstChip) {
                holder.styleChips(holder.binding.firstChip.text.toString())
                holder.showChaptersForTag(item, holder.binding.firstChip.text.toString())
                viewModel.chipText = holder.binding.firstChip.text.toString()
            }
        }

        /**
         * Runs for each value from the chapterDetails stream; the chapter is recorded in the view
         * model first, and then its row is expanded in place.
         */
        private fun onChapterSelected(
            holder: StrengthsWeaknessesViewHolder,
            viewModel: TestAnalysis2ViewModel,
            item: StrengthsAndWeaknessesItem,
            chapter: ChapterDetailsItem
        ) {
            // While a previous chapter event is within its 500 ms window, this event is dropped
            // entirely, including the view-model update.
            if (!holder.isProcessing) {
                holder.isProcessing = true
                viewModel.addSelectedChapter(chapter)
                holder.highlightChapter(item, chapter)
            }
        }

        /**
         * Mirror of onChapterSelected for the selectedChapter stream: removes the chapter from the
         * view model and collapses its row, under the same isProcessing guard.
         */
        private fun onChapterUnselected(
            holder: StrengthsWeaknessesViewHolder,
            viewModel: TestAnalysis2ViewModel,
            item: StrengthsAndWeaknessesItem,
            chapter: ChapterDetailsItem
        ) {
            if (!holder.isProcessing) {
                holder.isProcessing = true
                viewModel.removeSelectedChapter(chapter)
                holder.unhighlightChapter(item, chapter)
            }
        }
    }

    /**
     * Created lazily on the first bind and reused afterwards; the chapter handlers check
     * isInitialized before they touch it.
     */
    lateinit var strengthsAndWeaknessesParentAdapter: StrengthsWeaknessesAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * Set only by styleChips to the chip whose tag matched; highlightChapter reads its text to
     * find the tag whose chapters can be expanded.
     */
    private var selectedChip: Chip? = null

    // Ignores further chapter events until the list update of the current one has settled
    private var isProcessing = false

    /**
     * The rows currently shown in the inner list; the highlight and unhighlight methods edit it in
     * place and then resubmit a copy.
     */
    private var items = mutableListOf<Any>()

    /**
     * Read by the observer lambdas, so an event always acts on the most recently bound item, not
     * on the item from the bind that registered the observer.
     */
    private lateinit var boundItem: StrengthsAndWeaknessesItem
    /**
     * Owner that the observers were registered with, kept so that rebinding with the same owner
     * does not add duplicate observers.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Listeners are set again on each bind so that they capture the current item and view model.
     */
    private fun setChipClickListeners(
        item: StrengthsAndWeaknessesItem,
        viewModel: TestAnalysis2ViewModel
    ) {
        binding.secondChip.setOnClickListener {
            onStrongClick(this, item, viewModel, it)
        }
        binding.thirdChip.setOnClickListener {
            onWeakClick(this, item, viewModel, it)
        }
        binding.firstChip.setOnClickListener {
            onAverageClick(this, item, viewModel, it)
        }
    }

    private fun observeLiveData(
        item: StrengthsAndWeaknessesItem,
        lifecycleOwner: LifecycleOwner,
        viewModel: TestAnalysis2ViewModel
    ) {
        // Observers are registered once per owner for this holder, and always act on the item of
        // the latest bind.
        boundItem = item
        // Comparison by reference: only a different owner object causes a new registration, and
        // observers added for an earlier owner are not removed here.
        if (observedOwner === lifecycleOwner) return
        observedOwner = lifecycleOwner
        LiveDataUtils.asLiveData(viewModel.chapterDetails).observe(lifecycleOwner) { chapter ->
            onChapterSelected(this, viewModel, boundItem, chapter)
        }
        LiveDataUtils.asLiveData(viewModel.selectedChapter).observe(lifecycleOwner) { chapter ->
            onChapterUnselected(this, viewModel, boundItem, chapter)
        }
    }

    /**
     * Expands every chapter the view model records as selected, so expansions survive rebinding;
     * the isProcessing guard is not checked on this path.
     */
    private fun highlightSelectedChapters(
        item: StrengthsAndWeaknessesItem,
        viewModel: TestAnalysis2ViewModel
    ) {
        val selectedChapters =
            viewModel.selectedChapters
        if (selectedChapters.isNotEmpty()) {
            for (chapter in selectedChapters) {
                highlightChapter(item, chapter)
            }
        }
    }

    /**
     * Applies viewModel.chipText again after prepareItems has set it; showChaptersForTag then
     * replaces items with a fresh collapsed list for that tag.
     */
    private fun restoreSelection(
        viewModel: TestAnalysis2ViewModel,
        item: StrengthsAndWeaknessesItem
    ) {
        val chip = viewModel.chipText
        styleChips(chip)
        showChaptersForTag(item, chip)
    }

    /**
     * Collapses one chapter by name. Only the first matching ChapterDetailsItem is handled, and a
     * null chapter or a holder with no adapter yet leaves everything unchanged, with no delayed
     * reset scheduled.
     */
    private fun unhighlightChapter(item: StrengthsAndWeaknessesItem, chapter: ChapterDetailsItem?) {
        if (chapter != null && ::strengthsAndWeaknessesParentAdapter.isInitialized) {
            val itemCount = items.size
            // The loop exits through break right after editing the list, so the iterator is never
            // advanced after the modification.
            val iterator = items.iterator()
            var pos = 0
            while (iterator.hasNext() && pos < itemCount) {
                val element = iterator.next()
                // Example: rows [A, divider, B, questions, divider] with B unselected. pos is 2, B
                // is replaced by a collapsed copy, the questions row at 3 is removed, and the
                // result is [A, divider, B, divider].
                if (element is ChapterDetailsItem && element.chapterName == chapter.chapterName) {
                    items.removeAt(pos)
                    val newItem =
                        ChapterDetailsItem(
                            element.chapterName,
                            false,
                            element.correctPercentage
                        )
                    // Puts a collapsed copy (selected = false) back at the same index. After
                    // pos++, the row that follows is removed only when it is the questions list
                    // placed right after the chapter.
                    items.add(pos, newItem)
                    pos++
                    if (pos < items.size && items[pos] is ChapterQuestionsListItem) {
                        items.removeAt(pos)
                    }
                    break
                }
                pos++
            }
            // An emptied list is never submitted, so the inner list keeps its previous contents in
            // that case.
            if (items.isNotEmpty()) {
                strengthsAndWeaknessesParentAdapter.submitList(items.toCollection(ArrayList()))
                strengthsAndWeaknessesParentAdapter.notifyDataSetChanged()
                showRecycler()
            }
            // isProcessing is cleared after 500 ms, whether or not the list is empty.
            Handler().postDelayed({
                resetProcessingFlag(this)
            }, 500)
        }
    }

    /**
     * A theme value of 0 selects app_background_secondary; any other value selects the dark_theme
     * variant. The result is the background of the chips that are not selected.
     */
    private fun getBackgroundColorRes() = run {
        if (AppPrefs.theme == 0) {
            com.dornerio.tbapp.resource_module.R.color.app_background_secondary
        } else {
            com.dornerio.tbapp.resource_module.R.color.dark_theme_app_background_secondary
        }
    }

    /**
     * Expands a chapter by replacing its row with a selected copy and inserting a
     * ChapterQuestionsListItem right after it. The questions come from the tag of selectedChip, so
     * nothing expands while no chip is selected.
     */
    private fun highlightChapter(item: StrengthsAndWeaknessesItem, chapter: ChapterDetailsItem?) {
        if (chapter != null) {
            val filterTags = item.tagsHashMap.keys
            if (::strengthsAndWeaknessesParentAdapter.isInitialized) {
                val itemCount = items.size

                var pos = 0
                // The bound is the size taken before the loop, so rows inserted during this pass
                // do not extend the scan.
                while (pos < itemCount) {
                    val element = items[pos]

                    if (element is ChapterDetailsItem && element.chapterName == chapter.chapterName) {
                        for (tag in filterTags) {
                            if (selectedChip != null) {
                                // Only the tag whose name equals the selected chip's text is
                                // searched. Inside it, each ChapterItem with the same chapter name
                                // triggers the replace-and-insert step.
                                if (tag == selectedChip!!.text.toString()) {
                                    val questionForTag = item.tagsHashMap[tag]
                                    if (questionForTag != null) {
                                        for (question in questionForTag) {
                                            if (question is ChapterItem) {
                                                if (question.chapterName == chapter.chapterName) {
                                                    // Keeps the percentage from the existing row and
                                                    // takes the name and questions from the matching
                                                    // ChapterItem in tagsHashMap.
                                                    items.removeAt(pos)
                                                    items.add(
                                                        pos,
                                                        ChapterDetailsItem(
                                                            question.chapterName,
                                                            true,
                                                            element.correctPercentage
                                                        )
                                                    )
                                                    items.add(
                                                        pos + 1,
                                                        ChapterQuestionsListItem(question.questionsItem)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    pos++
                }
                if (items.isNotEmpty()) {
                    strengthsAndWeaknessesParentAdapter.submitList(items.toCollection(ArrayList()))
                    strengthsAndWeaknessesParentAdapter.notifyDataSetChanged()
                    showRecycler()
                }
                // Clears the same isProcessing flag through resetHighlightFlag, again after
                // 500 ms.
                Handler().postDelayed({
                    resetHighlightFlag(this)
                }, 500)
            }
        }
    }

    /**
     * Hides the progress bar and reveals the inner list; it is only called after a non-empty list
     * has been submitted.
     */
    private fun showRecycler() {
        binding.progressBar.visibility = View.GONE
        binding.chipList.visibility = View.VISIBLE
    }

    /**
     * Picks the tag to show, styles the chips for it, and builds alternating chapter and divider
     * rows. The result is stored in items and also returned for submission.
     */
    private fun prepareItems(
        item: StrengthsAndWeaknessesItem,
        viewModel: TestAnalysis2ViewModel
    ): List<Any> {
        val preparedItems = mutableListOf<Any>()
        val filterTags = item.tagsHashMap.keys
        if (filterTags.isNotEmpty()) {
            // Fallback when chipText is empty and none of the three known tags is a key: the first
            // key in the map's iteration order.
            var localChip = filterTags.elementAt(0)
            // A saved chip text wins even when it is not a key of this item, and in that case the
            // lookup below returns null and the list is empty.
            if (!TextUtils.isEmpty(viewModel.chipText)) {
                localChip = viewModel.chipText
            } else {
                // Without a saved chip, the order here sets the priority. For example, keys
                // {"Weak", "Strong"} choose "Strong", and keys {"Weak", "Average"} choose
                // "Average".
                when {
                    filterTags.contains("Strong") -> localChip = "Strong"
                    filterTags.contains("Average") -> localChip = "Average"
                    filterTags.contains("Weak") -> localChip = "Weak"
                }
            }
            viewModel.chipText = localChip
            styleChips(localChip)
            val questionsForTag = item.tagsHashMap[localChip]
            if (questionsForTag != null) {
                for (questions in questionsForTag) {
                    if (questions is ChapterItem) {
                        val newitem =
                            ChapterDetailsItem(
                                questions.chapterName,
                                false,
                                questions.correctPercentage
                            )
                        preparedItems.add(newitem)
                        preparedItems.add(AddDividerItem())
                    }
                }
            }
        }
        // Example: a tag with three ChapterItem entries yields six rows, each a collapsed
        // ChapterDetailsItem followed by an AddDividerItem. Entries that are not ChapterItem are
        // skipped.
        items = preparedItems.toMutableList()
        return preparedItems
    }

    /**
     * The chip whose tag matches gets a green background and white text, and the other two get the
     * theme background and the value resolved from color_textSecondary.
     */
    private fun styleChips(chip: String) {
        val backgroundColorResId = getBackgroundColorRes()
        val context = itemView.context
        val colorRes =
            ThemeUtils.resolveAttributeValue(
                context,
                com.dornerio.tbapp.resource_module.R.attr.color_textSecondary
            )

        // Any other string matches no branch, so the chip colors and selectedChip stay as they
        // were.
        when (chip) {
            "Strong" -> {
                binding.secondChip.setChipBackgroundColorResource(com.dornerio.tbapp.libs.R.color.green)
                binding.secondChip.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
                binding.thirdChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.thirdChip.setTextColor(colorRes)
                binding.firstChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.firstChip.setTextColor(colorRes)
                selectedChip = binding.secondChip
            }
            "Weak" -> {
                binding.thirdChip.setChipBackgroundColorResource(com.dornerio.tbapp.libs.R.color.green)
                binding.thirdChip.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
                binding.secondChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.secondChip.setTextColor(colorRes)
                binding.firstChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.firstChip.setTextColor(colorRes)
                selectedChip = binding.thirdChip
            }
            "Average" -> {
                binding.firstChip.setChipBackgroundColorResource(com.dornerio.tbapp.libs.R.color.green)
                binding.firstChip.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
                binding.secondChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.secondChip.setTextColor(colorRes)
                binding.thirdChip.setChipBackgroundColorResource(backgroundColorResId)
                binding.thirdChip.setTextColor(colorRes)
                selectedChip = binding.firstChip
            }
        }
    }

    /**
     * Rebuilds the rows for one tag with every chapter collapsed, so expanded chapters are not
     * carried over. This path does not call showRecycler.
     */
    private fun showChaptersForTag(item: StrengthsAndWeaknessesItem, filter: String) {
        val filterTags = item.tagsHashMap.keys
        val expandedList = mutableListOf<Any>()
        // When the filter is not a key, or its entries hold no ChapterItem, items and the adapter
        // are left untouched.
        if (filterTags.isNotEmpty() && filterTags.contains(filter)) {
            val chapterItemsStringPair = item.tagsHashMap[filter]
            if (!chapterItemsStringPair.isNullOrEmpty()) {
                for (chapters in chapterItemsStringPair) {
                    if (chapters is ChapterItem) {
                        val newitem =
                            ChapterDetailsItem(
                                chapters.chapterName,
                                false,
                                chapters.correctPercentage
                            )
                        expandedList.add(newitem)
                        expandedList.add(AddDividerItem())
                    }
                }
            }
            // The same list object is submitted and copied into items, so later edits to items do
            // not change the submitted list.
            if (expandedList.isNotEmpty()) {
                items = expandedList.toMutableList()
                strengthsAndWeaknessesParentAdapter.submitList(expandedList)
                strengthsAndWeaknessesParentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The order matters: observers are set first, then chip visibility and listeners, then the
     * adapter. After that the prepared rows are submitted, and only then can restoreSelection and
     * highlightSelectedChapters use selectedChip and items.
     */
    fun bind(
        item: StrengthsAndWeaknessesItem,
        lifecycleOwner: LifecycleOwner,
        viewModel: TestAnalysis2ViewModel
    ) {
        observeLiveData(item, lifecycleOwner, viewModel)
        // Chips are hidden or shown on every bind to match the current item.
        if (!item.doesContainsAvg) {
            binding.firstChip.visibility = View.GONE
        } else {
            binding.firstChip.visibility = View.VISIBLE
        }
        if (!item.doesContainsStrong) {
            binding.secondChip.visibility = View.GONE
        } else {
            binding.secondChip.visibility = View.VISIBLE
        }
        if (!item.doesContainsWeak) {
            binding.thirdChip.visibility = View.GONE
        } else {
            binding.thirdChip.visibility = View.VISIBLE
        }
        setChipClickListeners(item, viewModel)
        // The adapter and layout manager are created once per holder and reused on rebinding; only
        // the submitted list changes.
        if (!::strengthsAndWeaknessesParentAdapter.isInitialized) {
            strengthsAndWeaknessesParentAdapter = StrengthsWeaknessesAdapter(itemView.context, viewModel)
            layoutManager = SmoothScrollLayoutManager(
                binding.chipList.context, RecyclerView.VERTICAL,
                false
            )
            // The value 1 equals RecyclerView.VERTICAL, the orientation already passed to the
            // constructor.
            layoutManager!!.setOrientation(1)
            binding.chipList.layoutManager = layoutManager
            binding.chipList.adapter = strengthsAndWeaknessesParentAdapter
        }
        // prepareItems also sets viewModel.chipText and styles the chips, and restoreSelection on
        // the next line depends on both.
        strengthsAndWeaknessesParentAdapter.submitList(prepareItems(item, viewModel))
        restoreSelection(viewModel, item)
        // Runs last, so the expansions apply to the list that restoreSelection has just rebuilt.
        highlightSelectedChapters(item, viewModel)
    }
}
