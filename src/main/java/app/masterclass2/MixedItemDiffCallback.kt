/*
 * Tells a list differ how to compare mixed rows. Any two Lessons, LessonsModel.Data, PagingData or
 * GenericModel values always match as the same item but are always reported as changed, so each is
 * rebound on every update. Any other pair matches by exact runtime class and is never reported as
 * changed.
 */
package app.masterclass2

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import androidx.paging.PagingData
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel

/**
 * Every pair of one type counts as the same item; items of different types never do.
 */
class MixedItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Lesson && newItem is Lesson) {
            true
        } else if (oldItem is LessonsModel.Data && newItem is LessonsModel.Data) {
            true
        } else if(oldItem is PagingData<*> && newItem is PagingData<*>) {
            true
        } else if(oldItem is GenericModel<*> && newItem is GenericModel<*>) {
            true
        } else {
            // Exact class comparison, so a subclass instance and its parent's instance are
            // different items.
            oldItem.javaClass == newItem.javaClass
        }
    }

    /**
     * Because areItemsTheSame returned true for these pairs, false here makes DiffUtil issue a
     * change for the position rather than a remove and insert.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Lesson && newItem is Lesson) {
            false
        } else if (oldItem is LessonsModel.Data && newItem is LessonsModel.Data) {
            false
        } else if(oldItem is PagingData<*> && newItem is PagingData<*>) {
            false
        } else if(oldItem is GenericModel<*> && newItem is GenericModel<*>) {
            false
        } else {
            true
        }
    }
}
