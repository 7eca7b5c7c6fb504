/*
 * Shows a list of SelvoLiaScheduleItem rows. ListAdapter diffs each submitted list with
 * SelvoLiaScheduleDiffCallback and creates or rebinds only the rows that need it. Each row is
 * bound with the dalteVia flag given at construction, and its clicks go to the view model.
 */
package selvolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.StudyPlanSubjectwiseItemBinding
import app.purchase.SelvoLiaScheduleViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleDiffCallback
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem

/**
 * dalteVia is fixed for the adapter's lifetime, so a different value needs a new adapter.
 */
class ScheduleAdapter(
        private val viewModel: SelvoLiaScheduleViewModel,
        private val dalteVia: Boolean
): ListAdapter<SelvoLiaScheduleItem, RecyclerView.ViewHolder>(SelvoLiaScheduleDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every list entry is a SelvoLiaScheduleItem and every holder came from
        // onCreateViewHolder; anything else throws ClassCastException.
        val item = position.let(::getItem)
        (holder as SelvoLiaScheduleViewHolder).bind(item as SelvoLiaScheduleItem, dalteVia)
    }

    /**
     * viewType is ignored, so all rows share one layout and one holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<StudyPlanSubjectwiseItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.studyplan_subjectwise_item,
                parent,
                false
        )
        // The view model doubles as the click listener of each row.
        return SelvoLiaScheduleViewHolder(
                binding, viewModel
        )
    }
}
