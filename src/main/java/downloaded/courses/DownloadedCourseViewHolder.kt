/*
 * Binds one DownloadedCourses entry by handing the click listener and course id to the layout
 * binding and writing the name and video count.
 */
package downloaded.courses

import androidx.recyclerview.widget.RecyclerView

import app.databinding3.ViewModelLabelBaseBinding

import com.dornerio.tbapp.models.courses.DownloadedCourses

class DownloadedCourseViewHolder(
    private val binding: ViewModelLabelBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(course: DownloadedCourses, clickListener: CourseClickListener) {
        binding.viewModel = clickListener
        binding.label = course.courseId
        binding.titleText.text = course.courseName

        // Counts above one read like "3 Videos"; a count of one, zero or less uses the singular,
        // such as "0 Video".
        if (course.count > 1) {
            binding.valueText.text = course.count.toString() + " Videos"
        } else {
            binding.valueText.text = course.count.toString() + " Video"
        }
    }
}
