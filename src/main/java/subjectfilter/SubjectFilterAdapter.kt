/*
 * Shows subject filter rows: onCreateViewHolder inflates each row through
 * SubjectFilterViewHolder.create, and onBindViewHolder hands that position's item to bind. Rows
 * come from lists passed to ListAdapter's submitList and compared with SubjectFilterDiffCallback.
 */
package subjectfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter

class SubjectFilterAdapter() : ListAdapter<SubjectFilter, SubjectFilterViewHolder>(SubjectFilterDiffCallback()) {

    override fun onBindViewHolder(holder: SubjectFilterViewHolder, position: Int) {
        val subjectFilter: SubjectFilter = getItem(position) as SubjectFilter
        holder.bind(subjectFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectFilterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SubjectFilterViewHolder.create(layoutInflater, parent)
    }
}
