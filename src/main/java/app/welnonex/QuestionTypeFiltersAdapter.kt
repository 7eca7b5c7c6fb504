/*
 * Feeds the question-type filter chips to a RecyclerView. Items are diffed by plain equality
 * through the same SolutionsDiffCallback the solutions list uses, and each holder is bound
 * together with the shared view model so that a tapped chip can reach it.
 */
package app.welnonex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.solutions.adapters.QuestionTypeFilterViewHolder
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem

/** The question-type filter chips above the solutions; a tap selects the filter in the view model. */
class QuestionTypeFiltersAdapter(
    private val context: Context,
    private val viewModel: TestSolutionSharedViewModel
) : ListAdapter<Any?, QuestionTypeFilterViewHolder>(SolutionsDiffCallback()) {

    /**
     * Each holder gets the adapter's own context, but inflates with the parent's inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionTypeFilterViewHolder =
        QuestionTypeFilterViewHolder.create(context, LayoutInflater.from(parent.context), parent)

    /**
     * An item that is not a QuestionTypeFiltersItem is skipped, and its holder keeps whatever it
     * showed before.
     */
    override fun onBindViewHolder(holder: QuestionTypeFilterViewHolder, position: Int) {
        (getItem(position) as? QuestionTypeFiltersItem)?.let { holder.bind(it, viewModel) }
    }
}
