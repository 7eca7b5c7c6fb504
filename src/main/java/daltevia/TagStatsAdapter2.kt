/*
 * Lists tag filters, giving every TagStats item a TagViewHolder2 row bound with the shared click
 * handler and the type string passed to the adapter. The layout resource of TagViewHolder2 is the
 * view type, and onCreateViewHolder builds a holder only for that value; items of other types get
 * view type 0.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import app.weldafen.ContentsChangedDiffCallback
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

class TagStatsAdapter2(private val clickListener: SuperSelvoLiaViewModel, private val type: String) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ContentsChangedDiffCallback()
) {



    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }
    override fun getItemViewType(position: Int): Int {
        // Negative positions are passed to the base class rather than read from the list.
        return if (position >= 0) {
            when (getItem(position)) {
                is TagStats -> {
                    TagViewHolder2.getLayoutId()
                }
                else -> {
                    0
                }
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other type are left unbound.
        when (holder) {
            is TagViewHolder2 -> holder.bind(item as TagStats,clickListener, type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = if (viewType == TagViewHolder2.getLayoutId()) {
            TagViewHolder2.create(layoutInflater, parent)
        } else {

            null
        }
        return viewHolder!!
    }

}
