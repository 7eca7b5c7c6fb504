/*
 * Shows live panel cards in a list, with LivePanelDiffCallback letting ListAdapter work out the
 * changes when a new list is submitted. Both constructor arguments may be null and are passed to
 * every card on bind.
 */
package app.livepanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.api.LivePanelApi2
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import livepanel.LivePanelCardViewHolder
import banner.BannerClickTracker

class LivePanelAdapter(
    private val imageLoader: LivePanelApi2?,
    private val listener: BannerClickTracker?,
) : ListAdapter<LivePanelDataWrapper, LivePanelCardViewHolder>(LivePanelDiffCallback()) {
    /**
     * The holder gets the same imageLoader and listener for every position.
     */
    override fun onBindViewHolder(holder: LivePanelCardViewHolder, position: Int) {
        val livePanelData = getItem(position)
        holder.bind(livePanelData, imageLoader, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivePanelCardViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // The viewType is ignored because every row uses the same card holder.
        return LivePanelCardViewHolder.create(layoutInflater, parent)
    }
}
