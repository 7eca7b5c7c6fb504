/*
 * Drives the strengths and weaknesses list, which mixes chapter rows, divider rows and nested
 * question lists in one list of Any. The class of each item picks a holder's layout id as its view
 * type; onCreateViewHolder maps that id back to the holder's create, and onBindViewHolder casts
 * the item before calling bind. StrengthsWeaknessesDiffCallback decides which rows change when a
 * new list is submitted.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.AddDividerItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionsListItem

class StrengthsWeaknessesAdapter(
    private val context: Context,
    private val viewModel: TestAnalysis2ViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(StrengthsWeaknessesDiffCallback()) {
    /**
     * Made public so code that holds the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Layout ids are distinct resource values, so they serve as distinct view types; any other
        // item gets 0.
        return when (getItem(position)) {
            is ChapterDetailsItem -> ChapterDetailsViewHolder.layoutRes
            is AddDividerItem -> DividerViewHolder.layoutRes
            is ChapterQuestionsListItem -> QuestionsListViewHolder.layoutRes
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder was created from its item's own view type, so the cast matches the item at
        // that position.
        when {
            holder is ChapterDetailsViewHolder -> holder.bind(
                item as ChapterDetailsItem,
                viewModel
            )
            holder is DividerViewHolder -> holder.bind()
            holder is QuestionsListViewHolder -> holder.bind(
                item as ChapterQuestionsListItem,
                viewModel
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            ChapterDetailsViewHolder.layoutRes -> ChapterDetailsViewHolder.create(
                context, layoutInflater, parent,
            )
            QuestionsListViewHolder.layoutRes -> QuestionsListViewHolder.create(
                context,
                layoutInflater,
                parent
            )
            DividerViewHolder.layoutRes -> DividerViewHolder.create(
                context,
                layoutInflater,
                parent
            )
            else -> null
        }
        // A type with no matching layout leaves holder null and this throws, so every item class
        // in the list must map to a layout above.
        return holder!!
    }
}
