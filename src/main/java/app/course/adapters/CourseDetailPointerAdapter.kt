/*
 * Shows a list of CourseDetailPointerItem rows, each built and bound by KeyHighlightsViewHolder.
 * NeverEqualDiffCallback reports no two items as the same, so DiffUtil treats each submitted list
 * as all old rows removed and all new rows inserted.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.KeyHighlightsViewHolder
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem

class CourseDetailPointerAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(NeverEqualDiffCallback()) {
    override fun getItemViewType(position: Int): Int{
        super.getItemViewType(position)
        return when (getItem(position)) {
            is CourseDetailPointerItem -> {
                KeyHighlightsViewHolder.getLayoutId()
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as KeyHighlightsViewHolder).bind(item as CourseDetailPointerItem)
    }



    /**
     * viewType is ignored and a KeyHighlightsViewHolder is returned for every type. The casts in
     * onBindViewHolder therefore require each list item to be a CourseDetailPointerItem.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return KeyHighlightsViewHolder.create(inflater, parent)
    }
}
