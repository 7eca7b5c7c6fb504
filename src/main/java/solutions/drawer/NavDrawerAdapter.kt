/*
 * Feeds the solutions navigation drawer a mixed list of section headers and question entries. Each
 * item's layout id serves as its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the same two layouts, and adding an item kind means extending all
 * three. Both view models are held here and passed to every holder on bind, so the holders can
 * send section toggles and question selections back to them.
 */
package solutions.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.test.R
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

class NavDrawerAdapter(
    private val viewModel: ReAttemptQuestionsSharedViewModel,
    private val sharedViewModel: TestSolutionSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(NavDrawerDiffCallback()) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items of any other type map to 0, for which onCreateViewHolder has no holder.
        return when (getItem(position)) {
            is TestSolutionNavDrawerSectionItem -> R.layout.item_nav_drawer_section
            is TestSolutionNavDrawerQuestionItem -> R.layout.item_nav_drawer_question
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let { item ->
            when (holder) {
                is NavSectionViewHolder -> {
                    item as TestSolutionNavDrawerSectionItem
                    holder.bind(item, viewModel, sharedViewModel)
                }
                is NavQuestionViewHolder -> {
                    item as TestSolutionNavDrawerQuestionItem
                    holder.bind(item, viewModel, sharedViewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_nav_drawer_section -> {
                NavSectionViewHolder.Factory.create(inflater, parent)
            }
            R.layout.item_nav_drawer_question -> {
                NavQuestionViewHolder.Factory.create(inflater, parent)
            }
            else -> {
                null
            }
        }!!
    }
}
