package allcourses.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.passes.TBPass

/**
 * Decides whether rows of the all-courses list are the same item (courses, enrolled classes and
 * passes by id, anything else by equality) and whether they need rebinding (equality).
 */
class AllCoursesDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(old: Any, new: Any): Boolean = when {
        old is Course && new is Course -> old._id == new._id
        old is EnrolledClassData && new is EnrolledClassData -> old.classes._id == new.classes._id
        old is TBPass && new is TBPass -> old._id == new._id
        else -> old == new
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(old: Any, new: Any): Boolean = old == new
}
