/*
 * Lists TagStats filter rows, each bound by TagViewHolder with the shared view model and its
 * adapter position.
 */
package daltevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import courselist.DiffCallback
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

class TagStatsAdapter(
    private val viewModel: SuperSelvoLiaViewModel,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Made public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val currentItem = getItem(position)
        return  when {
            // Non-TagStats items get 0, which no layout resource id equals, so creating a holder
            // for them fails at the !! below.
            currentItem is TagStats -> TagViewHolder.getLayoutId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is TagViewHolder -> {
                // The position passed is the holder's adapter position at bind time; TagViewHolder
                // later hands it to openTagDetails on click.
                holder.bind(getItem(position) as TagStats, viewModel, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder: TagViewHolder? = when {
            viewType == TagViewHolder.getLayoutId() -> TagViewHolder.create(inflater, parent)
            else -> null
        }
        return viewHolder!!
    }
}
