/*
 * Treats downloaded course items as the same item when courseId matches and as unchanged while
 * courseId and count both match; a pair that is not two DownloadedCourses never matches.
 */
package downloaded.courses

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.courses.DownloadedCourses

class DownloadedCoursesDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is DownloadedCourses &&
                newItem is DownloadedCourses &&
                oldItem.courseId == newItem.courseId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

        if (oldItem is DownloadedCourses && newItem is DownloadedCourses) {
            // courseName is not compared, so a change to the name alone with the same id and count
            // does not trigger a rebind.
            return (oldItem.courseId == newItem.courseId &&
                    oldItem.count == newItem.count
                    )
        }

        return false
    }

}
