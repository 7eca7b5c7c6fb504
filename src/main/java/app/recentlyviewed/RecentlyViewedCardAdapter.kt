/*
 * Feeds a mixed list of course and faculty cards into a RecyclerView through ListAdapter, which
 * diffs each submitted list with ObreDexDiffCallback. getItemViewType maps the class of an item to
 * the layout id of its holder. onCreateViewHolder turns that id back into the matching holder, and
 * onBindViewHolder casts the item to the data type that holder expects. The optional click
 * listener is passed to every card on bind and is used by the cards' open actions.
 */
package app.recentlyviewed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recentlyviewed.listeners.RecentlyViewedClickListener
import app.syrilin.ObreDexDiffCallback
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData

class RecentlyViewedCardAdapter(private val clickListener: RecentlyViewedClickListener?) :
    androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    // Layout ids double as view types
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val data = getItem(position)
        if (data is RecentlyViewedCourseData) {
            return RecentlyViewedCourseViewHolder.layoutId
        } else if (data is RecentlyViewedFacultyData) {
            return RecentlyViewedFacultyViewHolder.layoutId
        }
        // Items of any other type get 0, which no branch of onCreateViewHolder matches, so the !!
        // there throws; only the two data classes can be shown.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is RecentlyViewedCourseViewHolder -> {
                // The cast holds because this holder type is only created for the layout id chosen
                // from the item's class.
                holder.bind(data as RecentlyViewedCourseData, clickListener)
            }
            is RecentlyViewedFacultyViewHolder -> {
                holder.bind(data as RecentlyViewedFacultyData, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            RecentlyViewedCourseViewHolder.layoutId -> {
                viewHolder = RecentlyViewedCourseViewHolder.create(
                    layoutInflater, parent
                )
            }
            RecentlyViewedFacultyViewHolder.layoutId -> {
                viewHolder = RecentlyViewedFacultyViewHolder.create(
                    layoutInflater, parent
                )
            }
        }
        return viewHolder!!
    }
}
