/*
 * Binds one exam category chip in a RecyclerView row. create inflates the row layout through data
 * binding. bind restyles the row for the item's selected state, sets its title and count line, and
 * attaches a debounced click that reports the category. Every bind rewrites the background, text
 * colours, triangle visibility and click listener, so a recycled row keeps nothing from the item
 * it showed before.
 */
package app.testseries.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.testSeries.cylaTix.TestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.resource_module.R
import app.selection.adapters.ExamSelectionCallback
import app.testseries.binding.CategoryTypeBinding

class ExamCategoryViewHolder(private val binding: CategoryTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun setTitle(model: TestSeriesExploreExamCategoryTypes) {
        binding.categoryTypeNameTv.text = model.title
    }

    /**
     * Selected rows take a fixed drawable and a fixed heading colour from resources. The info line
     * still takes its colour from a theme attribute.
     */
    private fun applySelectedStyle(model: TestSeriesExploreExamCategoryTypes) {
        val context = binding.root.context
        binding.categoryTypeCl.background =
            ContextCompat.getDrawable(context, R.drawable.bg_blue_4788f4_rounded)
        binding.categoryTypeNameTv.setTextColor(
            ContextCompat.getColor(
                context,
                com.dornerio.tbapp.base_test_series_module.R.color.heading_dark
            )
        )
        binding.testInfoTv.setTextColor(
            ThemeUtils.resolveAttributeValue(
                binding.root.context, com.dornerio.tbapp.base_test_series_module.R.attr.blue20_heading_dark
            )
        )
    }

    /**
     * Unselected rows resolve the background drawable and both text colours from theme attributes,
     * so they follow whatever theme the row's context carries.
     */
    private fun applyUnselectedStyle(model: TestSeriesExploreExamCategoryTypes) {
        val context = binding.root.context

        val drawableResourceId = ThemeUtils.resolveStyleResourceId(
            context, R.attr.bg_secondary_rounded_6dp
        )

        binding.categoryTypeCl.background = ContextCompat.getDrawable(context, drawableResourceId)

        binding.categoryTypeNameTv.setTextColor(
            ThemeUtils.resolveAttributeValue(
                binding.root.context, com.dornerio.tbapp.base_test_series_module.R.attr.heading
            )
        )

        binding.testInfoTv.setTextColor(
            ThemeUtils.resolveAttributeValue(
                binding.root.context, com.dornerio.tbapp.base_test_series_module.R.attr.subtext
            )
        )
    }

    /**
     * When unselected, the triangle goes INVISIBLE rather than GONE. It keeps its space, so the
     * row does not change size as selection changes.
     */
    private fun updateSelection(model: TestSeriesExploreExamCategoryTypes) {
        if (model.isSelected) {
            applySelectedStyle(model)
            binding.triangleIv.visibility = View.VISIBLE
        } else {
            applyUnselectedStyle(model)
            binding.triangleIv.visibility = View.INVISIBLE
        }
    }

    /**
     * Only a positive count shows the info line. For count 5 and countDescription "tests" the line
     * reads "5 tests"; a count of 0 or below removes the line with GONE.
     */
    private fun bindCount(model: TestSeriesExploreExamCategoryTypes) {
        if (model.count > 0) {
            binding.testInfoTv.visibility = View.VISIBLE
            val text = "${model.count} ${model.countDescription}"
            binding.testInfoTv.text = text
        } else {
            binding.testInfoTv.visibility = View.GONE
        }
    }

    fun bind(
        testSeriesExploreExamCategoryTypes: TestSeriesExploreExamCategoryTypes,
        clickListener: ExamSelectionCallback?
    ) {
        reset(testSeriesExploreExamCategoryTypes)
        updateSelection(testSeriesExploreExamCategoryTypes)
        setTitle(testSeriesExploreExamCategoryTypes)
        bindCount(testSeriesExploreExamCategoryTypes)
        // The listener is replaced on each bind, so a tap reports the id and title of the item
        // shown now. A null callback makes taps do nothing.
        binding.root.setOnDebouncedClickListener {
            clickListener?.onCategorySelected(
                testSeriesExploreExamCategoryTypes.id,
                testSeriesExploreExamCategoryTypes.title
            )
        }
    }

    private fun reset(model: TestSeriesExploreExamCategoryTypes) {
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ExamCategoryViewHolder {
            // attachToParent is false because RecyclerView adds the row to its parent itself.
            val binding: CategoryTypeBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.test_series_target_type_category_view,
                viewGroup,
                false
            )
            return ExamCategoryViewHolder(binding)
        }
    }
}
