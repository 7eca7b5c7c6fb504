/*
 * Shows dashboard announcements in a RecyclerView through ListAdapter, which diffs each submitted
 * list with AnnouncementsDiffCallback. Each Announcement item takes the card layout id as its view
 * type. onCreateViewHolder inflates that layout into an AnnouncementsCardViewHolder that shares
 * the dashboard ViewModel, and onBindViewHolder hands it the item and maxLength.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AnnouncementItemBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement

class AnnouncementsAdapter(
    val context: Context,
    val maxLength: Int,
    val viewModel: SelvoLiaDashboardViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(AnnouncementsDiffCallback()) {

    /**
     * Made public so that AnnouncementsItemDecorator can read the item at a given position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is Announcement -> R.layout.announcements_card_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is Announcement -> (holder as AnnouncementsCardViewHolder).bind(
                item, maxLength
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val viewHolder = when (viewType) {
            R.layout.announcements_card_item -> {
                val binding: AnnouncementItemBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.announcements_card_item, parent, false
                )
                AnnouncementsCardViewHolder(
                    context, binding, maxLength, viewModel
                )
            }
            else -> null
        }
        // Only the card layout's view type has a case, so a non-Announcement item, whose view type
        // is 0, leaves viewHolder null and this throws.
        return viewHolder!!
    }
}
