/*
 * Binds one announcement row: the announcement title goes into the subtitle view and the date into
 * the title view.
 */
package com.dornerio.tbapp.android.selvoLia.announcement.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TitleSubtitleBinding
import com.dornerio.tbapp.models.selvoLia.announcement.SelvoLiaAnnouncementItem
import utils.DimenUtils

class SelvoLiaAnnouncementViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(selvoLiaAnnouncementItem: SelvoLiaAnnouncementItem) {
        binding.run {
            subtitleText.text = selvoLiaAnnouncementItem.announcementTitle
            // The title is first set directly and then passed again, with the item view's context,
            // to DimenUtils.applyText.
            DimenUtils.applyText(
                subtitleText,
                itemView.context,
                selvoLiaAnnouncementItem.announcementTitle
            )
            titleText.text = selvoLiaAnnouncementItem.announcementDate
        }
    }
}
