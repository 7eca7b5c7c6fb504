/*
 * Renders one expandable year row whose nested list shows that year's tests through a fresh
 * PypTestCardsDataAdapter on each bind. Each bind loads the year's skip count from
 * RalbeDorViewModel and sets view-more and sublist visibility from the item's expanded flag.
 * bindHeader then refines that visibility against the number of loaded tests, after which the
 * nested list is built and the paging listener attached. Expansion itself is toggled by
 * PypTestsAdapter; this holder only pages, raising the skip by five per tap on loadMoreText and
 * asking the view model for the next five papers.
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
import com.dornerio.tbapp.models.common.pyp.PypExpandedStateViewType
import com.dornerio.tbapp.resource_module.R
import app.layouts.YearListBinding2
import ralbedor.RalbeDorViewModel

class YearWiseTestViewHolder(
    private val context: Context,
    private val binding: YearListBinding2,
    private val viewModel: RalbeDorViewModel,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Offset into this row's year's tests. It is read from the view model at bind start and
     * written back by bindHeader and on every paging tap.
     */
    private var visibleTestCount = 0

    /**
     * lateinit, so reading it before the first bind throws; every bindTests call replaces it.
     */
    lateinit var pypTestCardsDataAdapter: PypTestCardsDataAdapter

    /**
     * Visibility is first set directly from expanded. bindHeader must run afterwards, because it
     * reads the sublist's visibility and may hide view-more again.
     */
    fun bind(individualYearFiltersTargetResponse: PypExpandedStateViewType, targetId: String, lifecycle: LifecycleOwner, isUpdated: Boolean, mockBookmarkButtonText: String?, mockBookmarkButtonBackground: String?, fromScreen: String) {
        visibleTestCount = viewModel.getYearSkipCount(individualYearFiltersTargetResponse.yearWiseTests?.year)
        if (individualYearFiltersTargetResponse.expanded) {
            binding.viewMoreGroup.visibility = View.VISIBLE
        } else {
            binding.viewMoreGroup.visibility = View.GONE
        }
        binding.yearSublistView?.visibility = if (individualYearFiltersTargetResponse.expanded) View.VISIBLE else View.GONE
        bindHeader(individualYearFiltersTargetResponse)
        bindTests(individualYearFiltersTargetResponse, lifecycle, isUpdated, mockBookmarkButtonText, mockBookmarkButtonBackground, fromScreen)
        bindExpandClick(individualYearFiltersTargetResponse, targetId)
    }

    /**
     * Only loadMoreText pages; taps on the rest of the row go to the listener that PypTestsAdapter
     * sets on itemView.
     */
    private fun bindExpandClick(type: PypExpandedStateViewType, targetId: String) {
        binding.loadMoreText.setOnClickListener {
            onYearWiseClick(type, targetId, it)
        }
    }

    /**
     * yearSublistView is nullable in the binding, so each access is a safe call that leaves the
     * list untouched when the view is absent.
     */
    private fun bindTests(
        item: PypExpandedStateViewType,
        lifecycle: LifecycleOwner,
        isUpdated: Boolean,
        mockBookmarkButtonText: String?,
        mockBookmarkButtonBackground: String?,
        fromScreen: String,
    ) {
        // The nested adapter is created on every bind, so its year and button settings match the
        // row being bound.
        if (binding.yearSublistView?.layoutManager == null) {
            binding.yearSublistView?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        pypTestCardsDataAdapter = PypTestCardsDataAdapter(
            viewModel,
            item.yearWiseTests?.year,
            lifecycle,
            isUpdated,
            mockBookmarkButtonText,
            mockBookmarkButtonBackground,
            fromScreen,
        )
        binding.yearSublistView?.adapter = pypTestCardsDataAdapter
        // Refresh the list only once the tests of the year are present
        val tests = arrayOf(item.yearWiseTests?.tests)
        if (tests.all { it != null }) {
            tests.filterNotNull()
            pypTestCardsDataAdapter.notifyDataSetChanged()
            pypTestCardsDataAdapter.submitList(item.yearWiseTests?.tests)
        }
    }

    /**
     * The check uses tests.size, the number of tests loaded so far. With skip 0 and 5 loaded, 5 ≤
     * 5 keeps view-more visible on an expanded row; with skip 5 and 8 loaded, 10 > 8 hides it.
     * With null tests, neither branch runs and the earlier visibility stands.
     */
    private fun bindHeader(item: PypExpandedStateViewType) {
        if (binding.yearSublistView?.visibility == View.VISIBLE) {
            if (item.yearWiseTests?.tests != null) {
                binding.loadMoreText.visibility = View.VISIBLE
                binding.showHideIcon.setImageResource(R.drawable.ic_up_arrow)
            } else {
                binding.showHideIcon.setImageResource(R.drawable.ic_artboard__down_arrow)
                binding.viewMoreGroup.visibility = View.GONE
            }
        } else {
            binding.showHideIcon.setImageResource(R.drawable.ic_artboard__down_arrow)
            binding.viewMoreGroup.visibility = View.GONE
        }
        binding.yearText.text = item.yearWiseTests?.year?.toString()
        // Re-saves, under this year, the offset read at the start of bind.
        viewModel.storeYearAndSkip(item.yearWiseTests?.year, visibleTestCount)
        if (item.yearWiseTests?.tests?.let { visibleTestCount + 5 > it.size } == true) {
            binding.viewMoreGroup.visibility = View.GONE
        } else if (item.yearWiseTests?.tests?.let {
                visibleTestCount + 5 <= it.size
            } == true &&
            item.expanded
        ) {
            binding.viewMoreGroup.visibility = View.VISIBLE
        }
    }

    /**
     * With skip 5, the skip becomes 10, is saved for the year, and the view model is asked for
     * five papers from offset 10.
     */
    private fun onYearWiseClick(item: PypExpandedStateViewType, targetId: String, it: View) {
        visibleTestCount += 5
        viewModel.storeYearAndSkip(item.yearWiseTests?.year, visibleTestCount)
        viewModel.fetchPapers(targetId, null, item.yearWiseTests?.year, visibleTestCount, 5, false)
    }

    /**
     * Inflates the year-wise layout unattached; RecyclerView adds the view to parent itself.
     */
    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel,
        ): YearWiseTestViewHolder {
            val binding: YearListBinding2 = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.ui.R.layout.item_pyp_individual_yearwise_target,
                parent,
                false,
            )
            return YearWiseTestViewHolder(context, binding, viewModel)
        }
    }
}
