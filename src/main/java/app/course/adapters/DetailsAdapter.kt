/*
 * Lists Details items, each bound into a CourseProjectDetailsHolder whose layoutId is also the
 * view type. getItemViewType maps a Details item to that id and anything else to 0.
 * onCreateViewHolder builds the holder only for that id, and onBindViewHolder casts the item back
 * to Details.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CourseProjectDetailsHolder
import com.dornerio.tbapp.models.course.Details

class DetailsAdapter(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(DetailsDiffCallback2()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is Details -> CourseProjectDetailsHolder.layoutId
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CourseProjectDetailsHolder -> holder.bind(item as Details)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 or any other id leaves the when at null, and the !! throws.
        return when (viewType) {
            CourseProjectDetailsHolder.layoutId -> {
                CourseProjectDetailsHolder.create(inflater, parent)
            }
            else -> null
        }!!
    }

}
