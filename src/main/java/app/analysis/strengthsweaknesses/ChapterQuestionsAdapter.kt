/*
 * Feeds a chapter's question entries into a list, creating a question cell for each
 * ChapterQuestionItem and passing the view model to it on bind. The view type is the cell's layout
 * id, so getItemViewType and onCreateViewHolder must agree on that value.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem

class ChapterQuestionsAdapter(
    private val context: Context,
    private val viewModel: TestAnalysis2ViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ChapterQuestionItemDiffCallback()
) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Any item that is not a ChapterQuestionItem gets type 0, which onCreateViewHolder does
        // not handle.
        return when (val item = getItem(position)) {
            is ChapterQuestionItem -> QuestionViewHolder.layoutRes
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is QuestionViewHolder -> holder.bind(item as ChapterQuestionItem, viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            QuestionViewHolder.layoutRes -> QuestionViewHolder.create(
                context,
                layoutInflater,
                parent
            )
            else -> null
        }
        // A type other than the question layout leaves holder null, and this throws.
        return holder!!
    }
}
