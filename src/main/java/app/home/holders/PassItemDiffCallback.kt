/*
 * Tells ListAdapter's diffing which old and new rows match, handling only TargetExamCourseContent
 * pairs and StudentTarget pairs.
 */
package app.home.holders

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.students.StudentTarget

class PassItemDiffCallback(): DiffUtil.ItemCallback<Any>() {

    /**
     * Content is compared on one field only: _id for course content and isEnrolled for targets.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if(oldItem is TargetExamCourseContent && newItem is TargetExamCourseContent){
            return oldItem._id == newItem._id
        }else if(oldItem is StudentTarget && newItem is StudentTarget){
            return oldItem.isEnrolled == newItem.isEnrolled
        }
        // Any other pairing, including mixed classes or models such as ViewAllModel, never counts
        // as matching, so those rows are rebound on every submitted list.
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if(oldItem is TargetExamCourseContent && newItem is TargetExamCourseContent){
            return oldItem == newItem
        }else if(oldItem is StudentTarget && newItem is StudentTarget){
            return oldItem == newItem
        }
        return false
    }
}
