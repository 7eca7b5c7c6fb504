/*
 * Shows a mixed list in a RecyclerView, where exam category items get a category row wired to the
 * selection callback and any other item gets an empty placeholder row. getItemViewType tags each
 * item 1 or 0, onCreateViewHolder builds the holder for that tag, and onBindViewHolder binds only
 * category holders; list diffing goes through ExamCategoryDiffCallback.
 */
package app.selection.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.ui.ExamCategoryViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.testSeries.cylaTix.TestSeriesExploreExamCategoryTypes

class ExamCategoryAdapter constructor(
    private val context: Context,
    private val clickListener: ExamSelectionCallback?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ExamCategoryDiffCallback()) {


    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)

        return when (item) {
            is TestSeriesExploreExamCategoryTypes -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only category holders are bound, and the cast holds because those holders are created
        // only for view type 1, which only category items get.
        when(holder) {
            is ExamCategoryViewHolder -> holder.bind((item as TestSeriesExploreExamCategoryTypes), clickListener)
        }
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)

        // Any view type other than 1, including 0, yields an empty holder.
        return if(viewType == 1) {
            ExamCategoryViewHolder.create(layoutInflater,viewGroup)
        } else {
            EmptyItemViewHolder.create(viewGroup)
        }
    }




    companion object {
        const val SPAN_COUNT = 8
    }
}
