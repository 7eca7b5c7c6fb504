/*
 * Supplies the dashboard row for a course that has not been started: create inflates the item
 * layout through data binding and wraps it in a holder, getLayoutRes returns that same layout id,
 * and bindItem shows the item's classFrom as the subtitle and makes the action button ask the
 * hosting activity to refresh its course fragment.
 */
package app.dashboard.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ButtonCardBaseBinding2
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.selectDashboard.CourseNotStarted

class CourseNotStartedViewHolder(private val binding: ButtonCardBaseBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.item_select_dashboard_course_not_started

        fun create(inflater: LayoutInflater, parent: ViewGroup): CourseNotStartedViewHolder {
            // attachToRoot is false because RecyclerView adds the row to its parent itself, so
            // create returns a detached view.
            val binding: ButtonCardBaseBinding2 =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return CourseNotStartedViewHolder(binding)
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    /**
     * The click handler casts the context, so this holder must be inflated inside
     * SelvoLiaActivity or the click throws ClassCastException.
     */
    fun bindItem(item: CourseNotStarted) {
        binding.subtitleText.text = item.classFrom
        binding.actionButton.setOnDebouncedClickListener {
            (
                itemView.context as
                    SelvoLiaActivity
                ).refreshCourseFragment()
        }
    }
}
