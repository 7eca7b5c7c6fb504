/*
 * Binds a section header row by copying the item's sectionTitle into the label of the TitleBinding
 * layout.
 */
package com.dornerio.tbapp.android.selvoLia.announcement.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TitleBinding
import com.dornerio.tbapp.models.selvoLia.announcement.SelvoLiaAnnouncementTitleItem

class SelvoLiaAnnouncementHeaderViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(selvoLiaAnnouncementTitleItem: SelvoLiaAnnouncementTitleItem) {
        binding.label.text = selvoLiaAnnouncementTitleItem.sectionTitle
    }
}
