/*
 * Renders one collapsible year row that shows the year and its test total and, when expanded, a
 * nested vertical list of that year's tests fed through a PypTestCardsDataAdapter. Each bind loads
 * the year's stored skip count from RalbeDorViewModel into visibleTestCount. It then sets the
 * title, the expand and paging visibility, the nested list and the click listeners, in that order,
 * because the paging check reads the count just loaded. Taps go back to the view model and then
 * make the parent PypTestsAdapter redraw: a row tap fetches the first page, and a title tap
 * advances the skip and fetches the next page.
 */
package app.pyp.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.pyp.PypCollapsedStateViewType
import com.dornerio.tbapp.resource_module.R
import app.layouts.YearListBaseBinding
import ralbedor.RalbeDorViewModel

/**
 * Holder for PypCollapsedStateViewType items; it is built through create, which inflates the
 * collapsed-state layout.
 */
class CollapsedStateViewHolder(
    private val context: Context,
    private val binding: YearListBaseBinding,
    private val viewModel: RalbeDorViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Number of the year's tests already paged past. It is reloaded from the view model on every
     * bind and raised by five per title tap, so a recycled holder takes the offset of the year it
     * now shows.
     */
    private var visibleTestCount = 0

    /**
     * Replaced by a fresh instance on every bindTests call; because it is lateinit, reading it
     * before the first bind throws.
     */
    lateinit var pypTestCardsDataAdapter: PypTestCardsDataAdapter
    /**
     * Copy of item.expanded taken in bindExpandState; onItemClick branches on it.
     */
    private var expanded = false
    /**
     * The listeners set in bindClicks capture the item of this bind and replace those of any item
     * the holder showed before.
     */
    fun bind(
        individualYearFiltersTargetResponse: PypCollapsedStateViewType,
        individualYearFiltersTargetAdapter: PypTestsAdapter,
        targetId: String,
        lifecycle: LifecycleOwner,
        isUpdated: Boolean,
        mockBookmarkButtonText: String?,
        mockBookmarkButtonBackground: String?,
        fromScreen: String,
    ) {
        visibleTestCount = viewModel.getYearSkipCount(individualYearFiltersTargetResponse.yearFilters?.year)
        bindTitle(individualYearFiltersTargetResponse)
        bindExpandState(individualYearFiltersTargetResponse)
        bindTests(individualYearFiltersTargetResponse, lifecycle, isUpdated, mockBookmarkButtonText, mockBookmarkButtonBackground, fromScreen)
        bindClicks(individualYearFiltersTargetResponse, individualYearFiltersTargetAdapter, targetId)
    }

    /**
     * The row and the title get separate listeners. A tap on titleText is consumed by that
     * clickable view, so it pages without also firing the row's toggle.
     */
    private fun bindClicks(item: PypCollapsedStateViewType, adapter: PypTestsAdapter, targetId: String) {
        itemView.setOnClickListener {
            onItemClick(item, targetId, adapter, it)
        }

        binding.titleText.setOnClickListener {
            onExpandClick(item, targetId, it)
        }
    }

    /**
     * Paging step: with 10 already skipped, the skip becomes 15, is saved for the year, and the
     * view model is asked for 5 papers starting at offset 15.
     */
    private fun onExpandClick(item: PypCollapsedStateViewType, targetId: String, view: View) {
        visibleTestCount += 5
        viewModel.storeYearAndSkip(item.yearFilters?.year, visibleTestCount)
        viewModel.fetchPapers(targetId, null, item.yearWiseTest?.year, visibleTestCount, 5, false)
    }

    /**
     * On a collapsed row, the current skip is saved, the first page (offset 0, five papers) is
     * requested and focus moves to the row; the expanded flag is not set here. On an expanded row,
     * the flag is cleared. In both cases the parent adapter redraws this position and then the
     * whole list.
     */
    private fun onItemClick(
        item: PypCollapsedStateViewType,
        targetId: String,
        adapter: PypTestsAdapter,
        it: View,
    ) {
        if (!expanded) {
            viewModel.storeYearAndSkip(item.yearFilters?.year, visibleTestCount)
            viewModel.fetchPapers(targetId, null, item.yearFilters?.year, 0, 5, false)
            binding.root.requestFocus()
        } else {
            item.expanded = !expanded
        }
        adapter.notifyItemChanged(adapterPosition)
        adapter.notifyDataSetChanged()
    }

    /**
     * Visibility is decided in steps. First, the nested list and arrow follow item.expanded, with
     * view-more shown only if yearWiseTest is also set. A known count can then hide view-more and
     * return, or show it again for an expanded row. With a null count, the first decision stands.
     */
    private fun bindExpandState(item: PypCollapsedStateViewType) {
        expanded = item.expanded
        binding.yearRecyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
        if (binding.yearRecyclerView.visibility == View.VISIBLE &&
            item.yearWiseTest != null
        ) {
            binding.viewMoreGroup.visibility = View.VISIBLE
            binding.iconImage.setImageResource(R.drawable.ic_up_arrow)
        } else {
            binding.viewMoreGroup.visibility = View.GONE
            binding.iconImage.setImageResource(R.drawable.ic_artboard__down_arrow)
        }
        item.yearFilters?.count?.let {
            // count is the year's total; with 15 counted and 18 total, 15 + 5 > 18 leaves no
            // full next page, so paging is hidden and the method returns early.
            if (visibleTestCount + 5 > it) {
                binding.viewMoreGroup.visibility = View.GONE
                return
            }
        }

        // This block is reached only when a full next page fits. It then shows view-more for an
        // expanded row, whether or not yearWiseTest was set above. With skip 10 and count 18, 15 ≤
        // 18 shows it.
        item.yearFilters?.count?.let {
            if (visibleTestCount + 5 <= it && item.expanded) {
                binding.viewMoreGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The layout manager is attached once and kept across recycles, while the adapter is rebuilt
     * for this row. Tests are submitted only when yearWiseTest is non-null; otherwise the new
     * adapter stays empty.
     */
    private fun bindTests(
        item: PypCollapsedStateViewType,
        lifecycle: LifecycleOwner,
        isUpdated: Boolean,
        mockBookmarkButtonText: String?,
        mockBookmarkButtonBackground: String?,
        fromScreen: String,
    ) {
        // The nested adapter is created on every bind, so its year matches the row being bound.
        if (binding.yearRecyclerView.layoutManager == null) {
            binding.yearRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        pypTestCardsDataAdapter = PypTestCardsDataAdapter(
            viewModel = viewModel,
            year = item.yearFilters?.year,
            lifecycle = lifecycle,
            isUpdated = isUpdated,
            mockBookmarkButtonText = mockBookmarkButtonText,
            mockBookmarkButtonBackground = mockBookmarkButtonBackground,
            fromScreen = fromScreen,
        )
        binding.yearRecyclerView.adapter = pypTestCardsDataAdapter
        // Refresh the list only once the year's tests are present
        val yearWiseTests = arrayOf(item.yearWiseTest)
        if (yearWiseTests.all { it != null }) {
            yearWiseTests.filterNotNull()
            pypTestCardsDataAdapter.notifyDataSetChanged()
            pypTestCardsDataAdapter.submitList(item.yearWiseTest?.tests)
        }
    }

    /**
     * The year goes into loadMoreText. For statusText, each occurrence of the word Total in the
     * total_test string is replaced with the year's count.
     */
    private fun bindTitle(item: PypCollapsedStateViewType) {
        binding.loadMoreText.text = item.yearFilters?.year.toString()
        val title = context.getString(R.string.total_test)
        binding.statusText.text =
            title.replace("Total", item.yearFilters?.count.toString())
    }
    /**
     * Inflates without attaching to parent, because RecyclerView adds holder views itself.
     */
    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel,
        ): CollapsedStateViewHolder {
            val binding: YearListBaseBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.ui.R.layout.item_pyp_individual_targets_collapsed_state,
                parent,
                false,
            )
            return CollapsedStateViewHolder(context, binding, viewModel)
        }
    }
}
