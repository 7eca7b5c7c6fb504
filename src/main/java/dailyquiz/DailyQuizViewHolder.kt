package dailyquiz

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.misc.Test

/**
 * One daily quiz row (list_item_daily_quiz): the quiz title and its tag; a tap hands the quiz to
 * the listener. The first and last rows of a section get the rounded top and bottom card
 * backgrounds, so consecutive quizzes read as one block.
 */
class DailyQuizViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** What a screen does with a tapped quiz (open it). */
    fun interface QuizListener {
        fun onQuizClicked(test: Test)
    }

    private val titleText: TextView = view.findViewById(R.id.daily_quiz_title_tv)
    private val tagText: TextView = view.findViewById(R.id.daily_quiz_tag_tv)

    fun bind(item: DailyQuizQuizItem, listener: QuizListener?, isLast: Boolean, isFirst: Boolean) {
        titleText.text = item.quiz.title
        tagText.text = item.tag
        val background = when {
            isFirst -> com.dornerio.tbapp.resource_module.R.attr.bg_test_card_top_rounded
            isLast -> com.dornerio.tbapp.resource_module.R.attr.bg_test_card_bottom_rounded
            else -> com.dornerio.tbapp.resource_module.R.attr.bg_test_card_middle
        }
        itemView.background = ContextCompat.getDrawable(
            itemView.context, ThemeUtils.resolveStyleResourceId(itemView.context, background)
        )
        itemView.setOnClickListener { listener?.onQuizClicked(item.quiz) }
    }

    companion object {
        val layoutId: Int get() = R.layout.list_item_daily_quiz
    }
}
