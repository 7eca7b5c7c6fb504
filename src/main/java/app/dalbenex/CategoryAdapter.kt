/*
 * Shows a RecyclerView list that mixes Category items with other items, and binds each row to the
 * shared LivePanelClickListeners. The layout resource id doubles as the view type. getItemViewType
 * picks it, onCreateViewHolder maps it back to a holder class, and onBindViewHolder dispatches on
 * that holder class. When a new list is submitted, rows are diffed with CategoryDiffCallback.
 */
package app.dalbenex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.livepanel.viewholders.MoreCategoriesViewHolder
import app.livepanel.viewholders.SelectedExamCategoryViewHolder
import app.livepanel.viewholders.UnselectedExamCategoryViewHolder
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.base_test_series_module.R

class CategoryAdapter(context: Context, private val clickListeners: LivePanelClickListeners) :
    ListAdapter<Any, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Checked categories map to the selected layout and unchecked ones to the unselected layout.
     * Any other non-null item maps to the more-categories layout. A null item or a negative
     * position yields 0, which matches none of the three layouts.
     */
    override fun getItemViewType(position: Int): Int {
        if (position > -1) {
            return when (val item = getItem(position)) {
                is Category -> {
                    if (item.isChecked) {
                        R.layout.selected_exam_category_item
                    } else {
                        R.layout.unselected_exam_category_item
                    }
                }
                null -> 0
                else -> R.layout.more_categories_item
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the two category holders receive the item, cast to Category. The more-categories
        // holder gets only the listeners, so its item value is not read.
        if (position > -1) {
            val item = getItem(position)
            if (holder is SelectedExamCategoryViewHolder) {
                holder.bind(item as Category, clickListeners)
            } else if (holder is UnselectedExamCategoryViewHolder) {
                holder.bind(item as Category, clickListeners)
            } else if (holder is MoreCategoriesViewHolder) {
                holder.bind(clickListeners)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type outside the three layouts, including 0, falls through the when below and
        // keeps this selected-category holder.
        var holder: RecyclerView.ViewHolder = SelectedExamCategoryViewHolder.from(inflater, parent)

        when (viewType) {
            R.layout.selected_exam_category_item -> {
                holder = SelectedExamCategoryViewHolder.from(inflater, parent)
            }
            R.layout.unselected_exam_category_item -> {
                holder = UnselectedExamCategoryViewHolder.from(inflater, parent)
            }
            R.layout.more_categories_item -> {
                holder = MoreCategoriesViewHolder.from(inflater, parent)
            }
        }
        return holder
    }
}
