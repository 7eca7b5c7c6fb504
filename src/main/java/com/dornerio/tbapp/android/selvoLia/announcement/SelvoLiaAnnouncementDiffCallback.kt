/*
 * Compares announcement items for DiffUtil by reporting every pair as different, so each submitted
 * list replaces all previous rows.
 */
package com.dornerio.tbapp.android.selvoLia.announcement

import androidx.recyclerview.widget.DiffUtil

class SelvoLiaAnnouncementDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(p0: Any, p1: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(p0: Any, p1: Any): Boolean {
        return false
    }
}
