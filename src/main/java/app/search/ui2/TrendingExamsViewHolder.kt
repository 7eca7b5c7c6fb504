/*
 * Renders a trending-exams block as a nested two-column grid of target cards. create inflates the
 * block and adds grid spacing once per holder. bind installs a fresh layout manager and
 * TargetAdapter for each data item and submits its targets, passing the optional source label on
 * to every card's click handling.
 */
package app.search.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.SearchRecyclerBinding
import app.examcategory.ui.GridSpacingDecoration
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsData
import com.dornerio.tbapp.search.R

@Suppress("UNCHECKED_CAST")
class TrendingExamsViewHolder(
    private val binding: SearchRecyclerBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TrendingExamsViewHolder {
                val binding: SearchRecyclerBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_trending_exams_rv,
                    parent,
                    false
                )
                // Added at creation rather than in bind, because each addItemDecoration call adds
                // another decoration, so rebinding a recycled holder would stack spacing.
                binding.trendingExamsRvList.addItemDecoration(
                    GridSpacingDecoration(
                        binding.trendingExamsRvList.context,
                        com.dornerio.tbapp.resource_module.R.dimen.item_exam_category_grid_padding
                    )
                )
            return TrendingExamsViewHolder(binding)
        }
    }

    fun bind(
        trendingExamsData: TrendingExamsData,
        source: String? = null
    ) {
        val items = trendingExamsData.targets
        // With null targets the nested list drops whatever adapter an earlier bind set.
        if (items != null) {
            // A new manager and adapter on every bind replace the previous list outright instead
            // of diffing against it.
            val layoutManager = GridLayoutManager(itemView.context, 2)
            val targetAdapter = TargetAdapter(source)
            binding.trendingExamsRvList.layoutManager = layoutManager
            binding.trendingExamsRvList.adapter = targetAdapter
            // The targets list goes to ListAdapter as is, and TargetDiffCallback compares its
            // entries by id and equality on later submissions.
            targetAdapter.submitList(items)
        } else {
            binding.trendingExamsRvList.adapter = null
        }
    }
}
