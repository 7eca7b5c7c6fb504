package com.dornerio.tbapp.android.selvoLia.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement

/**
 * Both methods use the same three fields, so a changed message with the same _id, createdOn and
 * docId is not redrawn. Non-Announcement items never match.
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
                old._id == new._id && old.createdOn == new.createdOn && old.docId == new.docId
            }
            else -> {
                return false
            }
        }
    }
}
