/*
 * Shows the modules of one section of a purchased course and sends each tap to the matching
 * screen. Arguments set by newInstance supply the course, section, goal and flag values. Every
 * onResume asks PurchasedModuleListViewModel for the module list and the student's EMI and access
 * state. The observers wired in onViewCreated then switch between the loading, error and list
 * views, fill the toolbar progress and record EMI state. Adapter taps come back through clickTag,
 * with the tapped module held in viewModel.selvoLiaLiveData. onModuleClicked reads that module and
 * opens the matching screen, or the EMI sheet when an instalment is overdue or access is revoked;
 * VideoDownloadViewModel feeds download analytics and the download dialog.
 */
package com.dornerio.tbapp.android.modulelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.selvoLia.download.LicenseExpiryBottomSheet
import com.dornerio.tbapp.android.selvoLia.emiAccess.EmiAccessBottomSheetFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.WebViewActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.access.CoursesResponseData
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.tb_super.PromotedVideoLessonActivityBundle
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.ui.R
import app.valtara.AppContextHolder
import app.valtara.LegacyModule
import app.course.progress.CoroutineUtils
import app.course.progress.ProgressTags
import viewmodels.EmiAccessViewModel
import app.analytics.QuadEventAttributes
import app.analytics.events.DownloadEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.analytics.events.VideoDownloadedEvent
import app.viewmodel.ViewModelFactory
import app.payment.InstalmentText
import lessons.LessonSubModuleNavigator
import app.ui3.UnhandledContentObserver
import retrofit2.HttpException
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.holder.VideoDownloadViewModel
import app.paging.ViewModelFactory as LambdaViewModelFactory

/**
 * Expects its arguments from newInstance. Most getters below fall back to empty bundles or false
 * when arguments are null, but the view model calls still dereference ids with !!.
 */
class PurchasedModuleListFragment : BaseFragment() {

