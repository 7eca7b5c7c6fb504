/*
 * Shows a course schedule inside one row of an outer list, as a vertical list of schedule sections
 * with a horizontal row of subject filters above it. Each bind rebuilds both adapters and submits
 * the row's filters and sections, and the first bind also hooks two observers. Clicking a filter
 * asks the dashboard view model for a filtered schedule and new filter chips. The filtered result
 * that flows back then replaces the stored filters and the shown sections.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.paging.LiveDataUtils.toLiveData

import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType

import app.databinding3.RecyclerFrameBinding

import selvolia.ui.ScheduleAdapter
import selvolia.ui.SubjectFilterAdapter

class SkillCoursesScheduleViewHolder(
    val context: Context,
    val selvoLiaScheduleViewModel: SelvoLiaScheduleViewModel,
    val selvoLiaDashboardViewModel: SelvoLiaDashboardViewModel,
    val binding: RecyclerFrameBinding,
    val lifecycleOwner: LifecycleOwner,

    ) :
    RecyclerView.ViewHolder(binding.root) {
    private var adapter: ScheduleAdapter? = null
    private var subjectFilterId: String? = null
    /**
     * When this is null, the next section submission first invalidates the whole list. Every
     * submission resets it to null, so a set value affects one submission only.
     */
    var sectionPosition: Int? = null
    /**
     * Replaced by the filter list of each filtered result that arrives.
     */
    var filters: List<SubjectFilterItemViewType> = mutableListOf()
    var product: Product? = null

    private lateinit var subjectListAdapter: SubjectFilterAdapter
    private var scrollTouchListener: RecyclerView.OnItemTouchListener? = null
    private var observersInitialized = false

    private fun initAdapters() {
        adapter = ScheduleAdapter(selvoLiaScheduleViewModel, true)
        binding.primaryRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.primaryRecycler.adapter = adapter

        // for handling touch of child and parent recyclerview
        val mScrollTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.action
                when (action) {
                    MotionEvent.ACTION_MOVE -> {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        // Removing the earlier listener before adding the new one keeps a single listener on the
        // list across repeated binds.
        scrollTouchListener?.let { binding.primaryRecycler.removeOnItemTouchListener(it) }
        scrollTouchListener = mScrollTouchListener
        binding.primaryRecycler.addOnItemTouchListener(mScrollTouchListener)

        subjectListAdapter = SubjectFilterAdapter(selvoLiaScheduleViewModel)
        binding.secondaryRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.secondaryRecycler.adapter = subjectListAdapter
    }

    private fun initObservers() {
        // Observers are added only on the first bind, so a rebound holder keeps a single pair of
        // observers on the same lifecycle owner.
        if (observersInitialized) return
        observersInitialized = true
        // The observers read the adapter fields when they fire, so after a rebind they feed the
        // adapters that the latest bind created. Clicking a filter records its id, requests the
        // filtered schedule for that course and shows the updated filter chips.
        toLiveData(selvoLiaScheduleViewModel.onFilterClicked).observe(lifecycleOwner) {
            subjectFilterId = it.filterId
            selvoLiaDashboardViewModel.getFilteredSchedule(
                it.courseId!!, it.filterId
            )
            submitFilters(selvoLiaDashboardViewModel.getNewfilters(it.filterId))
        }
        toLiveData(selvoLiaDashboardViewModel.selvoLiaScheduleFilteredItems).observe(lifecycleOwner) {
            filters = it.filterList
            submitSections(it)
        }
    }

    private fun submitFilters(list: List<SubjectFilterItemViewType?>?) {
        subjectListAdapter.submitList(list as MutableList<Any>)
    }

    private fun submitSections(type: SelvoLiaScheduleItemViewType) {
        // With no position set, the whole list is redrawn before the new sections are submitted. A
        // set position skips that redraw and is then cleared.
        if (sectionPosition == null) adapter?.notifyDataSetChanged()
        // toList hands the adapter its own list, so later changes to the source list do not alter
        // what the adapter compares against.
        adapter?.submitList(type.sectionList.toList())
        sectionPosition = null
    }

    fun bind(scheduleItemViewType: SelvoLiaScheduleItemViewType, isHorizontal: Boolean = false) {
        // Adapters, layout managers and the touch listener are created anew on each bind, and the
        // previous touch listener is replaced each time.
        initAdapters()

        if (scheduleItemViewType.isFilterPresent) {
            binding.secondaryRecycler.visibility = View.VISIBLE
            submitFilters(scheduleItemViewType.filterList)
        } else {
            // With no filters and isHorizontal false, the filter row keeps whatever visibility it
            // already had.
            if (isHorizontal) binding.secondaryRecycler.visibility = View.GONE
        }
        submitSections(scheduleItemViewType)
        // The observers are added after the first submission, so the row's own data is shown
        // before filtered results can replace it.
        initObservers()
    }
}
