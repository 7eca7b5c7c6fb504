/*
 * Shows a mixed announcement list of title rows and announcement rows in a RecyclerView. Each
 * item's class picks a layout id that serves as the view type. onCreateViewHolder inflates that
 * layout with data binding into the matching holder, and onBindViewHolder casts the holder back
 * and binds the item. New lists arrive through submitList and are compared by
 * SelvoLiaAnnouncementDiffCallback.
 */
package com.dornerio.tbapp.android.selvoLia.announcement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.announcement.viewholders.SelvoLiaAnnouncementHeaderViewHolder
import com.dornerio.tbapp.android.selvoLia.announcement.viewholders.SelvoLiaAnnouncementViewHolder
import com.dornerio.tbapp.models.selvoLia.announcement.SelvoLiaAnnouncementItem
import com.dornerio.tbapp.models.selvoLia.announcement.SelvoLiaAnnouncementTitleItem

class SelvoLiaAnnouncementAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(SelvoLiaAnnouncementDiffCallback()) {

    /**
     * Returns the layout resource itself as the view type, so onCreateViewHolder can pass it
     * straight to the inflater; any other item class yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        val item = getItem(position)

        return when (item) {
            is SelvoLiaAnnouncementTitleItem -> R.layout.purchased_course_item_announcement_header
            is SelvoLiaAnnouncementItem -> R.layout.purchased_course_item_announcement
            else -> 0

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items of neither class are left unbound.
        when (getItem(position)) {
            is SelvoLiaAnnouncementTitleItem -> (holder as SelvoLiaAnnouncementHeaderViewHolder).bind(getItem(position) as SelvoLiaAnnouncementTitleItem)
            is SelvoLiaAnnouncementItem -> (holder as SelvoLiaAnnouncementViewHolder).bind(getItem(position) as SelvoLiaAnnouncementItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null

        when (viewType) {
            R.layout.purchased_course_item_announcement_header -> {
                viewHolder = SelvoLiaAnnouncementHeaderViewHolder(
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                )
            }
            R.layout.purchased_course_item_announcement -> {
                viewHolder = SelvoLiaAnnouncementViewHolder(
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                )
            }
            else -> {
            }
        }

        // For a view type other than the two layouts no holder is built, and the non-null
        // assertion throws.
        return viewHolder!!

    }

}
