package com.dornerio.tbapp.android.selvoLia.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.holder.VideoDownloadViewModel
import app.databinding3.ContentLayoutBinding
import app.paging.ViewModelFactory
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModelFactory
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.network.RequestResult
import dortabex.SelvoLiaViewModel
import viewmodels.EmiAccessViewModel

/**
 * Dashboard tab of a purchased course: the course's blocks (classes, lessons, tests, notes) in one
 * list, loaded once the course access that the activity's SelvoLiaViewModel fetches is known;
 * skill courses load their own dashboard instead.
 */
class SelvoLiaDashboardFragment : BaseFragment() {
    private lateinit var binding: ContentLayoutBinding
    private lateinit var viewModel: SelvoLiaDashboardViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    private var adapter: SelvoLiaDashboardAdapter? = null

    private val courseId: String get() = requireArguments().getString(COURSE_ID, "")
    private val courseTitle: String get() = requireArguments().getString(COURSE_TITLE, "")
    private val isPremium: Boolean get() = requireArguments().getBoolean(IS_PREMIUM)
    private val isSkillCourse: Boolean get() = requireArguments().getBoolean(IS_SKILL_COURSE)
    private val isClassTypeLiveClass: Boolean
        get() = "Live Class".equals(requireArguments().getString(CLASS_TYPE), true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.purchased_course_dashboard_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, SelvoLiaDashboardViewModelFactory(resources))
            .get(SelvoLiaDashboardViewModel::class.java)
        selvoLiaViewModel = ViewModelProvider(requireActivity()).get(SelvoLiaViewModel::class.java)
        val scheduleViewModel = ViewModelProvider(requireActivity(), SelvoLiaScheduleViewModelFactory(resources))
            .get(SelvoLiaScheduleViewModel::class.java)
        val emiAccessViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }
        ).get(EmiAccessViewModel::class.java)
        val videoDownloadViewModel = ViewModelProvider(
            this,
            app.viewmodel.ViewModelFactory(requireActivity().application)
        ).get(VideoDownloadViewModel::class.java)

        adapter = SelvoLiaDashboardAdapter(
            isPremium, childFragmentManager, requireContext(), viewModel,
            videoDownloadViewModel, scheduleViewModel, viewLifecycleOwner, emiAccessViewModel
        )
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter

        viewModel.selvoLiaDashboardItems.observe(viewLifecycleOwner, ::showItems)
        viewModel.onGetSkillCourseDashboardMLD.observe(viewLifecycleOwner, ::showItems)
        viewModel.onUpdateItemMLD.observe(viewLifecycleOwner) { adapter?.submitList(it.toMutableList()) }
        // The schedule CTA on a dashboard card moves the course screen to its schedule tab.
        viewModel.onScheduleCtaClicked.observe(viewLifecycleOwner) {
            if (it) selvoLiaViewModel.triggerOnScheduleCta()
        }

        if (isSkillCourse) {
            viewModel.getDashboardForSkillCourses(courseId)
        } else {
            selvoLiaViewModel.courseAccessResponse.observe(viewLifecycleOwner, ::loadDashboard)
            if (selvoLiaViewModel.courseAccessResponse.value == null) {
                selvoLiaViewModel.getCourseAccessInfo(courseId)
            }
        }
    }

    private fun loadDashboard(response: CourseAccessResponse) {
        viewModel.getSelvoLiaDashboard(
            courseId, courseTitle, isPremium, response,
            isClassTypeLiveClass = isClassTypeLiveClass
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun showItems(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> binding.spacerView.visibility = View.VISIBLE
            is RequestResult.Success -> {
                binding.spacerView.visibility = View.GONE
                adapter?.submitList((result.data as? List<Any>)?.toMutableList())
            }
            is RequestResult.Error -> binding.spacerView.visibility = View.GONE
        }
    }

    companion object {
        private const val COURSE_ID = "course_id"
        private const val COURSE_TITLE = "course_title"
        private const val IS_PREMIUM = "is_premium"
        private const val IS_SKILL_COURSE = "is_skill_course"
        private const val IS_SUPER = "is_super"
        private const val IS_CAPSULE_COURSE = "is_capsule_course"
        private const val CLASS_TYPE = "class_type"

        fun newInstance(
            courseId: String,
            title: String,
            isPremium: Boolean,
            isSkillCourse: Boolean,
            isSuper: Boolean,
            isCapsuleCourse: Boolean,
            classType: String?
        ): SelvoLiaDashboardFragment {
            val fragment = SelvoLiaDashboardFragment()
            fragment.arguments = Bundle().apply {
                putString(COURSE_ID, courseId)
                putString(COURSE_TITLE, title)
                putBoolean(IS_PREMIUM, isPremium)
                putBoolean(IS_SKILL_COURSE, isSkillCourse)
                putBoolean(IS_SUPER, isSuper)
                putBoolean(IS_CAPSULE_COURSE, isCapsuleCourse)
                putString(CLASS_TYPE, classType)
            }
            return fragment
        }
    }
}
