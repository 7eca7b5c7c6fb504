package com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.ui.SelvoLiaDashboardAdapter
import app.databinding3.RecyclerWithHeaderBinding
import app.paging.ViewModelFactory
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModelFactory
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.RequestResult
import dortabex.SelvoLiaViewModel
import viewmodels.EmiAccessViewModel

/**
 * Dashboard tab of a premium course with select stats: class progress, today's classes and the
 * course's other cards, as SelvoLiaSelectDashboardRepo builds them, in one list.
 */
class SelvoLiaSelectDashboardFragment : BaseFragment() {
    private lateinit var binding: RecyclerWithHeaderBinding
    private var adapter: SelvoLiaDashboardAdapter? = null

    private val viewModel: SelvoLiaDashboardViewModel by createViewModelLazy(
        SelvoLiaDashboardViewModel::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this))
    ) { ViewModelFactory(SelvoLiaDashboardViewModel::class, DashboardViewModelProducer(this)) }

    private val emiAccessViewModel: EmiAccessViewModel by createViewModelLazy(
        EmiAccessViewModel::class,
        // Shared with the course screen's other tabs, as the schedule tabs share it.
        ViewModelStoreProducer { requireActivity() }
    ) { ViewModelFactory(EmiAccessViewModel::class, EmiAccessViewModelProducer(this)) }

    private val courseId: String get() = requireArguments().getString(COURSE_ID, "")
    private val courseTitle: String get() = requireArguments().getString(COURSE_TITLE, "")
    private val isSkillCourse: Boolean get() = requireArguments().getBoolean(IS_SKILL_COURSE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_course_select_dashboard, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selvoLiaViewModel = ViewModelProvider(requireActivity()).get(SelvoLiaViewModel::class.java)
        val scheduleViewModel = ViewModelProvider(requireActivity(), SelvoLiaScheduleViewModelFactory(resources))
            .get(SelvoLiaScheduleViewModel::class.java)
        adapter = SelvoLiaDashboardAdapter(
            requireContext(), viewModel, childFragmentManager, emiAccessViewModel, resources,
            courseId, courseTitle, requireActivity(), scheduleViewModel, viewLifecycleOwner, false
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        viewModel.selvoLiaSelectDashboardData.observe(viewLifecycleOwner, ::showItems)
        viewModel.onUpdateItemMLD.observe(viewLifecycleOwner) { adapter?.submitList(it.toMutableList()) }
        viewModel.onScheduleCtaClicked.observe(viewLifecycleOwner) {
            if (it) selvoLiaViewModel.triggerOnScheduleCta()
        }
        viewModel.initGetData(
            courseId, courseTitle, isLiveClass = true, classFrom = "",
            isPending = false, isRescheduled = false, isSkillCourse = isSkillCourse
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun showItems(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> binding.title.visibility = View.VISIBLE
            is RequestResult.Success -> {
                binding.title.visibility = View.GONE
                adapter?.submitList((result.data as? List<Any>)?.toMutableList())
            }
            is RequestResult.Error -> binding.title.visibility = View.GONE
        }
    }

    companion object {
        private const val COURSE_ID = "course_id"
        private const val COURSE_TITLE = "course_title"
        private const val DAILY_PLAN_DATE = "daily_plan_date"
        private const val IS_CAPSULE_COURSE = "is_capsule_course"
        private const val IS_SKILL_COURSE = "is_skill_course"

        fun newInstance(
            courseId: String,
            title: String,
            dailyPlanDate: String?,
            isCapsuleCourse: Boolean,
            isSkillCourse: Boolean
        ): SelvoLiaSelectDashboardFragment {
            val fragment = SelvoLiaSelectDashboardFragment()
            fragment.arguments = Bundle().apply {
                putString(COURSE_ID, courseId)
                putString(COURSE_TITLE, title)
                putString(DAILY_PLAN_DATE, dailyPlanDate)
                putBoolean(IS_CAPSULE_COURSE, isCapsuleCourse)
                putBoolean(IS_SKILL_COURSE, isSkillCourse)
            }
            return fragment
        }
    }
}
