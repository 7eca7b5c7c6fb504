/*
 * Binds one Category to a checkable row: its name as title, a subtitle built from its counts, the
 * checked state from isSelected and its icon through ImageUtils. A tap on the checkbox writes the
 * new checked state back into the same Category object, which ExamFilterRepo later reads to
 * collect selected ids. Instances come from create, which CategoryAdapter calls for the category
 * view type.
 */
package exam.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.resource_module.R

import app.testseries.binding.CheckableItemBinding

class CategoryViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: Category) {
        binding.titleTv.text = category.name
        val ctx = itemView.context
        // Picks a string by whether each count is 0, 1 or more than 1, then fills the {test} and
        // {quiz} placeholders. For example, testCount 3 and quizCount 1 match the x_test_1_quiz
        // branch, and {test} becomes "3". Both counts 0, or any negative count, fall through to an
        // empty subtitle.
        val subTitle =
            when {
                (category.testCount > 1 && category.quizCount > 1) ->
                    itemView.context.getString(R.string.x_test_x_quiz)
                        .replace("{test}", category.testCount.toString())
                        .replace("{quiz}", category.quizCount.toString())
                (category.testCount > 1 && category.quizCount == 0) ->
                    itemView.context.getString(R.string.x_tests)
                        .replace("{test}", category.testCount.toString())
                (category.testCount == 0 && category.quizCount > 1) ->
                    itemView.context.getString(R.string.x_quizzes)
                        .replace("{quiz}", category.quizCount.toString())
                (category.testCount == 1 && category.quizCount == 1) ->
                    itemView.context.getString(
                        R.string.test1_1_quiz
                    )
                (category.testCount == 1 && category.quizCount == 0) ->
                    itemView.context.getString(R.string.test1)
                (category.testCount == 0 && category.quizCount == 1) ->
                    itemView.context.getString(R.string.quiz1)
                (category.testCount == 1 && category.quizCount > 1) ->
                    itemView.context.getString(R.string.test1_x_quiz)
                        .replace("{quiz}", category.quizCount.toString())
                (category.testCount > 1 && category.quizCount == 1) ->
                    itemView.context.getString(R.string.x_test_1_quiz)
                        .replace("{test}", category.testCount.toString())
                else -> ""
            }
        binding.subTitleTv.text = subTitle
        binding.checkbox.isChecked = category.isSelected
        // The click listener runs after the checkbox has toggled itself, so onCheckChanged reads
        // the updated state. The row is not rebound.
        binding.checkbox.setOnClickListener {
            onCheckChanged(
                category,
                this
            )
        }
        ImageUtils.loadImageWithOptions(
            ctx,
            binding.iconIv,
            category.icon,
            R.drawable.default_logo_exam
        )
    }

    companion object {

        private fun onCheckChanged(currentItem: Category, holder: CategoryViewHolder) {
            currentItem.isSelected = holder.binding.checkbox.isChecked
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryViewHolder {
            // The layout is fully qualified because the imported R belongs to the resource module,
            // which supplies only the strings and the drawable here.
            val binding = DataBindingUtil.inflate<CheckableItemBinding>(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.exam_category_filter_item, viewGroup, false
            )

            return CategoryViewHolder(binding)
        }
    }
}
