/*
 * Tells DiffUtil how to match and compare the mixed entries of a course list: title rows, a
 * header, a notice, and enrolled and unenrolled classes. areItemsTheSame picks identity per type:
 * title text, course or class _id, the notice's expired flag, or any header matching any other.
 * areContentsTheSame runs only for pairs already judged the same and compares the fields each row
 * displays. Pairs of different types, or of types not listed, never match, so those rows are
 * removed and inserted rather than updated.
 */
package app.course.list

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.category.UnEnrolledClassData
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.viewType.ValneTroHeaderItem
import com.dornerio.tbapp.models.viewType.TitleItem

class CourseDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        when {
            old is TitleItem && new is TitleItem -> {
                return old.title == new.title
            }
            // Any two header items count as the same row, so a change to the title or subtitle
            // appears as an in-place update.
            old is ValneTroHeaderItem && new is ValneTroHeaderItem -> {
                return true
            }
            // A notice whose expired flag flips is treated as a different row. A change only in
            // daysLeftToExpire is a content update.
            old is TestPassNoticeItem && new is TestPassNoticeItem -> {
                return old.expired == new.expired
            }
            old is UnEnrolledClassData && new is UnEnrolledClassData -> {
                return old.course._id == new.course._id
            }
            old is EnrolledClassData && new is EnrolledClassData -> {
                return old.classes._id == new.classes._id
            }
            else -> {
                return false
            }
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is TitleItem && new is TitleItem -> {
                old.title == new.title
            }
            old is ValneTroHeaderItem && new is ValneTroHeaderItem -> {
                old.title == new.title && old.subtitle == new.subtitle
            }
            old is TestPassNoticeItem && new is TestPassNoticeItem -> {
                old.daysLeftToExpire == new.daysLeftToExpire
            }
            old is UnEnrolledClassData && new is UnEnrolledClassData -> {
                // An unenrolled row is redrawn when its lastEnrollmentDate changes.
                old.course._id == new.course._id && old.course.classProperties.classType.lastEnrollmentDate == new.course.classProperties.classType.lastEnrollmentDate
            }
            old is EnrolledClassData && new is EnrolledClassData -> {
                old.classes._id == new.classes._id && old.progress.count == new.progress.count && old.classes.classProperties.classType.classFrom == new.classes.classProperties.classType.classFrom
            }
            else -> {
                false
            }
        }
    }
}
