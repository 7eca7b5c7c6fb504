package com.dornerio.tbapp.android.selvoLia.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement

/**
 * Items match on _id, createdOn and docId; contents compare the whole announcement, so a changed
 * message is redrawn. Non-Announcement items never match.
 */
class AnnouncementsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Announcement && newItem is Announcement -> {
                oldItem._id == newItem._id && oldItem.createdOn == newItem.createdOn && oldItem.docId == newItem.docId
            }
            else -> {
                return false
            }
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is Announcement && new is Announcement -> {
                old == new
            }
            else -> {
                return false
            }
        }
    }
}
