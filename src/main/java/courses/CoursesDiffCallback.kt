/*
 * Tells ListAdapter how to match and compare the adapter's three item kinds between the old and
 * new lists. Two items of different kinds never count as the same item or as having the same
 * contents.
 */
package courses

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.enroll.EnrolledCourseData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.viewType.TitleItem

class CoursesDiffCallback(private val context: Context) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is EnrolledCourseData && newItem is EnrolledCourseData -> oldItem == newItem

            oldItem is Course && newItem is Course -> oldItem == newItem

            oldItem is TitleItem && newItem is TitleItem -> oldItem.title == newItem.title

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // An enrolled course row is identified by the id of its nested classes object, while
            // its contents are compared with equals.
            oldItem is EnrolledCourseData && newItem is EnrolledCourseData -> oldItem.EnrolledData.classes._id == (newItem.EnrolledData.classes._id)

            oldItem is Course && newItem is Course -> oldItem._id == newItem._id

            // Titles have no id, so the title text serves as both identity and contents.
            oldItem is TitleItem && newItem is TitleItem -> oldItem.title == newItem.title

            else -> false
        }
    }
}
