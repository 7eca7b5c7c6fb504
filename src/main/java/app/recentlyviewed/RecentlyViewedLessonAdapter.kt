/*
 * Feeds the nested list inside each course or faculty card, mixing lesson rows and heading rows in
 * one ListAdapter that diffs with ObreDexDiffCallback. getItemViewType picks the layout id of the
 * holder from the item's class, and onCreateViewHolder builds the holder for that id.
 * onBindViewHolder then casts the item to the type that holder binds. Each course and faculty card
 * holder creates one instance and keeps it.
 */
package app.recentlyviewed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.syrilin.ObreDexDiffCallback
import com.dornerio.tbapp.models.tb_super.recentlyViewed.LessonTypeHeadingItem
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedLessonData

class RecentlyViewedLessonAdapter :
    androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    // Layout ids double as view types
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val data = getItem(position)
        if (data is RecentlyViewedLessonData) {
            return RecentlyViewedLessonViewHolder.layoutId
        } else if (data is LessonTypeHeadingItem) {
            return LessonTypeHeadingViewHolder.layoutId
        }
        // Any other item type yields 0, which no branch of onCreateViewHolder handles, so the !!
        // there throws.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is RecentlyViewedLessonViewHolder -> {
                // The casts hold because each holder type is only created for the layout id chosen
                // from the item's class.
                holder.bind(data as RecentlyViewedLessonData)
            }
            is LessonTypeHeadingViewHolder -> {
                holder.bind(data as LessonTypeHeadingItem)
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
            RecentlyViewedLessonViewHolder.layoutId -> {
                viewHolder = RecentlyViewedLessonViewHolder.create(
                    layoutInflater, parent
                )
            }
            LessonTypeHeadingViewHolder.layoutId -> {
                viewHolder = LessonTypeHeadingViewHolder.create(
                    layoutInflater, parent
                )
            }
        }
        return viewHolder!!
    }
}
