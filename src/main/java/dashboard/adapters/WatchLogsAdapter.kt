package dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.DurationGraphViewHolder
import com.dornerio.tbapp.models.selvoLia.selectDashboard.WatchLogs

/**
 * Shows WatchLogs items as duration graph rows, passing the constructor's spacing to each bind.
 * The layout resource id doubles as the view type, so getItemViewType and onCreateViewHolder agree
 * through DurationGraphViewHolder.getLayoutRes().
 */
class WatchLogsAdapter(private var spacing: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(WatchLogsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is WatchLogs -> {
                DurationGraphViewHolder.getLayoutRes()
            }
            else -> 0
        }
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other type are left unbound.
        if (viewHolder is DurationGraphViewHolder) {
            with(viewHolder) {
                bind(item = item as WatchLogs, spacing)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val factory = DurationGraphViewHolder
        return when (viewType) {
            factory.getLayoutRes() -> factory.create(inflater = layoutInflater, parent = parent)
            else -> null
        }!!
    }
}
