/*
 * Shows a horizontal strip of exam category chips inside one row. create inflates the row and adds
 * a divider once. bindCategories sets up the inner RecyclerView on its first call and then submits
 * the category list to its ExamCategoryAdapter.
 */
package app.testseries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import app.selection.adapters.ExamCategoryAdapter
import app.selection.adapters.ExamSelectionCallback
import app.testseries.binding.AbstractSubsectionListBinding

class SubsectionsViewHolder(
    private val binding: AbstractSubsectionListBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bindCategories call. The callback given then stays with the adapter for
     * the life of this holder.
     */
    private var adapter: ExamCategoryAdapter? = null

    fun bindCategories(
        listOfTestSeriesExploreExamCategoryTypes: ListOfTestSeriesExploreExamCategoryTypes,
        clickListener: ExamSelectionCallback?
    ) {
        if (adapter == null) {
            setupRecycler(clickListener)
        }
        adapter?.submitList(listOfTestSeriesExploreExamCategoryTypes.listOfTypes as List<Any>)
        adapter?.notifyDataSetChanged()
    }

    fun setupRecycler(clickListener: ExamSelectionCallback?) {
        adapter = ExamCategoryAdapter(binding.root.context, clickListener)
        binding.subsectionList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The this@ qualifier is needed because, inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@SubsectionsViewHolder.adapter
            // A null item animator turns off RecyclerView's add, remove and change animations, so
            // a list update shows at once with no crossfade.
            itemAnimator = null
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SubsectionsViewHolder {
            val binding: AbstractSubsectionListBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.test_series_section_item_subsections,
                viewGroup,
                false
            )

            // The divider is added here rather than at bind time, so rebinding never stacks extra
            // decorations. If the drawable cannot be loaded, the decorator keeps its default
            // divider.
            val decorator = DividerItemDecoration(
                binding.subsectionList.context,
                LinearLayoutManager.HORIZONTAL
            )

            ContextCompat.getDrawable(
                binding.subsectionList.context,
                com.dornerio.tbapp.resource_module.R.drawable.item_divider_widht
            )?.let {
                decorator.setDrawable(it)
            }

            binding.subsectionList.addItemDecoration(decorator)

            return SubsectionsViewHolder(binding)
        }
    }
}
