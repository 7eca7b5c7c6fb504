/*
 * Shows a five-star row whose stars act as a one-tap rating picker. bind resets the tints and sets
 * a listener on each star. A tap tints the stars up to the tapped one and hands the rating to
 * showFeedbackSheet, which builds the feedback extras from the bound item and shows the sheet
 * through the fragment manager given at creation. The chosen rating lives only in the star tints,
 * so the next bind shows all stars untinted.
 */
package app.lessons2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.LessonRatingBinding
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.course.lesson.LessonRatingItem

/**
 * "Rate this lesson" row of a course dashboard: tapping the n-th star colours stars 1..n and opens
 * the feedback sheet with that rating for the lesson.
 */
class LessonRatingViewHolder(
    private val binding: LessonRatingBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int = com.dornerio.tbapp.base_course.R.layout.lesson_rating_item

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): LessonRatingViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding: LessonRatingBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return LessonRatingViewHolder(binding, fragmentManager)
        }
    }

    fun bind(item: LessonRatingItem) {
        val stars: List<ImageView> = listOf(
            binding.oneRatingIv, binding.twoRatingIv, binding.threeRatingIv,
            binding.fourRatingIv, binding.fiveRatingIv
        )
        val yellowColor = ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.yellow)
        // Clears tints left from an earlier item before the new listeners are set.
        stars.forEach { it.clearColorFilter() }
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Example: tapping fourRatingIv (index 3) gives rating 4, so indexes 0 to 3 turn
                // yellow and index 4 is cleared; a later tap on a lower star clears the stars
                // above it.
                val rating = index + 1
                stars.forEachIndexed { i, s -> if (i < rating) s.setColorFilter(yellowColor) else s.clearColorFilter() }
                showFeedbackSheet(item, rating)
            }
        }
    }

    private fun showFeedbackSheet(item: LessonRatingItem, rating: Int) {
        val extras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            this.commonFeedbackExtras = CommonFeedbackExtras().apply {
                // A null lesson id or name is sent as an empty string; courseId is passed through
                // as is.
                setDocId(item.lessonId ?: "")
                setCollection("entities")
                setType("Lesson")
                setInnerType("Lesson")
                setScreen("Course Dashboard")
                setFromLesson(true)
                setEntityName(item.lessonName ?: "")
                setPid(item.courseId)
            }
        }
        CommonFeedbackBottomSheetDialogFragment.create(extras)
            .show(fragmentManager, "feedback_sheet")
    }
}
