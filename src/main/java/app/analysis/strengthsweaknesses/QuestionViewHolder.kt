/*
 * Draws one question number as a coloured circle whose look depends on how the question was
 * attempted, and reports taps on it to the view model. The nested question adapter creates it
 * through create and calls bind for each ChapterQuestionItem; the layout id in the companion
 * doubles as its view type.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.QuestionNumberBinding2
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem
import com.dornerio.tbapp.test.R

class QuestionViewHolder(
    private val context: Context,
    private val binding: QuestionNumberBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChapterQuestionItem, viewModel: TestAnalysis2ViewModel) {
        // Every branch sets both the background and the text colour, so a recycled cell never
        // keeps the look of the question it showed before.
        when (item.attemptStatus) {
            // Correct, wrong, partial and personality questions each get their own circle
            // drawable, all with white text.
            Questions.QuestionState.CORRECT -> {
                binding.questionNumber.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.circle_correct_drawable
                )
                // Colours are resolved from the item view's own context, not from the context
                // passed to the constructor.
                binding.questionNumber.setTextColor(
                    itemView.context.resources.getColor(
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            Questions.QuestionState.WRONG -> {
                binding.questionNumber.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable
                )
                binding.questionNumber.setTextColor(
                    itemView.context.resources.getColor(
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            Questions.QuestionState.PARTIAL -> {
                binding.questionNumber.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.circle_partial_drawable
                )
                binding.questionNumber.setTextColor(
                    itemView.context.resources.getColor(
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            Questions.QuestionState.PERSONALITY_QUESTION -> {
                binding.questionNumber.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.circle_personality_question_drawable
                )
                binding.questionNumber.setTextColor(
                    itemView.context.resources.getColor(
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
            else -> {
                // Any state not matched above gets the light circle drawable with black text; it
                // is the only branch that does not use white.
                binding.questionNumber.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.circle_test_skip_drawable_light
                )
                binding.questionNumber.setTextColor(
                    itemView.context.resources.getColor(
                        com.dornerio.tbapp.resource_module.R.color.black
                    )
                )
            }
        }
        // The number is set after the styling and on every bind, replacing whatever a recycled
        // cell showed.
        binding.questionNumber.text = item.questionNum

        // A new listener replaces the old one on each bind, so a tap always reports the item bound
        // last.
        binding.root.setOnClickListener {
            viewModel.setChapterQuestion(item)
        }
    }

    companion object {
        private val LAYOUT_RES =
            R.layout.item_test_analysis2_strengths_weaknesses_question_item
        const val ITEM_SPACING: Int = 8
        val layoutRes: Int
            get() = LAYOUT_RES

        /**
         * The view is inflated without being attached to parent, leaving RecyclerView to add it
         * itself.
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuestionViewHolder {
            val binding: QuestionNumberBinding2 = DataBindingUtil.inflate(
                inflater,
                layoutRes,
                parent,
                false
            )
            return QuestionViewHolder(context, binding)
        }
    }
}
