/*
 * Shows DailyScheduleDate items in a RecyclerView and passes the shared TestBookSelectViewModel to
 * each DailyScheduleDateViewHolder when it is created and when it is bound. Items are held as Any
 * and diffed by DailyScheduleDiffCallback, so a newly submitted list rebinds only the days whose
 * selection changed.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.DailyScheduleDateViewHolder
import app.viewmodels.TestBookSelectViewModel
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate

class DailyScheduleAdapter(private val viewModel: TestBookSelectViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DailyScheduleDiffCallback()) {

    /**
     * A date reports the holder's layout resource id as its view type, and any other item reports
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        return when (getItem(position)) {
            is DailyScheduleDate -> {
                DailyScheduleDateViewHolder.layoutRes
            }
            else -> {
                0
            }
        }
    }

    /**
     * Only DailyScheduleDateViewHolder rows are bound, and any other holder is left as it was
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is DailyScheduleDateViewHolder){
            holder.bind(getItem(position) as DailyScheduleDate, viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Both branches build a DailyScheduleDateViewHolder, so view type 0 also inflates the date
        // row.
        return when (viewType) {
            DailyScheduleDateViewHolder.layoutRes -> {
                DailyScheduleDateViewHolder.create(layoutInflater, parent, viewModel)
            }
            else -> {
                DailyScheduleDateViewHolder.create(layoutInflater, parent, viewModel)
            }
        }
    }

}
