/*
 * Shows a mixed list of category grids and section titles in one RecyclerView, picking the row
 * kind by each item's runtime type. The layout resource id serves as the view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree through that one value, and
 * ItemDiffCallback compares items when a new list is submitted.
 */
package ui.testseries

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testSeries.enrollNewTestSeries.EnrollNewTestSeriesSectionTitle
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse

import testseries.explore.TestSeriesExploreViewModel

class ExamCategoryAdapter(private val viewModel: TestSeriesExploreViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)

        return when {
            data is TestCategoryResponse -> R.layout.item_exams_category_rv
            data is EnrollNewTestSeriesSectionTitle -> R.layout.item_enroll_new_test_series_title
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        // The holder type decides the cast, which holds because both the holder and the item were
        // matched through the same view type.
        if (holder is CategoryViewHolder) {
            holder.bind(viewModel, data as TestCategoryResponse)
        } else if (holder is TitleViewHolder) {
            holder.bind(data as EnrollNewTestSeriesSectionTitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An item of neither known type gets view type 0, falls to the else branch, and the !!
        // then throws.
        return when (viewType) {
            R.layout.item_exams_category_rv -> CategoryViewHolder.create(
                LayoutInflater.from(parent.context), parent
            )
            R.layout.item_enroll_new_test_series_title -> TitleViewHolder.create(
                LayoutInflater.from(parent.context), parent
            )

            else -> null
        }!!
    }
}
