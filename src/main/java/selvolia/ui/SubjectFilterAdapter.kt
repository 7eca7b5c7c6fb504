/*
 * Lists subject filter rows, diffed by SubjectListDiffCallback. Holders are built by
 * SubjectFilterViewHolder.create, which makes the view model each row's FilterListener.
 */
package selvolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.subjectFilter.adapter.SubjectListDiffCallback
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType

/**
 * Items are typed Any, but onBindViewHolder casts each one to SubjectFilterItemViewType, so any
 * other entry throws ClassCastException.
 */
class SubjectFilterAdapter(private val viewModel: SelvoLiaScheduleViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SubjectListDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as SubjectFilterViewHolder).bind(item as SubjectFilterItemViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SubjectFilterViewHolder.create(inflater, parent, viewModel)
    }

}
