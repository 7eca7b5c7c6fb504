/*
 * Tells DiffUtil how to match and compare the adapter's untyped items. areItemsTheSame pairs items
 * of the same class by a key specific to that class. areContentsTheSame then decides whether a
 * matched pair needs rebinding.
 */
package app.recommendation.ui

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

/**
 * The context is held only to resolve section title text, which serves as the identity key for
 * titles.
 */
class RecommendationDiffCallback(private val context: Context) :
    DiffUtil.ItemCallback<Any>() {
    /**
     * Items of different classes never match, and neither does any class not listed here, such as
     * TestSeriesSectionTest. A section test is therefore removed and reinserted on every list
     * update.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2) {
            // Titles are matched by their resolved text, so two titles that resolve to the same
            // string count as one item.
            val oldIdentifier = oldItem.getTitle(context)
            val newIdentifier = newItem.getTitle(context)
            return oldIdentifier == newIdentifier
        } else if (oldItem is Course && newItem is Course) {
            return oldItem._id == newItem._id
        } else if (oldItem is TestSeries && newItem is TestSeries) {
            return oldItem.details.id == newItem.details.id
        } else if (oldItem is DailyQuizQuizItem && newItem is DailyQuizQuizItem) {
            return oldItem.quiz.id == newItem.quiz.id
        } else if (oldItem is Entity && newItem is Entity) {
            return oldItem.id == newItem.id
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is SectionTitleViewType2 && newItem is SectionTitleViewType2) {
            return oldItem == newItem
        } else if (oldItem is Course && newItem is Course) {
            // Courses are compared by titles only, so a change to any other Course field does not
            // trigger a rebind.
            return oldItem.titles == newItem.titles
        } else if (oldItem is TestSeries && newItem is TestSeries) {
            return oldItem == newItem
        } else if (oldItem is DailyQuizQuizItem && newItem is DailyQuizQuizItem) {
            return oldItem == newItem
        } else if (oldItem is Entity && newItem is Entity) {
            return oldItem == newItem
        }
        return false
    }
}