    companion object {
        /**
         * Keys shared by newInstance and the getters. Both sides use these constants, so a key
         * value can change here without breaking the pairing.
         */
        private const val MODULE_LIST_BUNDLE = "moduleListBundle"
        private const val SECTION_BUNDLE = "sectionBundle"
        private const val IS_PREMIUM = "isPremium"
        private const val IS_SUPER_COURSE = "isDalteVia"
        private const val GOAL_TITILE = "goal_title"
        private const val GOAL_ID = "goal_id"


        /**
         * Booleans default to false and the goal strings to null. putString stores a null as is,
         * so getGoalId and getGoalTitle then return null.
         */
        fun newInstance(
                moduleListBundle: ModuleListBundle,
                sectionBundle: SelvoLiaSectionBundle,
                isPremiumCourse: Boolean = false,
                isDalteVia: Boolean = false,
                goalTitle: String? = null,
                goalId: String? = null
        ): PurchasedModuleListFragment = PurchasedModuleListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MODULE_LIST_BUNDLE, moduleListBundle)
                putParcelable(SECTION_BUNDLE, sectionBundle)
                putBoolean(IS_PREMIUM, isPremiumCourse)
                putBoolean(IS_SUPER_COURSE, isDalteVia)
                putString(GOAL_ID, goalId)
                putString(GOAL_TITILE, goalTitle)
            }
        }
    }

    var languageInfo: MutableList<String> = ArrayList()
    /**
     * Set by most onModuleClicked branches and read into the analytics messageId by
     * getSelectScreenClickEventAttributes. The enroll, lesson and assignment branches leave it
     * alone, so those clicks report the previous click's value.
     */
    var moduleType: String = ""
    /**
     * Written from InstalmentText.isInstalmentOverdue in onGetPendingEmiSuccess. Together with
     * emiAccessRevoked it decides whether a tap opens the EMI bottom sheet instead of the module.
     */
    var isEmiGracePeriodOngoing: Boolean = false
    /**
     * Assigned only when the pending EMI response contains an InstalmentDetails. onModuleClicked
     * checks isInitialized before reading it, because the property may never be set.
     */
    lateinit var instalmentDetails: InstalmentDetails
    private lateinit var emiAccessSharedViewModel: EmiAccessViewModel
    /**
     * Fragment-scoped. It supplies the module list, the clicked tag and the tapped module in
     * selvoLiaLiveData, which every branch of onModuleClicked reads.
     */
    lateinit var viewModel: PurchasedModuleListViewModel

    private lateinit var videoDownloadViewModel: VideoDownloadViewModel

    /**
     * Null until the first successful list. onDestroyView resets it to null, so the next view gets
     * a new adapter wired to its own RecyclerView.
     */
    private var adapter: ModuleListAdapter? = null
    /**
     * Starts false and is only ever set to true in onGetPendingEmiSuccess. Once set it stays true
     * for the life of this fragment instance, even if a later response restores access.
     */
    var emiAccessRevoked: Boolean = false
    /**
     * Read only by the fallback ModuleListBundle built when arguments are null.
     */
    var product: Product? = null
    /**
     * Scoped to the host activity, so anything else observing the activity-scoped instance sees
     * startPayment when the enroll tag is clicked.
     */
    private lateinit var moduleListViewModel: ModuleListViewModel
    var isSkillCourse: Boolean = false

    /**
     * The view models must exist before observers and the adapter use them. The observers bind to
     * viewLifecycleOwner, which is why this runs from onViewCreated.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    private fun initAdapter(moduleList: Any) {
        // The adapter, layout manager and item decoration are set up only once per view. A second
        // addItemDecoration on the same RecyclerView would stack another decorator and double the
        // spacing on each Success.
        if (adapter == null) {
            adapter = ModuleListAdapter(requireContext(), viewModel, videoDownloadViewModel, viewModel, getIsDalteVia())

            view?.findViewById<RecyclerView>(
                    R.id.module_list_rv
            )!!.adapter = adapter

            (view?.findViewById<RecyclerView>(R.id.module_list_rv)!!
                    .itemAnimator as SimpleItemAnimator).apply {
                // Turns off the default cross-fade for rows changed in place. The cast throws
                // ClassCastException if the RecyclerView's animator is not a SimpleItemAnimator.
                supportsChangeAnimations = false
            }

            view?.findViewById<RecyclerView>(
                    R.id.module_list_rv
            )!!.layoutManager = LinearLayoutManager(
                    activity, LinearLayoutManager.VERTICAL, false
            )


            view?.findViewById<RecyclerView>(
                    R.id.module_list_rv
            )!!.addItemDecoration(PurchasedModuleListItemDecorator())
        }

        // The unchecked cast throws if moduleList is not an ArrayList. notifyDataSetChanged then
        // rebinds every row, whatever submitList did with the new list.
        adapter!!.submitList(moduleList as ArrayList<*>)
        adapter!!.notifyDataSetChanged()
    }

    private fun getFileLineNo(): String {
        // Frame 1 of a new Throwable's trace is the method that called getFileLineNo, since frame
        // 0 is this method. Here that caller is postServerError. For example,
        // "com.x.Foo" with method bar at line 12 gives "Foo.bar():12".
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps the text after the last dot. A name with no dot gives lastIndexOf -1, so the
        // substring starts at 0 and keeps the whole name.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Three Throwables are built on the same line of this method, so frame 1 names the same
        // caller for the class, method and line parts.
        return className + "." +
                Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }


    /**
     * Reads the IS_PREMIUM argument. getBoolean yields false when the key is absent. Elsewhere
     * premium checks use getSectionBundle().isPremiumCourse instead, which is a separate value.
     */
    private fun getPremiumCourseInfo(): Boolean? {
        return if (arguments != null) {
            arguments?.getBoolean(IS_PREMIUM)
        } else {
            false
        }
    }

    /**
     * The !! cannot fire because arguments was just checked non-null and getBoolean falls back to
     * false.
     */
    private fun getIsDalteVia(): Boolean {
        return if (arguments != null) {
            arguments?.getBoolean(IS_SUPER_COURSE)!!
        } else {
            false
        }
    }

    private fun getGoalId(): String? {
        return arguments?.getString(GOAL_ID)
    }

    private fun getGoalTitle(): String? {
        return arguments?.getString(GOAL_TITILE)
    }

    private fun getIsSkillCourse(): Boolean {
        return getModuleListBundle().isSkillCourse
    }

    /**
     * Each call reads the parcel again and overwrites sectionName with the section bundle's
     * sectionName. The !! throws if that name is null. The fallback when arguments are null has
     * empty ids and a true flag.
     */
    private fun getModuleListBundle(): ModuleListBundle {
        return if (arguments != null) {
            val bundle = requireArguments().getParcelable<ModuleListBundle>(MODULE_LIST_BUNDLE)!!
            bundle.apply {
                sectionName = getSectionBundle().sectionName!!
            }
        } else {
            (ModuleListBundle("", "", "",
                    false, true, 0, product
            ))
        }
    }

    /**
     * The !! throws if arguments exist without a section bundle. newInstance stores one every time
     * it builds the fragment.
     */
    private fun getSectionBundle(): SelvoLiaSectionBundle {
        return if (arguments != null) {
            requireArguments().getParcelable(SECTION_BUNDLE)!!
        } else {
            (SelvoLiaSectionBundle("", "", false,
                    0, "", "", 0, ""
            ))
        }
    }

    /**
     * Called from onResume and retry. The result arrives on viewModel.getModuleList; a null
     * courseId, sectionId or productName throws here before any request starts.
     */
    private fun getModuleList() {
        val moduleListBundle = getModuleListBundle()
        viewModel.getModuleList(moduleListBundle.courseId!!,
                moduleListBundle.sectionId!!,
                moduleListBundle.productName!!,
                false)
    }

    /**
     * The result arrives on pendingEmiResponse and is handled by onGetPendingEmiResponse.
     */
    private fun getStudentEmi() {
        val moduleListBundle = getModuleListBundle()
        viewModel.getStudentEmiAndAccess(moduleListBundle.courseId!!)
    }

    /**
     * Mirror of showLoading: hides the spinner and both empty states and shows the list. The !!
     * calls need loading_items and module_list_rv to exist in the layout.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.module_list_rv)!!.visibility = View.VISIBLE
    }

    /**
     * Fills the toolbar from list metadata; a progressPercentage of 45 shows as the text "45%" and
     * sets the bar's progress to 45. The back arrow hands off to the activity's onBackPressed.
     */
    private fun initToolbar(metaData: ModuleListViewType.MetaData) {
        view?.findViewById<TextView>(R.id.toolbar_title_tv)!!.text = metaData.name
        view?.findViewById<TextView>(R.id.toolbar_sub_title)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.section_progress_text)!!.text =
                "${metaData.progressPercentage}%"
        view?.findViewById<ProgressBar>(R.id.section_progress)!!.progress =
                metaData.progressPercentage
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
        view?.findViewById<LinearLayout>(R.id.section_progress_container)!!.visibility =
                View.VISIBLE
    }

    /**
     * viewModel and videoDownloadViewModel live per fragment. moduleListViewModel and
     * emiAccessSharedViewModel live per activity and are shared with other users of that scope.
     * The EmiAccessViewModel lambda runs only when the activity has no instance yet.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this, ModuleListViewModelFactory(AppContextHolder.getInstance(), resources)).get(PurchasedModuleListViewModel::class.java)
        moduleListViewModel = ViewModelProvider(requireActivity()).get(ModuleListViewModel::class.java)
        videoDownloadViewModel = ViewModelProvider(this, ViewModelFactory(AppContextHolder.getInstance())).get(VideoDownloadViewModel::class.java)
        emiAccessSharedViewModel = ViewModelProvider(requireActivity(), LambdaViewModelFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }).get(EmiAccessViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Null emissions are skipped; every RequestResult goes to onGetModuleListResponse.
        viewModel.getModuleList.observe(viewLifecycleOwner) {
            if (it != null) {
                onGetModuleListResponse(it)
            }
        }

        viewModel.showComingSoonToast.observe(viewLifecycleOwner) {
            if (it == true) {
                ToastUtils.showLongToast(context, getString(com.dornerio.tbapp.resource_module.R.string.coming_soon))
            }
        }

        viewModel.rescheduleInfo.observe(viewLifecycleOwner) {
            ToastUtils.showShortToast(context, it)
        }

        // Each click tag emitted by the adapter through the view model is routed by
        // onModuleClicked.
        viewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClicked(it)
        }


        viewModel.pendingEmiResponse.observe(
                viewLifecycleOwner
        ) {
            onGetPendingEmiResponse(it)
        }

        // Any refresh signal makes the view model recompute the download state of the listed
        // modules.
        videoDownloadViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            viewModel.updateModuleDownloadState()
        }


        // A started download is logged twice: a DownloadEvent using the argument's productName,
        // and a VideoDownloadedEvent when both the module id and name are present. The observers
        // below take productName from the event's courseName instead.
        videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner) {
            val productName = getModuleListBundle().productName
            val action = "Module Download Initiated - ${it?.type}"
            val entityId = it?.selvoLiaModuleBundle?.moduleId
            val entityName = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(DownloadEvent(
                    "Specific Course Internal", productName, action, entityId, entityName),context)

            if (entityId != null && entityName != null) {
                postVideoDownloadEvent(entityId, entityName, it?.target)
            }
        }

        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
            val productName = it?.courseName
            val action = "Module Download Paused - ${it?.type}"
            val entityId = it?.selvoLiaModuleBundle?.moduleId
            val entityName = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(DownloadEvent(
                    "Specific Course Internal", productName, action, entityId, entityName),context)
        }

        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner) {
            val productName = it?.courseName
            val action = "Module Download Stopped - ${it?.type}"
            val entityId = it?.selvoLiaModuleBundle?.moduleId
            val entityName = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(DownloadEvent(
                    "Specific Course Internal", productName, action, entityId, entityName),context)
        }

        videoDownloadViewModel.playLiveData.observe(viewLifecycleOwner) {
            val productName = it?.courseName
            val action = "Download Complete - ${it?.type}"
            val entityId = it?.selvoLiaModuleBundle?.moduleId
            val entityName = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(DownloadEvent(
                    "Specific Course Internal", productName, action, entityId, entityName),context)
        }

        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner) {
            val productName = it?.courseName
            val action = "Download Failed  - ${it?.type}"
            val entityId = it?.selvoLiaModuleBundle?.moduleId
            val entityName = it?.selvoLiaModuleBundle?.moduleName
            AnalyticsRouter.trackEvent(DownloadEvent("Specific Course Internal", productName, action, entityId, entityName),context)
        }

        // A true value opens the license-expiry sheet, and showIfEligible decides whether it
        // really shows. activity?.let skips this when the fragment is detached.
        viewModel.doesExpiredLicenseExist.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let {
                    LicenseExpiryBottomSheet.newInstance()
                            .showIfEligible(it.supportFragmentManager)
                }
            }
        }

        // Only content not yet handled reaches the dialog, so the same event delivered again does
        // not prepare the download a second time.
        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { dialogParams ->
                onVideoDownloadDialogParamsDataReceived(dialogParams)
            }
        }

        viewModel.lessonSubModuleClickedMLD.observe(viewLifecycleOwner) { subModuleClickedData ->
            LessonSubModuleNavigator.launch(
                    subModuleClickedData, requireContext())
        }

        // Same unhandled-content guard as the download dialog. The instalment result comes from
        // the activity-scoped EmiAccessViewModel.
        emiAccessSharedViewModel.instalmentState
                .observe(viewLifecycleOwner, UnhandledContentObserver { layoutState ->
                    onStartInstalmentPaymentOfCourse(layoutState)
                })
    }

    /**
     * Errors change the screen only while no modules are shown, so a failed refresh keeps a
     * populated list. Connectivity at the time of the error picks the no-network panel or the
     * server-error panel.
     */
    private fun onGetModuleListError(layoutState: RequestResult.Error<*>) {
        if (isAdapterInitialised()) {
            val throwable = layoutState.throwable
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                onServerError(throwable)
            } else {
                onNetworkError(throwable)
            }
        }

    }

    /**
     * The spinner appears only while nothing is listed, so the refresh on each onResume does not
     * hide a list already shown.
     */
    private fun onGetModuleListLoading() {
        if (isAdapterInitialised()) {
            showLoading()
        }
    }

    private fun onGetModuleListResponse(layoutState: RequestResult<Any>) {
        when (layoutState) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> onGetModuleListSuccess(layoutState)
            is RequestResult.Error -> onGetModuleListError(layoutState)
        }
    }

    /**
     * The cast throws if data is not a ModuleListViewType. The list and toolbar are filled before
     * the loading views are hidden, and the license check then emits on doesExpiredLicenseExist.
     */
    private fun onGetModuleListSuccess(layoutState: RequestResult.Success<*>) {
        layoutState.run {
            val moduleListViewType = data as ModuleListViewType
            initAdapter(moduleListViewType.moduleList)
            initToolbar(moduleListViewType.metaData)
            hideLoading()
            viewModel.doesExpiredLicenseExist()
        }
    }

    /**
     * Only Success changes state. Loading and Error leave the earlier EMI values in place.
     */
    private fun onGetPendingEmiResponse(layoutState: RequestResult<Any>) {
        when (layoutState) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                onGetPendingEmiSuccess(layoutState)
            }
            is RequestResult.Error -> {

            }
        }
    }

    /**
     * The list mixes item types. If several InstalmentDetails are present, the last one wins. A
     * CoursesResponseData with access false and enrolledViaEmi true sets emiAccessRevoked; access
     * false with enrolledViaEmi false leaves it unchanged.
     */
    private fun onGetPendingEmiSuccess(layoutState: RequestResult.Success<Any>) {
        layoutState.run {
            (data as MutableList<*>).forEach {
                if (it is InstalmentDetails) {
                    instalmentDetails = it;
                    isEmiGracePeriodOngoing = InstalmentText.isInstalmentOverdue(instalmentDetails)
                }
                if (it is CoursesResponseData) {
                    if (it.access.not() && it.enrolledViaEmi) {
                        emiAccessRevoked = true
                    }
                }
            }
        }
    }

    /**
     * An active module opens the CytaNo screen and an inactive one opens the state-handling screen
     * as "Practice". A null moduleId or courseId skips navigation, but the premium analytics below
     * still run.
     */
    private fun onCytaNoModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId
        val courseId = selvoLiaModuleBundle.courseId
        if (moduleId != null && courseId != null) {
            if (selvoLiaModuleBundle.isActive) {
                val cytaNoNewBundle = CytaNoNewBundle(
                        courseId,
                        moduleId,
                        getModuleListBundle().sectionId,
                        getModuleListBundle().sectionName,
                        getModuleListBundle().productName,
                        getSectionBundle().isPremiumCourse,
                        isSuper = getIsDalteVia(),
                        goalTitle = getGoalTitle(),
                        goalId = getGoalId()
                )
                CytaNoActivity.start(requireContext(), cytaNoNewBundle)
            } else {
                ModuleStateHandlingActivity.launcher.start(
                        context = requireContext(),
                        moduleType = "Practice",
                        moduleID = moduleId,
                        courseID = courseId,
                        instanceFrom = "from_module_list",
                        sectionName = getModuleListBundle().sectionName,
                        sectionId = getModuleListBundle().sectionId,
                        productName = getModuleListBundle().productName,
                        isDalteVia = getIsDalteVia(),
                        goalId = getGoalId(),
                        goalTitle = getGoalTitle())
            }
        }
        if (getSectionBundle().isPremiumCourse) {
            val clickEventAttributes = QuadEventAttributes()
            clickEventAttributes.plan = "SelectCourseEntity"
            // The ids come from the shared selvoLiaLiveData, not from the bundle parameter.
            // Both are the same object when called from the practice branch.
            clickEventAttributes.region = "SelectCourseEntity~${viewModel.selvoLiaLiveData.courseId!!}~practice~notDemo~${viewModel.selvoLiaLiveData.moduleId}"
            AnalyticsRouter.trackEvent(CustomPageViewEvent(clickEventAttributes), context)
        }
    }

    private fun onModuleClicked(clickTag: Any?) {
        getSectionBundle().percentComplete
        getSectionBundle().percentComplete?.toInt()
        languageInfo.add("English")
        languageInfo.add("Hindi")
        // This check comes before any tag, so when an instalment is overdue or access is revoked,
        // every tap, enroll included, opens the EMI sheet unless the shared view model is
        // processing. The tapped module is copied into the shared view model first.
        if (this::instalmentDetails.isInitialized && (emiAccessRevoked || isEmiGracePeriodOngoing) && emiAccessSharedViewModel.processing.not()) {
            val extras = Bundle()
            extras.putParcelable("installmentDetails", instalmentDetails)
            extras.putBoolean("isPremiumCourse", getSectionBundle().isPremiumCourse)
            emiAccessSharedViewModel.selvoLiaLiveData = viewModel.selvoLiaLiveData
            EmiAccessBottomSheetFragment.newInstance(extras).show(childFragmentManager, "AccessEMI")
        } else if (clickTag == ProgressTags.premiumLiveTag) {
            moduleType = "selectLiveClass"
            CourseVideoActivity.navigator.startCourseVideo(
                    requireContext(),
                    viewModel.selvoLiaLiveData.courseId!!,
                    viewModel.selvoLiaLiveData.moduleId!!,
                    shouldShow = true,
                    instanceFrom = "from_module_list",
                    courseName = "",
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName,
                    sectionName = getModuleListBundle().sectionName,
                    isSkillCourse = getIsSkillCourse(),
                    isDalteVia = getIsDalteVia(),
                    goalId = getGoalId(),
                    goalTitle = getGoalTitle()
            )
        } else if (clickTag == ProgressTags.liveClassTag) {

            moduleType = "liveClass"
            // For a demo module when the DalteVia flag is set, the promoted-video screen replaces
            // the course video. The live, doubt and video branches share this rule.
            if (viewModel.selvoLiaLiveData.isDemo && getIsDalteVia()) {
                startPromotedVideoActivity()
            } else {
                CourseVideoActivity.navigator.startCourseVideo(
                        requireContext(),
                        viewModel.selvoLiaLiveData.courseId!!,
                        viewModel.selvoLiaLiveData.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = "",
                        sectionId = getModuleListBundle().sectionId,
                        productName = getModuleListBundle().productName,
                        sectionName = getModuleListBundle().sectionName,
                        isSkillCourse = getIsSkillCourse(),
                        isDalteVia = getIsDalteVia(),
                        goalId = getGoalId(),
                        goalTitle = getGoalTitle()
                )
            }

        } else if (clickTag == ProgressTags.doubtClassTag) {

            moduleType = "doubtClass"
            if (viewModel.selvoLiaLiveData.isDemo && getIsDalteVia()) {
                startPromotedVideoActivity()
            } else {
                CourseVideoActivity.navigator.startCourseVideo(
                        requireContext(),
                        viewModel.selvoLiaLiveData.courseId!!,
                        viewModel.selvoLiaLiveData.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = "",
                        sectionId = getModuleListBundle().sectionId,
                        productName = getModuleListBundle().productName,
                        sectionName = getModuleListBundle().sectionName,
                        isSkillCourse = getIsSkillCourse(),
                        isDalteVia = getIsDalteVia(),
                        goalId = getGoalId(),
                        goalTitle = getGoalTitle()
                )
            }

        } else if (clickTag == ProgressTags.videoClassTag) {

            moduleType = "videoClass"
            if (viewModel.selvoLiaLiveData.isDemo && getIsDalteVia()) {
                startPromotedVideoActivity()
            } else {
                // Unlike the live and doubt branches, this passes the module's courseName instead
                // of an empty string.
                CourseVideoActivity.navigator.startCourseVideo(
                        requireContext(),
                        viewModel.selvoLiaLiveData.courseId!!,
                        viewModel.selvoLiaLiveData.moduleId!!,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = viewModel.selvoLiaLiveData.courseName,
                        sectionId = getModuleListBundle().sectionId,
                        productName = getModuleListBundle().productName,
                        sectionName = getModuleListBundle().sectionName,
                        isSkillCourse = getIsSkillCourse(),
                        isDalteVia = getIsDalteVia(),
                        goalId = getGoalId(),
                        goalTitle = getGoalTitle()
                )
            }

        } else if (clickTag == ProgressTags.notesTag) {
            moduleType = "notes"
            // Both ids are dereferenced with !! before isActive is checked, so a null id throws
            // even on the inactive path.
            val moduleId = viewModel.selvoLiaLiveData.moduleId!!
            val courseId = viewModel.selvoLiaLiveData.courseId!!

            if(viewModel.selvoLiaLiveData.isActive){
                // An external module with exactly one link opens it in a WebView with its link
                // text. Zero or several links fall through to the notes screen.
                if (viewModel.selvoLiaLiveData.isExternal == true && viewModel.selvoLiaLiveData.external != null && viewModel.selvoLiaLiveData.external?.size == 1) {
                    val externalResource = viewModel.selvoLiaLiveData.external!![0]
                    WebViewActivity.launch(
                            requireContext(),
                            "${externalResource.link}",
                            "${externalResource.linkText}"
                    )
                } else {
                    SymeVanActivity.launcher.openNotesWithProgress(
                            context = requireContext(),
                            entityId = moduleId,
                            entityTitle = viewModel.selvoLiaLiveData.moduleName!!,
                            courseName = getModuleListBundle().productName!!,
                            isPaidCourse = true,
                            isEnrolledCourse = true,
                            progress = null,
                            sectionId = getModuleListBundle().sectionId!!,
                            isDemo = false,
                            courseId = getModuleListBundle().courseId,
                            sectionName = getModuleListBundle().sectionName,
                            instanceFrom = "from_module_list",
                            goalId = getGoalId(),
                            goalTitle = getGoalTitle(),
                            isSuper = getIsDalteVia()
                    )
                }
            }else{
                ModuleStateHandlingActivity.launcher.start(
                        context = requireContext(),
                        moduleType = "Notes",
                        moduleID = moduleId,
                        courseID = courseId,
                        instanceFrom = "from_module_list",
                        sectionName = getModuleListBundle().sectionName,
                        sectionId = getModuleListBundle().sectionId,
                        productName = getModuleListBundle().productName,
                        isDalteVia = getIsDalteVia(),
                        goalId = getGoalId(),
                        goalTitle = getGoalTitle())

            }
        } else if (clickTag == ProgressTags.testAnalysisTag) {
            moduleType = "test"
            // Test analysis opens the state-handling screen, while testAttemptTag below starts the
            // attempt directly.
            ModuleStateHandlingActivity.launcher.start(
                    context = requireContext(),
                    moduleType = "Test",
                    moduleID = viewModel.selvoLiaLiveData.moduleId!!,
                    courseID = viewModel.selvoLiaLiveData.courseId!!,
                    instanceFrom = "from_module_list",
                    sectionName = getModuleListBundle().sectionName,
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName,
                    isDalteVia = getIsDalteVia(),
                    goalId = getGoalId(),
                    goalTitle = getGoalTitle())

        } else if (clickTag == ProgressTags.testAttemptTag) {
            moduleType = "test"
            // A null moduleId makes this a no-op. A null courseId or productName becomes an empty
            // string.
            viewModel.selvoLiaLiveData.moduleId?.let { moduleId ->
                TestAttemptLauncher.startTestAttempt(
                        context, TestAttemptStartParams(
                        testId = moduleId,
                        courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                        courseName = getModuleListBundle().productName.orEmpty(),
                        isFromPremiumCourse = viewModel.selvoLiaLiveData.isPremium,
                        isDemo = false,
                        fromScreen = "Live Courses Notes",
                    )
                )
            }
        } else if (clickTag == ProgressTags.testUnavailableTag) {
            moduleType = ProgressTags.testUnavailableTag
            ModuleStateHandlingActivity.launcher.start(
                    context = requireContext(),
                    moduleType = "Test",
                    moduleID = viewModel.selvoLiaLiveData.moduleId!!,
                    courseID = viewModel.selvoLiaLiveData.courseId!!,
                    instanceFrom = "from_module_list",
                    sectionName = getModuleListBundle().sectionName,
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName,
                    isDalteVia = getIsDalteVia(),
                    goalId = getGoalId(),
                    goalTitle = getGoalTitle())

        } else if (clickTag == ProgressTags.quizAnalysisTag) {
            moduleType = "quiz"
            // Starts a quiz attempt. The premium flag comes from the IS_PREMIUM argument,
            // defaulting to false, rather than from the module.
            viewModel.selvoLiaLiveData.moduleId?.let { moduleId ->
                TestAttemptLauncher.startTestAttempt(
                    context, TestAttemptStartParams(
                        testId = moduleId,
                        isQuiz = true,
                        courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                        tempCourseId = viewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                        isFromPremiumCourse = getPremiumCourseInfo() ?: false,
                        isDemo = false,
                        fromScreen = "Quiz Analysis",
                        parentType = "class"
                    )
                )
            }
        } else if (clickTag == ProgressTags.quizAttemptTag) {
            moduleType = "quiz"
            // Both quiz state-handling branches pass secondCourseId as the course and omit the
            // DalteVia and goal values.
            ModuleStateHandlingActivity.launcher.start(
                    context = requireContext(),
                    moduleType = "Quiz",
                    moduleID = viewModel.selvoLiaLiveData.moduleId!!,
                    courseID = viewModel.selvoLiaLiveData.secondCourseId!!,
                    instanceFrom = "from_module_list",
                    sectionName = getModuleListBundle().sectionName,
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName)

        } else if (clickTag == ProgressTags.quizUnavailableTag) {
            moduleType = "quiz"
            ModuleStateHandlingActivity.launcher.start(
                    context = requireContext(),
                    moduleType = "Quiz",
                    moduleID = viewModel.selvoLiaLiveData.moduleId!!,
                    courseID = viewModel.selvoLiaLiveData.secondCourseId!!,
                    instanceFrom = "from_module_list",
                    sectionName = getModuleListBundle().sectionName,
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName)
        } else if (clickTag == ProgressTags.practiceTag) {
            moduleType = "practice"
            onCytaNoModuleClicked(viewModel.selvoLiaLiveData)

        } else if (clickTag == ProgressTags.enrollTag) {
            // Signals payment through the activity-scoped view model instead of starting it here.
            moduleListViewModel.startPayment.value = true
        } else if (clickTag == ProgressTags.lessonTag) {
            val moduleId = viewModel.selvoLiaLiveData.moduleId
            val courseId = viewModel.selvoLiaLiveData.courseId
            // Ids may be null here and are passed on as they are.
            LessonsExploreActivity.launcher.startCourse(requireContext(), courseId, moduleId, isDalteVia = getIsDalteVia())
        } else if (clickTag == ProgressTags.practiceModuleTag) {
            moduleType = "practice"
            ModuleStateHandlingActivity.launcher.start(
                    context = requireContext(),
                    moduleType = "Practice",
                    moduleID = viewModel.selvoLiaLiveData.moduleId!!,
                    courseID = viewModel.selvoLiaLiveData.courseId!!,
                    instanceFrom = "from_module_list",
                    sectionName = getModuleListBundle().sectionName,
                    sectionId = getModuleListBundle().sectionId,
                    productName = getModuleListBundle().productName,
                    isDalteVia = getIsDalteVia(),
                    goalId = getGoalId(),
                    goalTitle = getGoalTitle())
        } else if (clickTag == ProgressTags.assignmentTag) {
            AssignmentModuleActivity.start(
                    context = requireContext(),
                    assignmentName = viewModel.selvoLiaLiveData.moduleName,
                    availableData = viewModel.selvoLiaLiveData.date,
                    deadlineData = viewModel.selvoLiaLiveData.deadLineDate,
                    courseId = viewModel.selvoLiaLiveData.courseId,
                    assignmentId = viewModel.selvoLiaLiveData.moduleId,
                    isAvailable = viewModel.selvoLiaLiveData.isActive,
                    isExpired = viewModel.selvoLiaLiveData.isExpired,
                    isFinallyExpired = viewModel.selvoLiaLiveData.isFinallyExpired,
                    finallyExpiredDate = viewModel.selvoLiaLiveData.finallyExpiredDate,
                    assignmentStatus = viewModel.selvoLiaLiveData.assignmentStatus)
        }
        // Runs after whichever branch fired, including the EMI sheet and a tag that matched no
        // branch. It reads moduleType, so the branch must set it first.
        if (getSectionBundle().isPremiumCourse) {
            val courseId = viewModel.selvoLiaLiveData.courseId!!
            val courseName = viewModel.selvoLiaLiveData.courseName!!
            val entityName = viewModel.selvoLiaLiveData.moduleName!!
            val entityId = viewModel.selvoLiaLiveData.moduleId!!
            val interactionType = "SelectCourseEntity"
            val analyticsAttributes =
                    getSelectScreenClickEventAttributes(
                            courseId,
                            courseName,
                            interactionType,
                            entityName,
                            entityId)
            AnalyticsRouter.trackEvent(
                    UserClickEvent(analyticsAttributes),
                    context
            )
        }
    }

    /**
     * With interactionType "SelectCourseEntity", courseId "c1", moduleType "notes" and entityId
     * "m9", messageId becomes "SelectCourseEntity~c1~notDemonotes~m9".
     */
    private fun getSelectScreenClickEventAttributes(
            courseId: String,
            courseName: String,
            interactionType: String,
            entityName: String,
            entityId: String
    ): ChatMessageDetails {
        return ChatMessageDetails().apply {
            chatId = "SelectCourseInternal"
            messageType = "SelectCourseInternal~$courseId"
            senderName = entityName
            messageBody = interactionType
            messageId = "$interactionType~$courseId~notDemo$moduleType~$entityId"
        }
    }

    /**
     * Shows the no-network panel and keeps loading_items visible behind it. It also shows the
     * not-found message and logs the failure through postServerError.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
        postServerError(throwable)
    }


    /**
     * Same layout as onNetworkError, but with the error panel and a message built from the
     * throwable by NetworkUtils.getThrowableDetails.
     */
    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.VISIBLE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        val throwableDetails = NetworkUtils.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), throwableDetails)
        postServerError(throwable)
    }


    private fun initRV() {
    }

    /**
     * start instalment payment of course
     */
    private fun onStartInstalmentPaymentOfCourse(layoutState: RequestResult<Any>) {
        // Fed by the shared EmiAccessViewModel's instalment state. Only a Success result acts.
        when (layoutState) {
            is RequestResult.Loading -> onStartInstalmentPaymentOfCourseLoading()
            is RequestResult.Success -> onStartInstalmentPaymentOfCourseSuccess(layoutState)
            is RequestResult.Error -> onStartInstalmentPaymentOfCourseError()
        }
    }

    private fun onStartInstalmentPaymentOfCourseLoading() {

    }

    /**
     * Only a CourseResponse triggers payment. itemId is copied from data.product.id and itemType
     * is set before the hand-off. The cast throws ClassCastException if the host activity is not a
     * BasePaymentActivity.
     */
    private fun onStartInstalmentPaymentOfCourseSuccess(layoutState: RequestResult.Success<Any>) {
        layoutState.run {
            if (data is CourseResponse) {
                (data as CourseResponse).itemId = (data as CourseResponse).data.product.id
                (data as CourseResponse).itemType = "selectCourse"
                (activity as BasePaymentActivity).startPayment(data)
            }
        }
    }

    private fun onStartInstalmentPaymentOfCourseError() {

    }

    /**
     * update module list with an updated result
     */

    private fun onUpdatedModuleListResponse(layoutState: RequestResult<Any>) {
        when (layoutState) {
            is RequestResult.Success -> onUpdatedModuleListSuccess(layoutState)
            else -> {}
        }
    }

    private fun onUpdatedModuleListSuccess(layoutState: RequestResult.Success<*>) {
        layoutState.run {
            initAdapter(data as ArrayList<*>)
        }
    }

    /**
     * video download dialog
     */
    private fun onVideoDownloadDialogParamsDataReceived(dialogParams: VideoDownloadDialogParams?) {
        // If CoroutineUtils returns no download tracker, the parameters are dropped without any
        // message.
        dialogParams?.let {
            val tracker = CoroutineUtils.getInstance(requireContext())
                    .getDownloadTracker()
            tracker?.prepareDownload(
                    it.moduleId,
                    it.duration,
                    it.manifestUrl,
                    childFragmentManager,
                    it.moduleItemViewType,
                    it.downloadList
            )
        }
    }

    /**
     * For an HttpException, a missing code becomes -1 and a missing API name becomes an empty
     * string. Other throwables leave both fields at their defaults. getFileLineNo is called from
     * here, so it records this method.
     */
    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils.getThrowableDetails(context, throwable)
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable)
                    ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(throwable) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    /**
     * Premium sections log as a Select course and others as a Learn course. A section named
     * "Maths" gives the screen "Specific Select Course Internal - Maths" or "Specific Course
     * Internal - Maths".
     */
    private fun postVideoDownloadEvent(moduleId: String, moduleName: String, target: String?) {
        val videoDownloadEventAttributes = VideoDownloadedEventAttributes()
        getSectionBundle().productId?.let { videoDownloadEventAttributes.productId = it }
        videoDownloadEventAttributes.type = "Paid"
        videoDownloadEventAttributes.entityId = moduleId
        getSectionBundle().productName?.let { videoDownloadEventAttributes.productName = it }
        if (getSectionBundle().isPremiumCourse) {
            videoDownloadEventAttributes.screen = "Specific Select Course Internal - ${getSectionBundle().productName}"
            videoDownloadEventAttributes.productType = "SelectCourse"
        } else {
            videoDownloadEventAttributes.screen = "Specific Course Internal - ${getSectionBundle().productName}"
            videoDownloadEventAttributes.productType = "LearnCourse"
        }

        videoDownloadEventAttributes.target = target.orEmpty()
        videoDownloadEventAttributes.clickText = moduleName
        videoDownloadEventAttributes.entityName = moduleName
        AnalyticsRouter.trackEvent(VideoDownloadedEvent(videoDownloadEventAttributes), context)
    }

    /**
     * Reloads only the module list, not the EMI state. Its results flow through the same
     * getModuleList observer.
     */
    private fun retry() {
        getModuleList()
    }

    /**
     * Shown only while the list is empty, per onGetModuleListLoading. The !! calls need
     * loading_items and module_list_rv in the layout.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)!!.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.module_list_rv)!!.visibility = View.GONE
    }

    /**
     * The base class result is discarded and this fragment's own layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.module_list_fragment, container, false)
    }

    /**
     * Both requests run on every resume, including a return from any screen this fragment
     * launched, so the list and EMI state are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        getModuleList()
        getStudentEmi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Without this reset, initAdapter would find an adapter and skip attaching one to the
     * RecyclerView of a recreated view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * Each empty-state panel holds a retry button with the same id from the app module's R. Both
     * buttons call retry.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.run {
            findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.run {
                setOnClickListener {
                    retry()
                }
            }
        }

        view?.findViewById<View>(R.id.empty_state_error_container)?.run {
            findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.run {
                setOnClickListener {
                    retry()
                }
            }
        }
    }

    // True while there is nothing shown yet: no adapter or an empty one.
    private fun isAdapterInitialised(): Boolean {
        val currentAdapter = adapter
        return currentAdapter == null || currentAdapter.itemCount == 0
    }

    /**
     * goalId falls back to an empty string, and courseId and moduleId are dereferenced with !!.
     * Navigation goes through LegacyModule's channel with START_PROMOTED_VIDEO_ACTIVITY as the
     * target.
     */
    private fun startPromotedVideoActivity() {
        val bundle = PromotedVideoLessonActivityBundle(
                goalId = getGoalId() ?: "",
                courseId = viewModel.selvoLiaLiveData.courseId!!,
                entityId = viewModel.selvoLiaLiveData.moduleId!!,
                promoEntityLessonId =null,
                parentType = "class")
        LegacyModule.sendToChannel(Triple(requireContext(), bundle, LegacyModule.NavigationTarget.START_PROMOTED_VIDEO_ACTIVITY))
    }
}
