/*
 * Tells the list adapter's DiffUtil how to match old and new masterclass list items and when a
 * matched row needs rebinding. Identity is decided by item class alone. Content is judged on a few
 * chosen fields per class. DiffUtil asks about content only for pairs it has already judged to be
 * the same item.
 */
package app.masterclass.lessons

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.courseVideo.AddDescriptionItem
import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTitleHolderModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel

class MasterclassItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Two items of the same listed class always count as the same item, whatever their fields. So
     * with several MasterclassUILessonItem rows, any old lesson row can be matched to any new one,
     * and differences show up as rebinds rather than moves. Objects of unlisted classes never
     * match and are treated as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is Instructor -> newItem is Instructor
            is AddDescriptionItem -> newItem is AddDescriptionItem
            is AddRatingItem -> newItem is AddRatingItem
            is DownloadNotesItem -> newItem is DownloadNotesItem
            is MasterclassVideoTopBarItem -> newItem is MasterclassVideoTopBarItem
            is MasterclassVideoActionsModel -> newItem is MasterclassVideoActionsModel
            is MasterclassVideoLessonSeriesDetailModel -> newItem is MasterclassVideoLessonSeriesDetailModel
            is MasterclassVideoTitleHolderModel -> newItem is MasterclassVideoTitleHolderModel
            is MasterclassUILessonItem -> newItem is MasterclassUILessonItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Instructor && newItem is Instructor -> oldItem.id == newItem.id
            // The comparison ignores case, so a description changed only from "Intro" to "INTRO"
            // does not rebind the row.
            oldItem is AddDescriptionItem && newItem is AddDescriptionItem -> oldItem.description.equals(
                newItem.description, true
            )
            oldItem is AddRatingItem && newItem is AddRatingItem -> oldItem.rating == newItem.rating
            // Only the number of resources is compared, so swapping one resource for another in a
            // list of the same length leaves the row as it was.
            oldItem is DownloadNotesItem && newItem is DownloadNotesItem -> oldItem.resourceList.size == newItem.resourceList.size
            oldItem is MasterclassVideoTopBarItem && newItem is MasterclassVideoTopBarItem -> oldItem.lessonTitle.equals(
                newItem.lessonTitle, true
            ) && oldItem.hasModules == newItem.hasModules
            oldItem is MasterclassVideoActionsModel && newItem is MasterclassVideoActionsModel -> oldItem.isSaved == newItem.isSaved
            oldItem is MasterclassVideoLessonSeriesDetailModel && newItem is MasterclassVideoLessonSeriesDetailModel
            -> oldItem.isNotJoined == newItem.isNotJoined

            oldItem is MasterclassVideoTitleHolderModel && newItem is MasterclassVideoTitleHolderModel
            -> oldItem.previousLessonsTitleText.equals(newItem.previousLessonsTitleText, true)

            // A lesson row is rebound when either its lesson id or its video id differs; no other
            // fields are compared.
            oldItem is MasterclassUILessonItem && newItem is MasterclassUILessonItem -> oldItem.lessonId ==
                    newItem.lessonId && oldItem.videoID == newItem.videoID

            else -> false
        }
    }
}
