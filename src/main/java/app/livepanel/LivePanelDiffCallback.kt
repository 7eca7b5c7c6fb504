/*
 * Treats two panels as the same item when their ids match, and redraws a matching item only if
 * equals reports a change.
 */
package app.livepanel

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper

class LivePanelDiffCallback: DiffUtil.ItemCallback<LivePanelDataWrapper>() {
    override fun areContentsTheSame(
        old: LivePanelDataWrapper,
        new: LivePanelDataWrapper,
    ): Boolean {
        return old == new
    }

    override fun areItemsTheSame(
        old: LivePanelDataWrapper,
        new: LivePanelDataWrapper,
    ): Boolean {
        return old.id == new.id
    }

}
