/*
 * Shows one announcement card: it writes the item's date and message into the FourTextBinding
 * views and wires the read-more and dismiss taps. Each tap logs a LabelEvent labelled with the
 * item's goal title through AnalyticsRouter, then calls the matching AnnouncementListener method
 * with the item.
 */
package gartanex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import attributes.LabelAttributes
import events.LabelEvent
import app.databinding7.FourTextBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import dashboard.callbacks.AnnouncementListener
import utils.DimenUtils

class SuperAnnouncementItemViewHolder(
        private val context: Context,
        private val binding: FourTextBinding
) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.super_announcements_card_item
        val layout get() = layoutRes
        const val ITEM_SPAN: Int = 8

        fun create(
                context: Context,
                inflater: LayoutInflater,
                viewGroup: ViewGroup
        ): SuperAnnouncementItemViewHolder {
            val binding =
                    DataBindingUtil.inflate<FourTextBinding>(inflater, layout, viewGroup, false)
            return SuperAnnouncementItemViewHolder(context, binding)
        }
    }

    private fun bindAnnouncement(item: AnnouncementItem) {
        binding.timeTv.text = item.date
        DimenUtils.setFormattedText(binding.announcementTv, context, item.msg)

    }

    private fun bindClickListeners(item: AnnouncementItem, clickListener: AnnouncementListener) {
        // setOnClickListener replaces the previous listener, so a recycled holder reports the item
        // it shows now, not an earlier one.
        binding.readMoreTv.setOnClickListener {
            val tag = LabelAttributes()
            tag.label = item.goalTitle

            // The event is tracked before the listener runs, in the same order for both buttons.
            val event = LabelEvent(tag, "goal_page_announcement_viewed")
            AnalyticsRouter.trackEvent(event, context)
            clickListener.onReadMoreClicked(item)
        }

        binding.dismissTv.setOnClickListener {
            val tag = LabelAttributes()
            tag.label = item.goalTitle

            val event = LabelEvent(tag, "goal_page_announcement_dismissed")
            AnalyticsRouter.trackEvent(event, context)
            clickListener.onDismissClicked(item)
        }
    }

    private fun bindItem(item: AnnouncementItem, position: Int, clickListener: AnnouncementListener) {
        bindAnnouncement(item)
        bindClickListeners(item, clickListener)
    }


    fun bind(item: AnnouncementItem, position: Int, clickListener: AnnouncementListener) {
        bindItem(item, position, clickListener)
    }

}
