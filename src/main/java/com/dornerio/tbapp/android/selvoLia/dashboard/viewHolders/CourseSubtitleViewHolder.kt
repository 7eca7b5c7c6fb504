/*
 * Binds a two-text row in which the secondary text shows the subtitle's title, the primary text
 * gets the link text but stays hidden, and the click listener is handed to the binding's
 * actionListener variable for the layout to use.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.viewType.SubtitleItemViewType

import app.databinding3.TwoTextBinding

import app.course.listener.ModuleClickListener

class CourseSubtitleViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(clickListener: ModuleClickListener, subtitleItemViewType: SubtitleItemViewType) {
        binding.apply {
            primaryText.visibility = View.GONE
            secondaryText.text = subtitleItemViewType.title
            primaryText.text = subtitleItemViewType.linkText
            actionListener = clickListener
        }
    }
}
