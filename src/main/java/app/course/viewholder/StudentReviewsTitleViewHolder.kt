/*
 * A list row that heads the student-reviews section. It shows a title, a rating and an
 * average-rating text, plus up to three student pictures loaded with Glide. create inflates the
 * row layout. bind first hides all three picture views, then shows as many as the item's image
 * list has entries, but only for lists of one to three. Each picture uses the same avatar
 * placeholder while it loads.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TeacherCardBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.CourseStudentsReviewsTitleItem
import com.dornerio.tbapp.select.R

class StudentReviewsTitleViewHolder (
    private val binding: TeacherCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.item_course_student_reviews_title

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): StudentReviewsTitleViewHolder {
            val binding = DataBindingUtil.inflate<TeacherCardBinding>(
                inflater, getLayoutId(), viewGroup, false
            )
            return StudentReviewsTitleViewHolder(
                binding
            )
        }
        /**
         * Returns the same layout that create inflates.
         */
        fun getLayoutId() = layoutRes
    }

    fun bind(item: CourseStudentsReviewsTitleItem, ) {

        // item.title is a string resource id, resolved through the row's context.
        binding.titleTv.setText(binding.root.context.getString(item.title))
        binding.ratingTv.setText(item.ratingText)
        binding.ratingTextTv.setText(item.averageRatingText)

        // All three pictures start hidden, so when images is null none of them is shown.
        binding.studentsPicIv1.visibility = View.GONE
        // The views are hidden before any branch, so a recycled row never keeps pictures from an
        // earlier item.
        binding.studentsPicIv2.visibility = View.GONE
        binding.studentsPicIv3.visibility = View.GONE
        item.images?.let {
            // The list size decides how many views are filled in order: two URLs fill the first
            // and second views and leave the third hidden.
            when(it.size) {
                1 -> {
                    // Each URL is passed through ensureHttpPrefix before loading, as in the other
                    // branches.
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[0]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv1)
                    binding.studentsPicIv1.visibility = View.VISIBLE
                    binding.studentsPicIv2.visibility = View.GONE
                    binding.studentsPicIv3.visibility = View.GONE

                }
                2 -> {
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[0]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv1)
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[1]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv2)
                    binding.studentsPicIv1.visibility = View.VISIBLE
                    binding.studentsPicIv2.visibility = View.VISIBLE
                    binding.studentsPicIv3.visibility = View.GONE
                }
                3 -> {
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[0]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv1)
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[1]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv2)
                    Glide.with(binding.root.context).load(ImageUtils.ensureHttpPrefix(it[2]))
                        .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar).into(binding.studentsPicIv3)
                    binding.studentsPicIv1.visibility = View.VISIBLE
                    binding.studentsPicIv2.visibility = View.VISIBLE
                    binding.studentsPicIv3.visibility = View.VISIBLE
                }
                else -> {
                    binding.studentsPicIv1.visibility = View.GONE
                    binding.studentsPicIv2.visibility = View.GONE
                    binding.studentsPicIv3.visibility = View.GONE
                }
            }
        }
    }
}
