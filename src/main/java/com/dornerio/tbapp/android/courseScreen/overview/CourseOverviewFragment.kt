/*
 * Shows a course's overview items in a vertical RecyclerView, filled from the hosting
 * CourseActivity's courseViewModel. newInstance stores the caller's bundle as arguments.
 * onActivityCreated first reads the has_demo flag from it, then sets up the list and starts
 * observing, because the adapter is built with that flag. The adapter field is shared between
 * initRV, which clears it for each new view, and showOverview, which builds it only while it is
 * null.
 */
package com.dornerio.tbapp.android.courseScreen.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RecyclerBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.overview.CourseOverview
import courseoverview.CourseOverviewAdapter
import courseoverview.CourseOverviewItemDecoration

class CourseOverviewFragment : BaseFragment() {

    companion object {
        /**
         * Key under which callers put the demo flag in the bundle given to newInstance;
         * readArguments looks it up with the same key.
         */
        private var hasDemoKey: String = "has_demo"
        fun getHasDemoKey() = hasDemoKey
        fun newInstance(bundle: Bundle) =
            CourseOverviewFragment().apply {
                arguments = bundle
            }
    }

    private lateinit var binding: RecyclerBinding
    private var adapter: CourseOverviewAdapter? = null
    /**
     * Stays false when the arguments lack the key, and is passed to the CourseOverviewAdapter
     * constructor.
     */
    private var hasDemo: Boolean = false

    private fun initRV() {
        // Clearing the adapter lets showOverview attach a new adapter and decoration to a
        // recreated view, instead of skipping because an adapter from the previous view is still
        // held.
        adapter = null
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_overview,
            container,
            false
        )
        return binding.root
    }

    private fun readArguments() {
        // Checking for the key first leaves hasDemo at its current value when the flag was not
        // supplied.
        if (arguments?.containsKey(getHasDemoKey()) == true) {
            hasDemo = requireArguments().getBoolean(getHasDemoKey(), false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
        initViews()
    }

    fun initViews() {
        initRV()
        (activity as CourseActivity).courseViewModel.courseOverviewLiveData.observe(viewLifecycleOwner, {
            if (it is CourseOverview) {
                showOverview(it)
            }
        })
    }

    private fun showOverview(courseOverview: CourseOverview) {
        // The adapter is created only on the first CourseOverview emission for each view. Later
        // emissions are ignored, so the list keeps the first items and the item decoration is
        // added exactly once per view.
        if (adapter == null) {
            adapter = CourseOverviewAdapter(hasDemo)
            adapter?.submitList(courseOverview.items)
            binding.recyclerView.addItemDecoration(CourseOverviewItemDecoration(requireContext()))
            binding.recyclerView.adapter = adapter
        }
    }
}
