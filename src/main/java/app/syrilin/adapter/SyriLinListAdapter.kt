/*
 * Renders a mixed list of masterclass series and course classes in one RecyclerView, with diffing
 * done by ObreDexDiffCallback. Each item's layout resource id is its view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the same two item
 * classes. Every holder receives the shared view model as its click listener.
 */
package app.syrilin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.ObreDexDiffCallback
import app.syrilin.ui.CourseCardViewHolder
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries

class SyriLinListAdapter(private val clickListener: SyriLinSharedViewModel): ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    /**
     * Read only when a masterclass card is bound. Changing it affects cards bound afterwards, not
     * cards already on screen.
     */
    private var highlightEnabled: Boolean = false
    fun setHighlightEnabled(enabled: Boolean) {
        this.highlightEnabled = enabled
    }

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Example: a MasterclassSeries at position 0 yields the masterclass layout id, and
     * onCreateViewHolder then matches that id to build a MasterclassCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (val item = getItem(position)) {
            is MasterclassSeries -> MasterclassCardViewHolder.getLayoutRes()
            is Class -> CourseCardViewHolder.layoutRes
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other type are left unbound. The casts assume the item's class matches
        // the holder chosen from its view type.
        when (holder) {
            is MasterclassCardViewHolder -> holder.bind(item = item as MasterclassSeries, clickListener = clickListener, highlightEnabled)
            is CourseCardViewHolder -> holder.bind(course = item as Class, clickListener = clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type other than the two layout ids, such as the 0 returned for an unknown item,
        // makes the when yield null, and the !! then throws a NullPointerException.
        return when (viewType) {
            MasterclassCardViewHolder.getLayoutRes() -> MasterclassCardViewHolder.create(inflater, parent)
            CourseCardViewHolder.layoutRes -> CourseCardViewHolder.create(inflater, parent)
            else -> null
        }!!
    }
}
