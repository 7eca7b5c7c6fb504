/*
 * Fills one schedule row with its position label, title, attempted-out-of-total count and progress
 * bar, then passes the click listener and section bundle to the data-bound layout so the row's
 * clicks reach that listener.
 */
package com.dornerio.tbapp.android.selvoLia.schedule.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SectionBundleBinding
import app.purchase.SelvoLiaSectionListener
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.resource_module.R

class SelvoLiaScheduleActiveViewHolder(
    private val binding: SectionBundleBinding,
    private val clickListener: SelvoLiaSectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selvoLiaScheduleItem: SelvoLiaScheduleItem, position: String) {
        binding.subtitle.text = position
        binding.label.text = selvoLiaScheduleItem.title
        // For 3 attempted of 10 total this yields "3/10".
        val progressValue = "${selvoLiaScheduleItem.attemptedItems}/${selvoLiaScheduleItem.totalItems}"
        // The {count} placeholder in the localized string is replaced with that fraction, giving
        // text such as "3/10" inside the module-count wording.
        binding.title.text = binding.root.context.getString(R.string.modules_count)
            .replace("{count}", progressValue)
        binding.progress.progress = selvoLiaScheduleItem.percentage

        binding.setCourseDetails(clickListener)
        // apply writes the item's title into the bundle's sectionName before binding, so the
        // bundle object held by the item is changed in place.
        binding.setSectionBundle(selvoLiaScheduleItem.selvoLiaSectionBundle.apply {
            sectionName = selvoLiaScheduleItem.title
        })
    }
}
