/*
 * Shows announcement items in a RecyclerView list that AnnouncementDiffCallback diffs. Every
 * position reports view type 0, so onCreateViewHolder builds an AnnouncementViewHolder for it.
 * onBindViewHolder then passes each AnnouncementItem and the click listener to that holder.
 */
package app.announcements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import dashboard.callbacks.AnnouncementListener
import gartanex.AnnouncementDiffCallback

class AnnouncementAdapter(
    private val context: Context,
    private val clickListener: AnnouncementListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    AnnouncementDiffCallback()
) {

    /**
     * Both branches return 0, so every item, whether it is an announcement or not, gets the same
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if (getItem(position) is AnnouncementItem) {
            return 0
        }

        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val superItem = getItem(position)
        // Items of other types are left unbound. The cast holds because type 0 always yields an
        // AnnouncementViewHolder.
        if (superItem is AnnouncementItem) {
            (holder as AnnouncementViewHolder).bind(superItem, clickListener)
        }
    }

    /**
     * This is public so that code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(context)
        var holder: AnnouncementViewHolder? = null
        when (viewType) {
            0 ->
                holder =
                    AnnouncementViewHolder.create(parent.context, inflater, parent)
        }
        return holder!!
    }


    companion object
}
