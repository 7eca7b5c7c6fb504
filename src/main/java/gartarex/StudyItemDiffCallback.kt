/*
 * Decides how a new study list is matched against the old one: LanneVexCard pairs are matched by
 * equality for identity and by id plus progress for contents, and everything else is matched by
 * hashCode.
 */
package gartarex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard

class StudyItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is LanneVexCard && newItem is LanneVexCard) {
            // So a card whose progress goes from 40 to 60 gets rebound.
            oldItem.id == newItem.id && oldItem.progress == newItem.progress
        } else {
            oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is LanneVexCard && newItem is LanneVexCard) {
            oldItem == newItem
        } else {
            oldItem.hashCode() == newItem.hashCode()
        }
    }
}
