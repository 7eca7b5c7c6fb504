/*
 * Lists CourseDetailPointerItem rows in CourseDetailPointerChildHolder views and hands every bind
 * the same constructor flag. With NeverEqualDiffCallback, each submitted list is diffed as all old
 * rows removed and all new rows inserted.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CourseDetailPointerChildHolder
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem

/**
 * flag is a val read on each bind, so it stays fixed for the adapter's lifetime, and a different
 * value needs a new adapter instance.
 */
class CourseDetailPointerToggleAdapter(
    private val flag: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(NeverEqualDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is CourseDetailPointerItem -> {
                CourseDetailPointerChildHolder.layoutId
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CourseDetailPointerChildHolder).bind(item as CourseDetailPointerItem, flag)
    }


    /**
     * Builds a CourseDetailPointerChildHolder whatever viewType is, so an entry that is not a
     * CourseDetailPointerItem still gets this holder and then fails at the item cast in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CourseDetailPointerChildHolder.create(inflater, parent)

    }
}
