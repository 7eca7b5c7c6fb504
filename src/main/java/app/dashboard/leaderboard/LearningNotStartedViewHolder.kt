/*
 * Supplies the dashboard row shown when learning has not been started: create inflates the item
 * layout through data binding and wraps it in a holder, getLayoutRes returns that same layout id,
 * and bindItem makes the start button ask the hosting activity to refresh its course fragment.
 */
package app.dashboard.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LearningNotStartedBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.selectDashboard.LearningNotStarted

class LearningNotStartedViewHolder(private val binding: LearningNotStartedBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.item_select_dashboard_learning_not_started

        fun create(inflater: LayoutInflater, parent: ViewGroup): LearningNotStartedViewHolder {
            // attachToRoot is false, so create returns a detached view and RecyclerView attaches
            // it to the parent later.
            val binding: LearningNotStartedBaseBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return LearningNotStartedViewHolder(binding)
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    fun bindItem(item: LearningNotStarted) {
        // The cast requires a SelvoLiaActivity host context, otherwise the click throws
        // ClassCastException.
        binding.startLearningMb.setOnDebouncedClickListener {
            (
                itemView.context as
                    SelvoLiaActivity
                ).refreshCourseFragment()
        }
    }
}
