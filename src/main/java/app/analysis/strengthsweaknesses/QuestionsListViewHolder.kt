/*
 * Shows a chapter's questions as a horizontal list nested inside a row of the outer list. On its
 * first bind it builds a ChapterQuestionsAdapter and a SmoothScrollLayoutManager and attaches
 * both; every bind then submits the item's question list to that same adapter.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.RecyclerLayoutBaseBinding
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionsListItem
import com.dornerio.tbapp.test.R

class QuestionsListViewHolder(
    private val context: Context,
    private val binding: RecyclerLayoutBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once per holder and kept across recycling, so the view model passed on the first bind is
     * the one the nested cells keep using.
     */
    lateinit var chapterWiseQuestionsAdapter: ChapterQuestionsAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null

    fun bind(
        item: ChapterQuestionsListItem,
        viewModel: TestAnalysis2ViewModel
    ) {
        // Guarding the setup keeps a rebind from swapping in a new adapter and layout manager,
        // which would reset the nested list.
        if (!this::chapterWiseQuestionsAdapter.isInitialized) {
            binding.recyclerView.adapter
            chapterWiseQuestionsAdapter = ChapterQuestionsAdapter(context, viewModel)
            layoutManager = SmoothScrollLayoutManager(
                binding.recyclerView.context,
                RecyclerView.HORIZONTAL, false
            )
            layoutManager!!.setMaxDistToScrollBy(0)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = chapterWiseQuestionsAdapter
        }
        // Since ChapterQuestionItemDiffCallback matches no two entries, each submit replaces every
        // nested cell.
        chapterWiseQuestionsAdapter?.submitList(item.list)
    }

    companion object {
        private val LAYOUT_RES =
            R.layout.item_test_analysis2_strengths_weaknesses_questions
        const val ITEM_SPACING: Int = 8
        val layoutRes: Int
            get() = LAYOUT_RES

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuestionsListViewHolder {
            val binding: RecyclerLayoutBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return QuestionsListViewHolder(context, binding)
        }
    }
}
