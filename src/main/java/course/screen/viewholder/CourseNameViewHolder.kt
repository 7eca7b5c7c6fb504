/*
 * Inflates the course name row and binds a CourseName into it, writing the purchase-success text
 * and the title into two text views.
 */
package course.screen.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.ClassApi

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.coursescreenanimation.CourseName

class CourseNameViewHolder(private val binding: ClassApi) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseNameViewHolder {
            val binding: ClassApi =
                DataBindingUtil.inflate(inflater, R.layout.course_name_item, viewGroup, false)
            return CourseNameViewHolder(binding)
        }
    }

    fun bind(courseName: CourseName) {
        // Both fields are set on every bind, so a recycled row does not keep the previous item's
        // text.
        binding.courseBuyTv.text = courseName.purchaseSuccess
        binding.courseNameTv.text = courseName.title
    }
}
