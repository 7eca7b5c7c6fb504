package app.courses

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.CourseListItemBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.coursesCategory.Course

/**
 * A course card row: shows the course's title, price (or Free) and logo on the card; a tap goes to the
 * [CourseCardListener] that the binding holds.
 */
abstract class CourseCardActions(
    private val context: Context,
    binding: CourseListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun getBinding(): CourseListItemBinding

    open fun bind(course: Course) {
        val binding = getBinding()
        binding.titleTv.text = course.titles
        binding.tagTv.text = if (course.isFree || course.cost == 0) context.getString(R.string.free_title) else "\u20b9${course.cost}"
        binding.demoTagTv.visibility = if (course.isDemoModuleAvail) View.VISIBLE else View.GONE
        Glide.with(context).load(course.courseLogo).into(binding.itemImageView)
    }

    interface CourseCardListener {
        fun onCourseClick(course: Course)
    }
}
