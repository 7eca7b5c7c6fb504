/*
 * Binds a selected exam category row: the category name as title, a subtitle summarising how many
 * tests and quizzes it holds, and a visible bottom icon. The subtitle is built by picking one of
 * several string resources from the two counts, then substituting the {test} and {quiz}
 * placeholders by plain text replacement. The companion factory inflates the row layout without
 * attaching it and leaves attachment to the RecyclerView.
 */
package app.livepanel.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dalbenex.LivePanelClickListeners
import app.testseries.binding.SubTitleBaseBinding
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.resource_module.R

class SelectedExamCategoryViewHolder(
    private val binding: SubTitleBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        category: Category,
        livePanelClickListeners: LivePanelClickListeners
    ) {
        binding.titleTv.text = category.name
        // Each branch covers one pairing of zero, one or more than one for the two counts, which
        // keeps singular and plural wording distinct. For example, testCount 3 and quizCount 1
        // selects x_test_1_quiz and replaces {test} with 3. Both counts at zero, or any negative
        // count, fall through to the empty string.
        binding.subTitleTv.text = when {
            (category.testCount > 1 && category.quizCount > 1) -> {
                itemView.context.getString(R.string.test_quiz_count)
                    .replace("{test}", category.testCount.toString())
                    .replace("{quiz}", category.quizCount.toString())
            }
            (category.testCount > 1 && category.quizCount == 0) -> {
                itemView.context.getString(R.string.x_tests)
                    .replace("{test}", category.testCount.toString())
            }
            (category.testCount == 0 && category.quizCount > 1) -> {
                itemView.context.getString(R.string.x_quizzes)
                    .replace("{quiz}", category.quizCount.toString())
            }
            (category.testCount == 1 && category.quizCount == 1) -> {
                itemView.context.getString(R.string.test1_1_quiz)
            }
            (category.testCount == 1 && category.quizCount == 0) -> {
                itemView.context.getString(R.string.test1)
            }
            (category.testCount == 0 && category.quizCount == 1) -> {
                itemView.context.getString(R.string.quiz1)
            }
            (category.testCount == 1 && category.quizCount > 1) -> {
                itemView.context.getString(R.string.test1_x_quiz)
                    .replace("{quiz}", category.quizCount.toString())
            }
            (category.testCount > 1 && category.quizCount == 1) -> {
                itemView.context.getString(R.string.x_test_1_quiz)
                    .replace("{test}", category.testCount.toString())
            }
            else -> {
                ""
            }
        }
        // This is set on every bind, so the icon shows whatever state the recycled view was left
        // in.
        binding.bottomIv.visibility = View.VISIBLE
    }

    companion object {
        fun from(inflater: LayoutInflater, viewGroup: ViewGroup): SelectedExamCategoryViewHolder {
            val binding = DataBindingUtil.inflate<SubTitleBaseBinding>(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.selected_exam_category_item,
                viewGroup,
                false
            )
            return SelectedExamCategoryViewHolder(binding)
        }
    }
}
