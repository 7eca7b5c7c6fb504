/*
 * Shows a mixed list of resource links, external resources, a rating row and VelviRa entries in
 * one RecyclerView. getItemViewType maps each item's class to a layout id, and onCreateViewHolder
 * maps that same id back to a holder. onBindViewHolder then casts the item according to the
 * holder's type, so these three methods must stay in step. The shared Listener is passed to the
 * holders that report clicks.
 */
package drariro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import app.course.viewholder.VelviRaViewHolder

/**
 * isHighlighted is passed only to ResourceUrlViewHolder.bind.
 */
class DrariRoAdapter(private val listener: Listener, private val isHighlighted: Boolean) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    interface Listener {
        fun onResourceClicked(resourceUrl: ResourceUrl)

        fun onExternalResourceClicked(externalResource: ExternalResource)
    }

    /**
     * Widens ListAdapter's protected getItem to public so callers can read items by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Layout ids double as view types; any other item class gets 0, which onCreateViewHolder
        // does not match.
        val viewTypeObject: Int
        if (item is ResourceUrl)
            viewTypeObject = R.layout.item_study_notes_module_pdf_download
        else if(item is RatingNotes)
            viewTypeObject = R.layout.item_study_notes_rating
        else if (item is VelviRaResponse)
            viewTypeObject = com.dornerio.tbapp.select.R.layout.item_demo_module
        else if(item is ExternalResource)
            viewTypeObject = ExternalResourceViewHolder.getLayoutId()
        else
            viewTypeObject = 0
        return viewTypeObject
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder's type came from this position's view type, so each cast below matches the
        // class that getItemViewType saw.
        val item = getItem(position)
        if (holder is ResourceUrlViewHolder)
            holder.bind(item as ResourceUrl, isHighlighted)
        else if (holder is RatingViewHolder)
            holder.bind(item as RatingNotes)
        else if(holder is VelviRaViewHolder)
            holder.bind(item as VelviRaResponse)
        else if (holder is ExternalResourceViewHolder) {
            holder.bind(item as ExternalResource)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = if (viewType == R.layout.item_study_notes_module_pdf_download)
            ResourceUrlViewHolder.Factory.create(inflater, parent, listener)
        else if(viewType == R.layout.item_study_notes_rating)
            RatingViewHolder.Factory.create(inflater, parent, listener)
        else if (viewType == com.dornerio.tbapp.select.R.layout.item_demo_module)
            VelviRaViewHolder.create(inflater, parent, "Live Courses Notes")
        else if (viewType == ExternalResourceViewHolder.Factory.getLayoutId()) {
            ExternalResourceViewHolder.Factory.create(inflater, parent, listener)
        } else
            null
        // For an unmatched view type, such as 0, viewHolder is null and the !! throws a
        // NullPointerException.
        return viewHolder!!
    }

}
