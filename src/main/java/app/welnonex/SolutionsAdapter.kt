package app.welnonex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.solutions.adapters.SectionViewHolder
import app.solutions.adapters.SolutionQuestionViewHolder
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.TestSolutionSectionItem

/**
 * The solutions list: section headers and question rows of the test, in the order the response
 * gives them. The layout ids serve as view types.
 */
class SolutionsAdapter(private val viewModel: TestSolutionSharedViewModel) :
    ListAdapter<Any?, RecyclerView.ViewHolder>(SolutionsDiffCallback()) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TestSolutionSectionItem -> SectionViewHolder.getLayoutId()
        else -> SolutionQuestionViewHolder.getLayoutId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SectionViewHolder.getLayoutId()) {
            SectionViewHolder.create(inflater, parent)
        } else {
            SolutionQuestionViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SectionViewHolder && item is TestSolutionSectionItem) {
            holder.bind(item)
        } else if (holder is SolutionQuestionViewHolder && item is TestSolutionQuestionItem) {
            holder.bind(item, viewModel)
        }
    }
}

/** Items are equal when their data is equal; the screen refreshes the whole list after a submit. */
internal class SolutionsDiffCallback : DiffUtil.ItemCallback<Any?>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
