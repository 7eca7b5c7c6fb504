/*
 * Binds one question entry of the navigation drawer: a title, a number badge coloured by the
 * question's outcome, an optional bookmark icon, and a click that selects the question. The
 * re-attempt view model may be null, and each use of it is then skipped, while the solution view
 * model is always consulted.
 */
package solutions.drawer

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.FrameCardBinding
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerQuestionItem
import com.dornerio.tbapp.resource_module.R
import html.HtmlFormatter
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

class NavQuestionViewHolder(
    private val binding: FrameCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): NavQuestionViewHolder {
            return NavQuestionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.test.R.layout.item_nav_drawer_question,
                    viewGroup,
                    false
                )
            )
        }
    }

    fun bind(
        navDrawerQuestionItem: TestSolutionNavDrawerQuestionItem,
        reAttemptViewModel: ReAttemptQuestionsSharedViewModel?,
        testSolutionSharedViewModel: TestSolutionSharedViewModel,
    ) {
        // The question's own HTML text is shown only while the test is not completed and the
        // re-attempt model does not report that solutions can be shown; a null re-attempt model
        // counts as not showing them. Otherwise a fixed string resource replaces the text.
        if (!testSolutionSharedViewModel.isTestCompleted() &&
            reAttemptViewModel?.canShowSolutions() != true
        ) {
            binding.titleTextView.text =
                Html.fromHtml(HtmlFormatter.format(navDrawerQuestionItem.questionContent.toString()))
        } else {
            binding.titleTextView.text = itemView.context.getString(R.string.contains_images_and_equations)
        }

        // The personality flag takes precedence over attemptState. A PERSONALITY_QUESTION state
        // gives the same drawable, and any state not listed falls back to the light skip drawable.
        val background = if (navDrawerQuestionItem.isPersonalityQuestion) {
            ContextCompat.getDrawable(itemView.context, R.drawable.circle_personality_question_drawable)
        } else {
            when (navDrawerQuestionItem.attemptState) {
                Questions.QuestionState.PERSONALITY_QUESTION -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.circle_personality_question_drawable)
                }
                Questions.QuestionState.CORRECT -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.circle_correct_drawable)
                }
                Questions.QuestionState.WRONG -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.circle_wrong_drawable)
                }
                Questions.QuestionState.PARTIAL -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.circle_partial_drawable)
                }
                else -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.circle_test_skip_drawable_light)
                }
            }
        }
        binding.subtitleTextView.apply {
            setBackground(background)
            setTextColor(Color.WHITE)
        }
        binding.subtitleTextView.text = navDrawerQuestionItem.quesNum

        // The icon image is set only when the question is bookmarked; otherwise the icon is
        // removed from layout with GONE, so a recycled holder shows no stale bookmark.
        if (navDrawerQuestionItem.isBookmarked) {
            binding.iconImageView.setImageResource(R.drawable.ic_basic_bookmarked)
            binding.iconImageView.visibility = View.VISIBLE
        } else {
            binding.iconImageView.visibility = View.GONE
        }

        // The listener captures the item from this bind, so a recycled holder selects only the
        // question it now shows. The re-attempt model is updated before the solution model.
        binding.root.setOnClickListener {
            reAttemptViewModel?.setSelectedQuestionId(navDrawerQuestionItem.quesId)
            testSolutionSharedViewModel.setSelectedQuestionId(navDrawerQuestionItem.quesId)
        }
    }
}
