/*
 * Tells ListAdapter how to diff the four saved-item classes. Two items are the same only when both
 * have the same class and are equal by ==; items of mixed or other classes never match. Contents
 * are then compared by a few fields chosen for each class.
 */
package norrario

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.norraRio.NorraRioSubjectList
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionDate
import com.dornerio.tbapp.models.norraRio.Subject

class NorraRioDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is NorraRioSubjectList && newItem is NorraRioSubjectList) {
            oldItem == newItem
        } else if (oldItem is Subject && newItem is Subject) {
            oldItem == newItem
        } else if (oldItem is SavedSubjectQuestionData && newItem is SavedSubjectQuestionData) {
            oldItem == newItem
        } else if (oldItem is SavedSubjectQuestionDate && newItem is SavedSubjectQuestionDate) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is NorraRioSubjectList && newItem is NorraRioSubjectList) {
            // Equal-size lists compare subject counts pair by pair and return false at the first
            // mismatch, so counts [3,5] against [3,6] give false. Lists of different sizes skip
            // this loop and fail the size check below, so [3] against [3,0] gives false.
            if (oldItem.subjectList.size == newItem.subjectList.size) {
                oldItem.subjectList.forEachIndexed { index, subject ->
                    if (subject.count != newItem.subjectList[index].count) {
                        return false
                    }
                }
            }
            oldItem.subjectList.size == newItem.subjectList.size
        } else if (oldItem is Subject && newItem is Subject) {
            // Subjects need both id and count to match; other fields are ignored.
            oldItem.id == newItem.id && oldItem.count == newItem.count
        } else if (oldItem is SavedSubjectQuestionData && newItem is SavedSubjectQuestionData) {
            // Questions compare only by qid, and dates compare only by date.
            oldItem.qid == newItem.qid
        } else if (oldItem is SavedSubjectQuestionDate && newItem is SavedSubjectQuestionDate) {
            oldItem.date == newItem.date
        } else {
            false
        }
    }
}
