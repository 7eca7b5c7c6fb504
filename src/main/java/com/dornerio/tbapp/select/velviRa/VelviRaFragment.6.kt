package com.dornerio.tbapp.select.velviRa

import app.analytics.CurriculumSelectionListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.ui.R
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import velvira.VelviRaAdapter
import velvira.VelviRaPageItemDecoration
import velvira.VelviRaViewModel
import livedata.toLiveData
import viewmodel.ViewModelFactory

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    var courseResponse: CourseResponse? = null
    var analyticsParams: CurriculumSelectionListener? = null
    /**
     * items starts empty rather than null, so code that iterates it before the first result works
     * on an empty list.
     */
    var items: ArrayList<Any> = ArrayList()

    companion object {
        // All inputs arrive through the arguments bundle, which is kept across recreation, unlike
        // constructor parameters.
        fun newInstance(bundle: Bundle) = VelviRaFragment().apply {
            arguments = bundle
        }
    }


    private lateinit var adapter: VelviRaAdapter
    lateinit var couponCodeApplyViewModel: CouponCodeViewModel

    /**
     * Store and factory both come from the activity, so this model outlives the fragment and is
     * shared with other fragments of the activity that ask for the same class.
     */
    val velviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )
    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel
    /**
     * These flags start false on each new instance and are not saved in the bundle, so they reset
     * after process recreation.
     */
    private var isCourseLoaded = false
    private var isVideoPlaying = false
    private var isPageTracked = false
    private var courseId: String? = null
    private var courseId2: String? = null
    private var courseTitle: String? = null
    private var skillCourse: Boolean = false
    private lateinit var couponSharedViewModel: CouponViewModel
    private var youTubePlayer: YouTubePlayer? = null

    lateinit var velviRaResponse: VelviRaResponse


    /**
     * couponCodeApplyViewModel, courseDemoViewModel and couponSharedViewModel are lateinit, so
     * this must run after they are assigned or the constructor call throws.
     */
    private fun initAdapter() {
        adapter = VelviRaAdapter(
            requireContext(),
            requireActivity().supportFragmentManager,
            courseDemoViewModel,
            buildSpecificCourseName(""),
            couponCodeApplyViewModel,
            couponSharedViewModel,
            lifecycle,
            analyticsParams,
            childFragmentManager,
            skillCourse,
            couponViewModel,
            courseId2,
            courseTitle
        )
        // The adapter and the item decoration are both attached through view?, so if the view is
        // not yet created neither is set and the adapter field is still initialised.
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.adapter = adapter
        // Each call adds another decoration, so calling initAdapter twice on the same RecyclerView
        // stacks spacing.
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.h(
            VelviRaPageItemDecoration()
        )
    }

    /**
     * Both empty-state containers have a view with the same retry id, so each is looked up within
     * its own container to wire the network retry and the error retry to different handlers.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.let { networkContainer ->
            networkContainer.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener { onRetryClicked(this, it) }
        }

        view?.findViewById<View>(R.id.empty_state_error_container)?.let { errorContainer ->
            errorContainer.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener { onRetryButtonClicked(this, it) }
        }

    }

    /**
     * Sets a vertical, non-reversed layout manager; without one the RecyclerView lays out no
     * items.
     */
    private fun initRV() {
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initViewModelObservers() {
        // Every observer passes this fragment explicitly to a handler taking the fragment as its
        // first parameter; handlers reach views through view?, which is null once the view is
        // destroyed, so those lookups are skipped.
        velviRaViewModel.velviRaResult.toLiveData().observe(viewLifecycleOwner) {
            onResultReceived(this, it)
        }

        courseViewModel.courseResultLiveData.observe(viewLifecycleOwner) {
            handleModuleResult(this, it)
        }

        velviRaViewModel.downloadCurriculumResult.observe(viewLifecycleOwner) {
            handleCourseResult(this, it)
        }

        couponCodeApplyViewModel.couponResult.toLiveData().observe(viewLifecycleOwner) {
            onCourseResultReceived(this, it)
        }

        courseViewModel.getModuleList.toLiveData().observe(viewLifecycleOwner) {
            onModuleListCallback(this, it)
        }

        courseDemoViewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClickCallback(this, it)
        }

        courseDemoViewModel.finishEvent.observe(viewLifecycleOwner) {
            onDemoVisibilityCallback(this, it)
        }

        courseViewModel.registerModuleResponseMLD.observe(viewLifecycleOwner) {
            onRequestResultCallback(this, it)
        }

        courseDemoViewModel.reminderResultLive.observe(viewLifecycleOwner) {
            onLessonsResultCallback(this, it)
        }

        courseDemoViewModel.completionState.toLiveData().observe(viewLifecycleOwner) {
            onRefreshRequested(this, it)
        }

        couponViewModel.message.toLiveData().observe(viewLifecycleOwner) {
            onTitleUpdated(this, it)
        }

        couponViewModel.confirmed.toLiveData().observe(viewLifecycleOwner) {
            handleCoursePricing(this, it)
        }

        // These two observers use the fragment as owner rather than viewLifecycleOwner, so they
        // stay registered across view recreation and a later onViewCreated adds another observer
        // alongside the earlier one.
        velviRaViewModel.loadingState.toLiveData().observe(this) {
            onPurchaseStateChanged(this, it)
        }

        velviRaViewModel.bottomSheetVisible.toLiveData().observe(this) {
            onCouponStateChanged(this, it)
        }

    }

    private fun initViewModels() {
        // The coupon and course models are scoped to the activity, so other fragments in the same
        // activity share their state, while the demo reminder model is scoped to this fragment and
        // is rebuilt with it.
        couponCodeApplyViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel() }
        ).get(CouponCodeViewModel::class.java)
        // The factory receives courseId2 when the model is first created; an existing model in the
        // activity store is returned as is, so a later courseId2 is not applied to it.
        courseViewModel = ViewModelProvider(
            requireActivity(),
            CourseDemoViewModelFactory(resources, courseId2)
        ).get(CourseViewModel::class.java)
        courseDemoViewModel = ViewModelProviders.of(this)
            .get(CourseDemoReminderViewModel::class.java)
    }


    // Scrolls the list to the section a tab stands for; a new selection also logs the click.
    private fun addTabSelectionListener() {
        // The listener reads velviRaResponse, a lateinit property, so a tab event that
        // arrives before the response is assigned throws instead of being ignored.
        binding.tabsInclude?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting a tab repeats the scroll of onTabSelected but posts no click event,
                // so tapping the current tab again moves the list without logging a second click.
                when (tab.position) {
                    0 -> {
                        // Each matching item triggers its own scroll, so when several rows qualify
                        // the list ends at the last match in itemList order, not the first.
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                is VelviRaInfo, is CalveDexCourseTitleInfo -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    1 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                // These branches compare by equality against newly built title
                                // infos, so a row only matches when every field the data class
                                // compares, including the flag passed as the second argument,
                                // equals the item in the list.
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    2 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    3 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                // Both forms of the pricing title are listed so the row matches
                                // whether it was built with the default flag or with the value
                                // isSkilledCourseOf returns for this fragment.
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq),
                                VelviRaPageComponentTitleInfo(
                                    com.dornerio.tbapp.select.R.string.pricing_faq,
                                    isCalveDex = isSkilledCourseOf(this@VelviRaFragment)
                                )
                                -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0 to 3 are mapped by index, so reordering or inserting tabs in the
                // layout changes which section each position scrolls to; any other position does
                // nothing.
                when (tab.position) {
                    0 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                is VelviRaInfo, is CalveDexCourseTitleInfo -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    // The event is posted inside the match, once per matching
                                    // item; if no item matches, the list does not move and nothing
                                    // is logged for this tab.
                                    postTabClickEvent("OverviewClicked")
                                }
                            }
                        }
                    }

                    1 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("SyllabusClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("SyllabusClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("SyllabusClicked")
                                }
                            }
                        }
                    }

                    2 -> {

                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("PerksClicked")
                                }
                            }
                        }
                    }

                    3 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq),
                                VelviRaPageComponentTitleInfo(
                                    com.dornerio.tbapp.select.R.string.pricing_faq,
                                    isCalveDex = isSkilledCourseOf(this@VelviRaFragment)
                                )
                                -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postTabClickEvent("PricingClicked")
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }


    /**
     * Runs only on a true confirmation; a false value leaves the pricing as it is. A null message
     * selects full payment and any non-null message selects instalment pricing.
     */
    private fun handleCoursePricing(fragment: VelviRaFragment, confirmed: Boolean) {
        if (confirmed) {
            fragment.run {
                if (couponViewModel.message.value == null) {
                    setupFullPayment()
                } else {
                    setupInstallmentPricing()
                }
            }
        }
    }

}
