/*
 * Tells the list adapter which target rows changed between submitted lists. Only two
 * TargetResponseData items can ever match; any other pair of items is treated as different.
 */
package app.enroll.targets

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetResponseData

class TargetDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TargetResponseData && newItem is TargetResponseData) {
            // This relies on TargetResponseData's own equals.
            oldItem == newItem
        } else false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is TargetResponseData && newItem is TargetResponseData) {
            oldItem.id == newItem.id
        } else false
    }
}
