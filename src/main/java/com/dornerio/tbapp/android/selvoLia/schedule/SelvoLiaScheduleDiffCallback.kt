/*
 * Tells DiffUtil how to compare SelvoLiaScheduleItem entries. The two methods compare the same
 * seven fields: title, percentage, attempted and total counts, the bundle's section id, the item's
 * own section id, and the index.
 */
package com.dornerio.tbapp.android.selvoLia.schedule

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem

class SelvoLiaScheduleDiffCallback :
    DiffUtil.ItemCallback<SelvoLiaScheduleItem>() {

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched, so it reruns
     * the same field comparison on those pairs.
     */
    override fun areContentsTheSame(
        oldItem: SelvoLiaScheduleItem,
        newItem: SelvoLiaScheduleItem
    ): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.percentage == newItem.percentage &&
                oldItem.attemptedItems == newItem.attemptedItems &&
                oldItem.totalItems == newItem.totalItems &&
                oldItem.selvoLiaSectionBundle.sectionId == newItem.selvoLiaSectionBundle.sectionId &&
                oldItem.sectionId == newItem.sectionId &&
                oldItem.index == newItem.index
    }
    /**
     * Identity here includes the progress fields. A change in percentage or attemptedItems
     * therefore makes DiffUtil treat the item as removed and inserted, not updated in place.
     */
    override fun areItemsTheSame(
        oldItem: SelvoLiaScheduleItem,
        newItem: SelvoLiaScheduleItem
    ): Boolean {
        return oldItem.title == newItem.title &&
        oldItem.percentage == newItem.percentage &&
        oldItem.attemptedItems == newItem.attemptedItems &&
        oldItem.totalItems == newItem.totalItems &&
                oldItem.selvoLiaSectionBundle.sectionId == newItem.selvoLiaSectionBundle.sectionId &&
                oldItem.sectionId == newItem.sectionId &&
                oldItem.index == newItem.index
    }
}
