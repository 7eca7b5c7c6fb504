/*
 * Fills one dashboard announcement card with the message at a fixed line count taken from
 * maxLength, the author's name, a label chosen by role, an avatar and the elapsed time. Tapping
 * the date view asks the shared dashboard ViewModel to remove the announcement and adds its _id to
 * the checked list in AppPrefs.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AnnouncementItemBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.announcements.Announcement
import com.dornerio.tbapp.resource_module.R
import utils.DimenUtils

class AnnouncementsCardViewHolder(

    val context: Context,
    val binding: AnnouncementItemBinding,
    val maxLength: Int,
    val viewModel: SelvoLiaDashboardViewModel

) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A profile picture equal to this URL, ignoring case, is not loaded, and the view shows
     * the default logo drawable instead.
     */
    val TESTBOOK_LOGO_URL = "https://brand.example/assets/img/brand/logo-small.png"
    fun bind(item: Announcement, maxLength: Int) {
        binding.run {
            // One line per 40 characters of the allowed length, at least one
            var lines = maxLength / 40
            // For example, a maxLength of 100 gives 2 lines, while 30 gives 0 and is raised to 1.
            // With minLines equal to maxLines, the message takes exactly that many lines.
            if(lines == 0) lines = 1
            titleText.minLines = lines
            titleText.maxLines = lines
            DimenUtils.applyText(titleText, this@AnnouncementsCardViewHolder.context, item.msg)
            valueText.text = item.announcedBy.name
            // The role match ignores case, so "coach" also gives "Your Coach". Any other role
            // gives "Announcement".
            subtitleText.text = if (item.announcedBy.role.equals("Coach", true))
                "Your Coach"
            else
                "Announcement"

            // The default drawable is set before any load. A null dp or the logo URL then leaves
            // the default in place instead of an image from a previous card.
            avatarImage.setImageResource(R.drawable.ic_tb_logo_rounded_grey_border)
            item.announcedBy.dp?.apply {
                if (!this.equals(TESTBOOK_LOGO_URL, true)) {
                    UiUtils.loadImageWithScheme(
                        this@AnnouncementsCardViewHolder.context,
                        avatarImage,
                        this,
                        R.drawable.ic_tb_logo_rounded_grey_border
                    )
                }
            }

            captionText.text = "${item.timeLeft} Ago"

            dateText.visibility = View.VISIBLE
            dateText.setOnClickListener {
                // The stored list is read, extended with this _id and saved back, with no check
                // for an id that is already present.
                viewModel.removeAnnouncement(item._id,item.isPremiumCourse)
                val list = AppPrefs.getCheckedAnnouncements()
                list.add(item._id)
                AppPrefs.saveCheckedAnnouncements(list)
            }
        }
    }
}
