/*
 * Feeds announcement items into a list-diffing RecyclerView adapter. Each position reports view
 * type 0, onCreateViewHolder turns type 0 into a SuperAnnouncementItemViewHolder, and
 * onBindViewHolder hands AnnouncementItem entries to that holder with the constructor's count and
 * click listener. AnnouncementDiffCallback decides how submitted lists are diffed.
 */
package gartanex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import dashboard.callbacks.AnnouncementListener

class GartaNexAdapter(private val context: Context,
                                private val itemCount: Int,
                                private val clickListener: AnnouncementListener) :
        ListAdapter<Any, RecyclerView.ViewHolder>(AnnouncementDiffCallback()) {

    companion object {
        const val POOL_SIZE: Int = 8
    }

    /**
     * Widens the inherited getItem to public so callers outside the adapter can read items by
     * position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Every item maps to type 0, whether or not it is an AnnouncementItem, so onCreateViewHolder
     * only meets its 0 branch.
     */
    override fun getItemViewType(position: Int): Int {
        val view = super.getItemViewType(position)

        val item = getItem(position)

        return when(item) {
            is AnnouncementItem -> 0
            else -> 0
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because type 0 always creates a SuperAnnouncementItemViewHolder; entries
        // of other types are left unbound.
        when (item) {
            is AnnouncementItem -> (holder as SuperAnnouncementItemViewHolder).bind(item, itemCount, clickListener)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                SuperAnnouncementItemViewHolder.create(parent.context, inflater, parent)
            }

            else -> null!!
        }
    }
}
