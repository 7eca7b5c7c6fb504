/*
 * Shows a schedule post-note as HTML-rendered text, using the compact-mode parser where the
 * platform supports it and the older single-argument parser otherwise. The view's links are then
 * made tappable.
 */
package com.dornerio.tbapp.android.selvoLia.schedule.viewholders

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TextOnlyBinding
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem

class SelvoLiaSchedulePostNoteViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selvoLiaSchedulePostNoteItem: SelvoLiaSchedulePostNoteItem) {
        // The two-argument fromHtml overload and FROM_HTML_MODE_COMPACT only exist from API 24 (N)
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.text.text = Html.fromHtml(
                selvoLiaSchedulePostNoteItem.postNote, Html.FROM_HTML_MODE_COMPACT
            )
        else
            @Suppress("DEPRECATION")
            binding.text.text = Html.fromHtml(
                selvoLiaSchedulePostNoteItem.postNote
            )

        // Without LinkMovementMethod, links in the rendered HTML are drawn but do not respond to
        // taps.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
    }
}
