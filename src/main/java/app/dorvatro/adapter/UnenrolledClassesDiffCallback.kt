package app.dorvatro.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.UnenrolledClasses

class UnenrolledClassesDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity is decided by full equality, so an item whose fields change counts as a new item
     * and is not animated as an update.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // Compare the contents of the old and new items to determine if they are the same item
        return oldItem as UnenrolledClasses == newItem as UnenrolledClasses
    }

    /**
     * Both items are cast, so the list must hold only UnenrolledClasses.
     */
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // Compare the contents of the old and new items to determine if the content has changed
        return oldItem as UnenrolledClasses == newItem as UnenrolledClasses
    }
}
