/*
 * Binds one question cell in the test-attempt grid. The label shows the question number on a
 * circle whose drawable and text color depend on whether the question is current, answered,
 * attempted or unseen. An image is shown only for questions marked for review, and tapping the
 * label sends the question's index to the QuestionClickListener. create inflates the cell layout
 * through data binding, and bind restyles it for each item.
 */
package app.test.attempt

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ImageLabelBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.tests.attempt.TestAttemptGridViewItem
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener

class TestAttemptGridViewHolder(private val binding: ImageLabelBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {

        @LayoutRes
        val layoutId: Int = R.layout.item_test_attempt_grid_view_ques_item

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TestAttemptGridViewHolder {
            val binding = DataBindingUtil.inflate<ImageLabelBaseBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return TestAttemptGridViewHolder(binding)
        }
    }

    /**
     * Each path sets the label's background and text color and the image's visibility, so a
     * recycled holder keeps nothing from its previous item.
     */
    fun bind(item: TestAttemptGridViewItem, questionInterfaceClickListener: QuestionClickListener) {
        var background: Drawable?
        val typedValue = TypedValue()
        // Resolves the theme attribute test_question_multi with references followed; its
        // resourceId is read later as a color for the current and unseen states.
        itemView.context.theme.resolveAttribute(
            com.dornerio.tbapp.resource_module.R.attr.test_question_multi,
            typedValue,
            true
        )
        background = ContextCompat.getDrawable(
            itemView.context, ThemeUtils.resolveStyleResourceId(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable
            )
        )
        if (item.isCurrentQuestion) {
            background = ContextCompat.getDrawable(
                itemView.context, ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.circle_blue_border
                )
            )
            binding.label.setTextColor(ContextCompat.getColor(itemView.context, typedValue.resourceId))
        }

        // For the current question this is the blue-border circle; for other questions the branch
        // below replaces it.
        binding.label.background = background
        binding.label.text = item.questionNo
        // Order for non-current questions: answered wins over attempted, which wins over unseen.
        // An item with both questionAnswered and questionAttempted true gets the filled blue
        // circle and white text.
        if (!item.isCurrentQuestion) {
            var answeredDrawable = binding.label
            if (item.questionAnswered) {
                binding.label.setTextColor(
                    itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white)
                )
                answeredDrawable.background =
                    ContextCompat.getDrawable(
                        itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_blue_test
                    )
            } else if (item.questionAttempted) {
                binding.label.setTextColor(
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
                binding.label.setTextColor(ContextCompat.getColor(itemView.context, typedValue.resourceId))
                answeredDrawable.background =
                    ContextCompat.getDrawable(
                        itemView.context, ThemeUtils.resolveStyleResourceId(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.attr.circle_unseen_drawable
                        )
                    )
            }
        }


        if (item.isMarkedForReview) {
            binding.image.setVisibility(View.VISIBLE)
        } else {
            binding.image.setVisibility(View.GONE)
        }

        // Replaced on each bind, so a click reports the questionIndex of the item now shown, not
        // an adapter position.
        binding.label.setDebouncedClickListener {
            questionInterfaceClickListener.onSectionSelected(item.questionIndex)
        }
    }
}
