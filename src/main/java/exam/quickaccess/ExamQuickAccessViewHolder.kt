/*
 * Renders one exam quick-access tile and sends a tap on it to the matching exam screen. bind fills
 * the title from a string resource and the icon from a drawable resource, then attaches a click
 * listener. onItemClicked uses that same drawable id to choose the destination, so a tile's icon
 * and its action always stay coupled. The exam id, title and details are read from the item's
 * nested response at bind time and captured by the listener. create inflates the tile layout
 * through data binding and raises it with elevation.
 */
package exam.quickaccess

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.BaseQuickAccessBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.blogCategoryArticles.BlogCategoryArticlesActivity
import com.dornerio.tbapp.android.ui.activities.exam.fragments.quizzes.BelsaNixActivity
import com.dornerio.tbapp.android.ui.activities.examvideos.ExamVideosListActivity
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.exam.ExamQuickAccessItemItemViewType
import com.dornerio.tbapp.models.exam.examDetailResponse.Details
import com.dornerio.tbapp.resource_module.R

class ExamQuickAccessViewHolder(
    private val context: Context,
    private val binding: BaseQuickAccessBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExamQuickAccessItemItemViewType) {
        bindTitle(item)
        bindIcon(item)
        bindClickListener(item)
    }

    private fun bindClickListener(item: ExamQuickAccessItemItemViewType) {

        // Read on every bind; setOnClickListener replaces the previous listener, so a recycled
        // holder never keeps the old item's values.
        val details = item.examResponses.examDetailsResponse.examData.details

        val examId = details.id
        val examTitle = details.title

        binding.root.apply {
            setOnClickListener {
                onItemClicked(
                    item,
                    examId,
                    this@ExamQuickAccessViewHolder,
                    examTitle,
                    details,
                    it
                )
            }
        }
    }

    private fun bindIcon(item: ExamQuickAccessItemItemViewType) {
        ImageUtils.setDrawableResource(context, binding.quickAccessIconIv, item.iconResId)
    }

    private fun bindTitle(item: ExamQuickAccessItemItemViewType) {
        binding.iconNameTv.text = context.getString(item.stringResId)
    }

    companion object {

        /**
         * Passing false for attachToParent leaves attaching to RecyclerView, while parent still
         * supplies the layout params.
         */
        fun create(context: Context, layoutInflater: LayoutInflater, parent: ViewGroup): ExamQuickAccessViewHolder {
            val binding = DataBindingUtil.inflate<BaseQuickAccessBinding>(
                layoutInflater,
                com.dornerio.tbapp.R.layout.exam_quick_bar_access_item,
                parent,
                false
            )

            // Elevation is given in pixels, so 4f is not scaled by screen density.
            ViewCompat.setElevation(binding.root, 4f)

            return ExamQuickAccessViewHolder(
                context,
                binding
            )
        }

        /**
         * This function sits in the companion, so it reaches the holder's private context through
         * the viewHolder argument.
         */
        private fun onItemClicked(
            item: ExamQuickAccessItemItemViewType,
            examId: String,
            viewHolder: ExamQuickAccessViewHolder,
            examTitle: String,
            exam: Details,
            v: View
        ) {

            // An icon id that matches none of these four branches makes the tap do nothing.
            when (item.iconResId) {
                R.drawable.ic_videos -> {
                    ExamVideosListActivity.navigator.launch(
                        viewHolder.context,
                        ExamVideosListActivity.navigator.createParams(examId)
                    )
                }
                R.drawable.ic_quizzes_svg -> {
                    BelsaNixActivity.start(
                        viewHolder.itemView.context,
                        examId,
                        examTitle,
                        false
                    )
                }
                R.drawable.ic_practice -> {
                    with(exam) {
                        // Only the practice branch saves the selection to AppPrefs, and it is
                        // keyed by details.courseId rather than the exam id.
                        AppPrefs.saveSelectedExam(courseId)
                        PracticeActivity.launcher.launchWithCourseId(
                            viewHolder.context,
                            courseId,
                            examTitle
                        )
                    }
                }
                R.drawable.ic_updates -> {
                    BlogCategoryArticlesActivity.start(
                        viewHolder.context,
                        examId
                    )
                }
            }
        }
    }
}
