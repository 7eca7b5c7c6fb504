/*
 * Binds one row of the test-attempt question list. The row shows the question description, the
 * question number inside a circle styled by its status, an optional tag, and a marked-for-review
 * icon. The status rules match the grid cell: current first, then answered, attempted or unseen. A
 * tap anywhere on the row sends the question's index to the QuestionClickListener.
 */
package app.test.attempt

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.QuestionItemBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.tests.attempt.TestAttemptListViewItem
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener

class TestAttemptListViewHolder(private val binding: QuestionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        @LayoutRes
        val layoutId: Int = R.layout.item_test_attempt_list_view_question_description

        /**
         * Inflated unattached, as RecyclerView requires for item views.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TestAttemptListViewHolder {
            val binding = DataBindingUtil.inflate<QuestionItemBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return TestAttemptListViewHolder(binding)
        }
    }

    /**
     * There is no default background here. The current branch and the three status branches
     * together set the number's background and text color on every bind.
     */
    fun bind(item: TestAttemptListViewItem, questionInterfaceClickListener: QuestionClickListener) {
        val typedValue = TypedValue()
        itemView.context.theme.resolveAttribute(
            com.dornerio.tbapp.resource_module.R.attr.test_question_multi,
            typedValue,
            true
        )
        // The description passes through AppUtils.stripTrailingBreaks and then
        // UiUtils.fromHtmlCompat, so the stripped text is what gets converted for display.
        binding.questionDescriptionTv.text = UiUtils.fromHtmlCompat(
            AppUtils.stripTrailingBreaks(
                item.questionDesc
            )
        )
        // Spaces pad the number on both sides; a questionNumber of 7 shows as " 7 " inside its
        // circle.
        binding.questionNumberTv.text = " " + item.questionNumber + " "
        if (item.isCurrentQuestion) {
            binding.questionNumberTv.background = ContextCompat.getDrawable(
                itemView.context, ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.circle_blue_border
                )
            )
            binding.questionNumberTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    typedValue.resourceId
                )
            )
        }

        // Answered takes precedence over attempted, which takes precedence over unseen. Unseen
        // uses the theme color resolved at the top of bind.
        if (!item.isCurrentQuestion) {
            var answeredDrawable = binding.questionNumberTv
            if (item.questionAnswered) {
                binding.questionNumberTv.setTextColor(
                    itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white)
                )
                answeredDrawable.background =
                    ContextCompat.getDrawable(
                        itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_blue_test
                    )
            } else if (item.questionAttempted) {
                binding.questionNumberTv.setTextColor(
                    itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white)
                )
                answeredDrawable.background =
                    ContextCompat.getDrawable(
                        itemView.context, ThemeUtils.resolveStyleResourceId(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable
                        )
                    )
            } else {
                binding.questionNumberTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        typedValue.resourceId
                    )
                )
                answeredDrawable.background =
                    ContextCompat.getDrawable(
                        itemView.context, ThemeUtils.resolveStyleResourceId(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.attr.circle_unseen_drawable
                        )
                    )
            }
        }

        // isBlank also hides tags made only of whitespace: "  " gives GONE. The old text stays on
        // the view but is not shown.
        if (!item.questionTag.isBlank()) {
            binding.questionTagTv.text = item.questionTag
            binding.questionTagTv.visibility = View.VISIBLE
        } else {
            binding.questionTagTv.visibility = View.GONE
        }

        if (item.isMarked) {
            binding.markedForReviewIv.visibility = View.VISIBLE

        } else {
            binding.markedForReviewIv.visibility = View.GONE

        }

        // The whole row is clickable and reports item.questionIndex. The listener is replaced on
        // each bind, so a recycled row reports the item it now shows.
        binding.rootLayout.setDebouncedClickListener {
            questionInterfaceClickListener.onSectionSelected(item.questionIndex)
        }
    }
}
