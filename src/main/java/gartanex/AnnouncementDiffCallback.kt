/*
 * Lets a ListAdapter diff announcements by id for identity and by full equality for content,
 * treating any non-AnnouncementItem pair as different.
 */
package gartanex

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem

class AnnouncementDiffCallback: DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Either side not being an AnnouncementItem makes the pair different.
        return if ((oldItem !is AnnouncementItem) || (newItem !is AnnouncementItem))
            false
        else
            oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if ((oldItem !is AnnouncementItem) || (newItem !is AnnouncementItem)) return false
        // Contents are compared by full equality, while item identity above uses id alone.
        return oldItem == newItem
    }

}
