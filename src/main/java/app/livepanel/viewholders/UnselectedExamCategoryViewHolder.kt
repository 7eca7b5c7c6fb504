/*
 * Binds an unselected exam category row with the category name, a test and quiz count subtitle,
 * and a bottom icon that reports taps to the LivePanelClickListeners passed in. The subtitle uses
 * the same count-to-string selection as the selected category row, so a wording change must be
 * made in both to stay consistent. The companion factory inflates the unselected row layout for
 * the adapter.
 */
package app.livepanel.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dalbenex.LivePanelClickListeners
import app.testseries.binding.TitleBinding
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.resource_module.R

class UnselectedExamCategoryViewHolder(
    private val binding: TitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(category: Category, livePanelClickListeners: LivePanelClickListeners) {
        binding.titleTv.text = category.name
        // Branches are chosen by whether each count is zero, one or above one. For instance,
        // testCount 1 with quizCount 4 gives test1_x_quiz with {quiz} replaced by 4. Both counts
        // at zero give an empty subtitle.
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
        // A new listener replaces the old one on each bind, so the lambda holds the current
        // category's _id. adapterPosition is read at tap time, which gives the row's current
        // position, or RecyclerView.NO_POSITION once the holder has left the adapter.
        binding.bottomIv.setOnClickListener {
            livePanelClickListeners.onCategoriesClicked(
                category._id,
                adapterPosition
            )
        }
    }

    companion object {
        fun from(inflater: LayoutInflater, viewGroup: ViewGroup): UnselectedExamCategoryViewHolder {
            val binding = DataBindingUtil.inflate<TitleBinding>(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.unselected_exam_category_item,
                viewGroup,
                false
            )

            return UnselectedExamCategoryViewHolder(binding)
        }
    }
}
