/*
 * Tells DiffUtil how to compare list entries: category items are the same item when their ids
 * match and unchanged when their selection flags match, so toggling selection rebinds the row;
 * pairs with any other type never match.
 */
package app.selection.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.testSeries.cylaTix.TestSeriesExploreExamCategoryTypes

class ExamCategoryDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return old is TestSeriesExploreExamCategoryTypes &&
                new is TestSeriesExploreExamCategoryTypes &&
                old.isSelected == new.isSelected
    }

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return old is TestSeriesExploreExamCategoryTypes &&
                new is TestSeriesExploreExamCategoryTypes &&
                old.id == new.id
    }
}
