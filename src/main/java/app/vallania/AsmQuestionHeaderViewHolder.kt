/*
 * Binds one question header row in a test list to an ASMTestQuestionHeader: the subtitle "Question
 * N", a star showing whether the question is marked for review, and click handlers. Taps on the
 * star or the title flip isMarked on the item object itself, show a toast when it becomes marked,
 * swap the icon, and then report the new state through the listener's onQuestionChanged. Taps on
 * the arrow or footer pass the question id to the listener's onError. Because the listener is
 * nullable, a null listener still lets the marking toggle locally but reports nothing. Instances
 * are made through the companion's create, which inflates the layout given by getLayoutId.
 */
package app.vallania

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.QuestionCallback
import app.test.databinding.TestCardBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.asm.ASMTestQuestionHeader
import com.dornerio.tbapp.test.R

class AsmQuestionHeaderViewHolder(val binding: TestCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.asm_test_question_header

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): AsmQuestionHeaderViewHolder {
            val binding = DataBindingUtil.inflate<TestCardBaseBinding>(inflater, getLayoutId(), viewGroup, false)
            return AsmQuestionHeaderViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_RES
    }

    fun bind(item: ASMTestQuestionHeader, listener: QuestionCallback?) {
        // The string resource plus the item's number, so a resource reading "Question" and
        // questionNumber 7 give "Question 7".
        binding.subtitle.text = itemView.context.getString(
            com.dornerio.tbapp.resource_module.R.string.question
        ) + " " + item.questionNumber

        // Marked shows the filled star drawable. Unmarked resolves the ic_star theme attribute, so
        // that icon follows the current theme.
        if (item.isMarked) {
            binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.test_analysis_rating_bar_star_full)
        } else {
            binding.icon.setImageResource(
                ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.ic_star
                )
            )
        }
        // The arrow and footer do the same thing: they pass only the question id to the listener.
        binding.arrow.setOnDebouncedClickListener {
            listener?.onError(item.questionId)
        }

        binding.footer.setOnDebouncedClickListener {
            listener?.onError(item.questionId)
        }

        binding.icon.setOnDebouncedClickListener {
            // The flip changes the bound model object, so a later bind of the same item shows the
            // new mark.
            item.isMarked = !item.isMarked
            if (item.isMarked) {
                ToastUtils.showLongToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.mark_for_review)
                )
                binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.test_analysis_rating_bar_star_full)
            } else {
                binding.icon.setImageResource(
                    ThemeUtils.resolveStyleResourceId(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.attr.ic_star
                    )
                )
            }
            // This runs after the flip, so the listener receives the new isMarked value along with
            // the question's current answer and section.
            listener?.onQuestionChanged(
                item.formattedCurrentQuestion,
                item.questionId,
                item.isMarked,
                item.attemptedOption,
                item.sectionNumber
            )
        }

        // Same as the icon handler. The text label updates the mark icon, because it has no icon
        // of its own.
        binding.title.setOnDebouncedClickListener {
            item.isMarked = !item.isMarked
            if (item.isMarked) {
                ToastUtils.showLongToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.mark_for_review)
                )
                binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.test_analysis_rating_bar_star_full)
            } else {
                binding.icon.setImageResource(
                    ThemeUtils.resolveStyleResourceId(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.attr.ic_star
                    )
                )
            }
            listener?.onQuestionChanged(
                item.formattedCurrentQuestion,
                item.questionId,
                item.isMarked,
                item.attemptedOption,
                item.sectionNumber
            )
        }
    }
}
