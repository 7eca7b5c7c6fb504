/*
 * Hosts a nested vertical list of schedule sections inside a dashboard row. bind first sets up the
 * inner list once, using a ScheduleAdapter built from the schedule view model and a touch
 * listener, and then submits the sections of the given item. Drags inside the inner list are kept
 * away from the outer scrolling parent.
 */
package app.dashboard.leaderboard

import android.content.Context
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerBinding3
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import selvolia.ui.ScheduleAdapter

class ScheduleSectionsViewHolder(
    private val context: Context,
    private val scheduleViewModel: SelvoLiaScheduleViewModel,
    private val dashboardViewModel: SelvoLiaDashboardViewModel,
    private val binding: RecyclerBinding3,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    private var adapter: ScheduleAdapter? = null
    private var pendingSubmitCount: Int? = null

    /**
     * On each move event, this asks the inner list's parent, and through it the ancestors, not to
     * intercept touches, so a drag scrolls the nested list instead of the outer one. Returning
     * false leaves normal event handling to the inner list.
     */
    class TouchInterceptListener : RecyclerView.OnItemTouchListener {

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }
    }

    private fun initAdapters() {
        if (adapter != null) return
        adapter = ScheduleAdapter(scheduleViewModel, true)
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.addOnItemTouchListener(TouchInterceptListener())
    }

    private fun submitSections(type: SelvoLiaScheduleItemViewType) {
        if (pendingSubmitCount == null) {
            adapter?.notifyDataSetChanged()
        }
        // toList passes a new list, so later changes to sectionList do not alter the list the
        // adapter holds.
        adapter?.submitList(type.sectionList.toList())
        pendingSubmitCount = null
    }

    /**
     * The adapter and touch listener are attached on the first bind only; isInitialBatchPinned is
     * not used.
     */
    fun bind(scheduleItemViewType: SelvoLiaScheduleItemViewType, isInitialBatchPinned: Boolean) {
        initAdapters()
        submitSections(scheduleItemViewType)
    }
}
