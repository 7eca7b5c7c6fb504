/*
 * Binds one test-attempt subsection as a title plus a nested question RecyclerView. The holder
 * keeps a single TestAttemptAdapter for its lifetime and hands each bind's question list to it.
 * The layout manager is rebuilt on each bind to switch between a grid and a vertical list.
 */
package app.subsection.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.QuestionListBinding
import com.dornerio.tbapp.models.tests.attempt.TestAttemptSubSectionItem
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener
import testattempt.TestAttemptAdapter

class SubSectionTitleViewHolder(
    private val binding: QuestionListBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on the first bind with that bind's click listener; listeners passed to later binds are
     * not used.
     */
    private lateinit var adapter: TestAttemptAdapter

    companion object {
        val layoutId = R.layout.item_subsection_title_recycler_view

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): SubSectionTitleViewHolder {
            val binding = DataBindingUtil.inflate<QuestionListBinding>(inflater, layoutId, viewGroup, false)
            return SubSectionTitleViewHolder(binding)
        }
    }

    // One column per 55dp of screen width, never more columns than questions
    private fun computeSpanCount(context: Context, maxItemSize: Int): Int {
        val displayMetrics = context.resources.displayMetrics

        // Width in dp divided by 55, truncated: a 1080-pixel screen at density 3.0 is 360dp,
        // giving 6 columns, and a subsection with 4 questions then gets 4.
        val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 55).toInt()

        return if (maxItemSize > spanCount) {
            spanCount
        } else {
            maxItemSize
        }
    }

    fun bind(item: TestAttemptSubSectionItem, questionInterfaceClickListener: QuestionClickListener) {

        binding.titleText.text = item.subSectionTitle

        // The adapter is created only on the first bind. The layout manager is set on every bind,
        // so a recycled holder takes the current item's grid or list choice and its span count.
        if (!::adapter.isInitialized) {
            adapter = TestAttemptAdapter(questionInterfaceClickListener)
        }
        run {
            val maxSubSectionQuestion = item.subSectionQuestionList

            // The grid needs a non-empty list, because GridLayoutManager rejects a span count of
            // 0; null or empty lists and non-grid items fall back to the vertical list.
            if (item.isGridViewItem && !maxSubSectionQuestion.isNullOrEmpty()) {
                val context = itemView.context
                binding.questionRecycler.layoutManager =GridLayoutManager(context, computeSpanCount(context, item.subSectionQuestionList.size))
                binding.questionRecycler.adapter = adapter
            } else {
                val context = itemView.context

                binding.questionRecycler.layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )

                binding.questionRecycler.adapter = adapter
            }
        }

        adapter.submitList(item.subSectionQuestionList)

    }
}
