/*
 * Shows a list of UnenrolledClasses rows: ListAdapter diffs submitted lists with
 * UnenrolledClassesDiffCallback, every row is inflated through UnenrolledClassViewHolder.create
 * regardless of viewType, and binding casts the holder and the item back to their concrete types.
 */
package app.dorvatro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.UnenrolledClasses
import unnamed.UnenrolledClassViewHolder

class UnenrolledClassesAdapter(private var context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(UnenrolledClassesDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UnenrolledClassViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Items are typed Any, so submitting any element that is not UnenrolledClasses throws
        // ClassCastException at this cast.
        val unenrolledClasses = getItem(position)
        (holder as UnenrolledClassViewHolder).bind(unenrolledClasses as UnenrolledClasses)
    }
}
