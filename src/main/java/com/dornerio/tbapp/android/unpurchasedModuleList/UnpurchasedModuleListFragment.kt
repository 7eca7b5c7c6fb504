/*
 * Shows the modules of a course section the user has not bought, and turns each click into a
 * screen launch, a lead, analytics or a purchase flow. On every resume it asks the fragment-scoped
 * view model for the list. The result comes back through a LiveData as Loading, Success or Error,
 * which switches between the progress, list, no-network and server-error views. Clicks come in
 * from the adapter as a tag through the view model, and purchase requests are raised as boolean
 * flags on the activity-scoped ModuleListViewModel. init must run in onViewCreated before onResume
 * calls getModuleList, because both view models are lateinit.
 */
package com.dornerio.tbapp.android.unpurchasedModuleList

import app.course.unpurchased.UnpurchasedCourseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListActivity
import com.dornerio.tbapp.android.modulelist.ModuleListViewModel
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.PromotedVideoLessonActivityBundle
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R
import app.analytics.events.DemoModuleViewedEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.UnlockModuleEvent
import app.obredex.ui.GoalEnrollmentView
import app.lead.LeadData
import app.lead.LeadGenerator
import app.paging.LiveDataUtils
import app.valtara.LegacyModule
import app.prefs.AppPrefs
import retrofit2.HttpException
import com.dornerio.tbapp.libs.AppUtils
import app.course.progress.ProgressTags
import app.ui3.ToastUtils
import module.mapper.UnpurchasedModuleListViewModel
import module.mapper.UnpurchasedModuleListViewModelFactory
import java.util.Date

/**
 * Implements GoalEnrollmentView only through onDismiss, which closes the goal bottom sheet if one
 * was created.
 */
class UnpurchasedModuleListFragment : BaseFragment(), GoalEnrollmentView {
    /**
     * Read only by the fallback ModuleListBundle built when the fragment has no arguments.
     */
    private var product: Product? = null
    /**
     * These six lateinit fields are filled only inside sendModuleAnalytics, so reading any of them
     * before a demo module click throws UninitializedPropertyAccessException.
     */
    lateinit var target: String
    lateinit var targetID: String
    lateinit var targetGroup: String
    lateinit var targetGroupID: String
    lateinit var superGroup: String
    lateinit var superGroupID: String
    /**
     * Copied from the bundle in initModuleFlags. It decides whether demo video clicks open the
     * promoted video, whether a goal-curriculum lead is posted, and whether lesson clicks may show
     * the goal bottom sheet.
     */
    private var dalteVia = false
    /**
     * Chooses the lead's prodType: "career_program" when true, "mini_course" otherwise; false when
     * the bundle has no product.
     */
    private var mivoRa = false
    private lateinit var viewModel: UnpurchasedModuleListViewModel
    private lateinit var moduleListViewModel: ModuleListViewModel
    private lateinit var adapter: UnpurchasedCourseAdapter
    /**
     * Created on the first request and reused after that, so repeated requests show the same sheet
     * instance.
     */
    private var goalBottomSheet: GoalSubscriptionBottomSheet? = null
    private var toolbarTitle: String = ""
    private var goalId: String = ""
    private var goalTitle: String = ""
    private val languages: MutableList<String> = ArrayList()

    companion object {
        // Stores the bundle under "moduleListBundle", the same key the moduleListBundle getter
        // reads back; the two keys must stay identical.
        fun create(
            moduleListBundle: ModuleListBundle
        ): UnpurchasedModuleListFragment {
            val fragment = UnpurchasedModuleListFragment()
            val args = Bundle()
            args.putParcelable("moduleListBundle", moduleListBundle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The title shows the goal title and the subtitle shows the goal id, both read from the
     * arguments bundle on each access.
     */
    override val title: String
        get() = moduleListBundle.goalTitle

    override val subtitle: String
        get() = moduleListBundle.goalId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            com.dornerio.tbapp.base_course.R.layout.unpurchased_module_list_fragment,
            container,
            false
        )
    }

    /**
     * Fetching on every resume reloads the list when the user returns from any screen launched
     * below. It runs before super.onResume, and the view model already exists because
     * onViewCreated comes first in the lifecycle.
     */
    override fun onResume() {
        getModuleList()
        super.onResume()
    }

    /**
     * init looks views up through view?, so it must run here, after the view exists, rather than
     * in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: the observers need both view models, and initModuleFlags must set goalTitle
     * and goalId before the bottom-sheet observer reads them.
     */
    private fun init() {
        initModuleFlags()
        initViewModels()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    private fun initModuleFlags() {
        dalteVia = moduleListBundle.isDalteVia
        goalId = moduleListBundle.goalId
        goalTitle = moduleListBundle.goalTitle
        mivoRa = moduleListBundle.product?.isMivoRa ?: false
    }

    private fun initToolbar(metaData: ModuleListViewType.MetaData) {
        // Runs on each successful load, so the toolbar follows the latest metadata name.
        view?.findViewById<TextView>(R.id.toolbar_title_tv)?.text = metaData.name
        toolbarTitle = metaData.name
        view?.findViewById<TextView>(R.id.toolbar_sub_title)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.section_progress_container)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        (activity as? ModuleListActivity)?.sectionName = metaData.name
    }

    private fun initRV() {
        // Only the layout manager is set here; the adapter is attached later in initAdapter, once
        // data arrives.
        view?.findViewById<RecyclerView>(R.id.module_list_rv)?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
    }

    private fun getModuleList() {
        (moduleListBundle).let {
            // Both ids are force-unwrapped, so a bundle without courseId or sectionId throws
            // NullPointerException here. The result arrives later through viewModel.getModuleList,
            // not as a return value.
            val courseId = it.courseId!!
            val sectionId = it.sectionId!!
            viewModel.fetchModuleList(courseId, sectionId)
        }
    }

    private fun initViewModelObservers() {
        // toSingleEvent keeps a value from being handled again, for example after the view is
        // recreated.
        LiveDataUtils.toSingleEvent(moduleListViewModel.showSuperPaymentBottomSheetMLD).observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                // With an empty goalTitle nothing is shown and the flag is not reset to false.
                if (!goalTitle.isNullOrEmpty()) {
                    if (goalBottomSheet == null) {
                        goalBottomSheet = GoalSubscriptionBottomSheet.newInstance(
                            goalId,
                            goalTitle,
                            "ZalteTia Notes"
                        )
                    }
                    goalBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
                    // The flag is reset after showing, so a later true is needed to open the sheet
                    // again.
                    moduleListViewModel.showSuperPaymentBottomSheetMLD.value = false
                }
            }
        }

        // Null emissions are skipped, so the screen keeps its current state.
        viewModel.getModuleList.observe(viewLifecycleOwner) {
            if (it != null) {
                handleRequestResult(it)
            }
        }
        viewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClicked(it)
        }

        // Demo downloads are tracked first. The event label is "Demo Module Download Initiated"
        // with the module type appended with no space, so "Video" gives "Demo Module Download
        // InitiatedVideo".
        viewModel.bundleLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if(it.isDemo){
                    AnalyticsRouter.trackEvent(
                        DownloadEvent(
                            "Specific Course", moduleListBundle.productName, "Demo Module Download Initiated${it.moduleType}",
                            it.moduleId, it.moduleName
                        ),
                        context
                    )
                }
            }
            // handlePurchase runs for every emission, demo or not, after the optional analytics.
            handlePurchase(it)

        }
    }

    private fun initAdapter(moduleList: Any?) {
        // A new adapter is built on every success and replaces the previous one. moduleList must
        // be an ArrayList, because the unchecked cast throws for any other type or for null.
        adapter = UnpurchasedCourseAdapter(requireContext(), viewModel, false)
        view?.findViewById<RecyclerView>(R.id.module_list_rv)?.adapter = adapter
        adapter.submitList(moduleList as ArrayList<*>)
    }

    private fun handleRequestResult(requestResult: RequestResult<Any>) {
        // Each of the three result kinds drives one view state: loading spinner, populated list,
        // or an error container.
        when (requestResult) {
            is RequestResult.Loading -> {
                showLoadingState()
            }
            is RequestResult.Success -> {
                handleSuccess(requestResult)
            }
            is RequestResult.Error -> {
                handleErrorResult(requestResult)
            }
        }
    }

    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        // The payload is cast to ModuleListViewType and throws ClassCastException if the view
        // model delivers anything else.
        val data = requestResult.data as ModuleListViewType
        initAdapter(data.moduleList)
        val metaData = data.metaData


        // The toolbar is set after the adapter, and the loading views are hidden last so the list
        // appears already filled.
        initToolbar(metaData)
        hideLoading()
    }

    private fun handleErrorResult(requestResult: RequestResult.Error<*>) {
        val throwable = requestResult.throwable
        // Connectivity is checked when the error is handled, not when the request failed. With a
        // connection present, every failure is treated as a server error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun initViewModels() {
        // The fragment-scoped view model is built by a factory that receives the fragment's
        // resources. It holds the clicked module's bundle and the list request.
        viewModel = ViewModelProviders.of(
            this,
            UnpurchasedModuleListViewModelFactory(
                resources
            )
        ).get(
            UnpurchasedModuleListViewModel::class.java
        )
        // Scoped to the activity, so this is the same instance the host and other fragments of
        // that activity get. The purchase and bottom-sheet flags set here are shared through it.
        moduleListViewModel =
            ViewModelProviders.of(requireActivity()).get(ModuleListViewModel::class.java)
    }

    /**
     * Reads the clicked module from viewModel.bundle, so that bundle must describe the clicked
     * module by the time the tag is delivered.
     */
    private fun onModuleClicked(clickedTag: Any?) {
        // Once a demo click stores true, the check skips this line from then on. Until then, every
        // non-demo click writes false again.
        if (!AppPrefs.hasViewedDemo) {
            AppPrefs.setHasViewedDemo(viewModel.bundle.isDemo)
        }
        // A "locked_module_clicked" lead is sent only for non-demo modules of skill courses,
        // before any navigation.
        if(!viewModel.bundle.isDemo && isSkillCourse) {
            val prodType = if(mivoRa) "career_program" else "mini_course"
            val body = PostLeadBody().apply {
                action = "locked_module_clicked"
                prodId = viewModel.bundle.courseId.orEmpty()
                this.prodType = prodType
                type = "CalveDex"
                on = ""
            }
            LeadGenerator.instance.generate(
                LeadData.PostLeadData(body)
            )
        }
        if (viewModel.bundle.isDemo) {
            sendModuleAnalytics()
        }
        // Modules without a type are registered as "Video" in the reminder body.
        val type = viewModel.bundle.moduleType ?: "Video"
        // A reminder click registers the module, clears the flag so the next click navigates, and
        // shows a toast. No screen is opened in this branch.
        if (viewModel.bundle.isSetReminderClicked == true) {
            val requestBody = buildRegisterBody(viewModel.bundle, type)
            viewModel.postRegisterModule(requestBody)
            viewModel.bundle.isSetReminderClicked = false
            ToastUtils.showToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.reminder_set)
            )
        } else {
            // Posted before navigation, for every tag, whenever dalteVia is set and goalId is
            // non-empty.
            if (dalteVia && goalId.isNotEmpty()) {
                viewModel.postGoalCurriculumClickedLead(goalId)
            }
            // A tag that matches no branch does nothing.
            when (clickedTag) {
                // Premium live always opens the course video. Unlike the next three tags, it has
                // no demo branch.
                ProgressTags.helper.premiumLiveTag -> {
                    CourseVideoActivity.navigator.startCourseVideo(
                        context = requireContext(),
                        courseId = viewModel.bundle.courseId!!,
                        moduleId = viewModel.bundle.moduleId!!,
                        shouldShow = false,
                        instanceFrom = null,
                        courseName = null,
                        sectionId = null,
                        productName = null,
                        sectionName = null,
                        isSkillCourse = isSkillCourse,
                        isDalteVia = dalteVia
                    )
                }
                ProgressTags.helper.liveClassTag -> {
                    // For demo modules with dalteVia, the class opens the promoted video instead
                    // of the course video player.
                    if (viewModel.bundle.isDemo && dalteVia) {
                        openPromotedVideo()
                    } else {
                        CourseVideoActivity.navigator.startCourseVideo(
                            context = requireContext(),
                            courseId = viewModel.bundle.courseId!!,
                            moduleId = viewModel.bundle.moduleId!!,
                            shouldShow = false,
                            instanceFrom = null,
                            courseName = null,
                            sectionId = null,
                            productName = null,
                            sectionName = null,
                            isSkillCourse = isSkillCourse,
                            isDalteVia = dalteVia
                        )
                    }
                }
                ProgressTags.helper.doubtClassTag -> {
                    if (viewModel.bundle.isDemo && dalteVia) {
                        openPromotedVideo()
                    } else {
                        CourseVideoActivity.navigator.startCourseVideo(
                            context = requireContext(),
                            courseId = viewModel.bundle.courseId!!,
                            moduleId = viewModel.bundle.moduleId!!,
                            shouldShow = false,
                            instanceFrom = null,
                            courseName = null,
                            sectionId = null,
                            productName = null,
                            sectionName = null,
                            isSkillCourse = isSkillCourse,
                            isDalteVia = dalteVia
                        )
                    }
                }
                ProgressTags.helper.videoClassTag -> {
                    if (viewModel.bundle.isDemo && dalteVia) {
                        openPromotedVideo()
                    } else {
                        CourseVideoActivity.navigator.startCourseVideo(
                            context = requireContext(),
                            courseId = viewModel.bundle.courseId!!,
                            moduleId = viewModel.bundle.moduleId!!,
                            shouldShow = false,
                            instanceFrom = null,
                            courseName = null,
                            sectionId = null,
                            productName = null,
                            sectionName = null,
                            isSkillCourse = isSkillCourse,
                            isDalteVia = dalteVia
                        )
                    }
                }
                ProgressTags.helper.notesTag -> {
                    // The notes screen is opened as paid and not enrolled, with an empty section
                    // id. moduleName, moduleId and courseId are force-unwrapped and throw if null.
                    SymeVanActivity.launcher.openNotesScreen(
                        context = requireContext(),
                        entityId = viewModel.bundle.moduleId!!,
                        entityTitle = viewModel.bundle.moduleName!!,
                        courseName = moduleListBundle.productName,
                        isPaidCourse = true,
                        isEnrolledCourse = false,
                        progress = null,
                        sectionId = "",
                        isDemo = viewModel.bundle.isDemo,
                        courseId = viewModel.bundle.courseId!!
                    )
                }
                ProgressTags.helper.testAnalysisTag -> {
                    // moduleId is force-unwrapped, so a null id throws instead of skipping.
                    TestAnalysis2Activity.startFromIxbeVex(
                        requireContext(),
                        viewModel.bundle.moduleId!!
                    )
                }
                ProgressTags.helper.testAttemptTag -> {
                    // With a null moduleId nothing is launched; a missing courseId becomes an
                    // empty string.
                    viewModel.bundle.moduleId?.let {
                        TestAttemptLauncher.startTestAttempt(
                            context,
                            TestAttemptStartParams(
                                testId = it,
                                courseId = viewModel.bundle.courseId.orEmpty(),
                                fromScreen = "Live Courses Notes"
                            )
                        )
                    }
                }
                ProgressTags.helper.testUnavailableTag -> {
                    // Test placeholder screen: it passes courseId and the dalteVia flag.
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(),
                        "Test",
                        viewModel.bundle.moduleId!!,
                        viewModel.bundle.courseId!!,
                        null,
                        null,
                        null,
                        null,
                        dalteVia
                    )
                }
                ProgressTags.helper.quizAnalysisTag -> {
                    // startParams is null if moduleId, courseId or moduleName is null, and then
                    // nothing is launched. Otherwise the analysis opens as a full QUIZ analysis
                    // with flag -1 and the current time as its end time.
                    val startParams = viewModel.bundle.moduleId?.let { moduleId ->
                        val productId = viewModel.bundle.courseId
                        if (productId == null) null
                        else {
                            viewModel.bundle.moduleName?.let {
                                TestPromoStartParams(
                                    testId = moduleId,
                                    flag = -1,
                                    IsFullAnalysis = true,
                                    endTime = Date(),
                                    type = "QUIZ",
                                    courseId = productId,
                                    testName = it
                                )
                            }
                        }
                    }
                    if (startParams != null) {
                        TestPromotionActivity.launcher.start(
                            context = requireContext(),
                            startParams = startParams
                        )
                    }
                }
                ProgressTags.helper.quizAttemptTag -> {
                    // Each quiz-attempt click appends two more entries, so the list grows with
                    // repeated clicks.
                    languages.add("English")
                    languages.add("Hindi")
                    viewModel.bundle.moduleId?.let {
                        // The quiz attempt passes no courseId, unlike the test attempt above.
                        TestAttemptLauncher.startTestAttempt(
                            context,
                            TestAttemptStartParams(
                                testId = it,
                                isQuiz = true,
                                fromScreen = "All Quizzes"
                            )
                        )
                    }
                }
                ProgressTags.helper.quizUnavailableTag -> {
                    // Unlike the test variant, this uses secondCourseId and does not pass
                    // dalteVia; a null secondCourseId throws.
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(),
                        "Quiz",
                        viewModel.bundle.moduleId!!,
                        viewModel.bundle.secondCourseId!!,
                        null,
                        null,
                        null,
                        null
                    )
                }
                ProgressTags.helper.enrollTag -> {
                    // Enroll runs the same purchase routing as a bundleLiveData emission.
                    handlePurchase(viewModel.bundle)
                }
                ProgressTags.helper.practiceTag -> {
                    // Both practice tags open the same screen through openCytaNo.
                    openCytaNo(viewModel.bundle)
                }
                ProgressTags.helper.practiceModuleTag -> {
                    openCytaNo(viewModel.bundle)
                }
                ProgressTags.helper.lessonTag -> {
                    if (dalteVia) {
                        // For non-demo lessons under dalteVia with a goal, the payment bottom
                        // sheet is requested through the shared view model. The return leaves
                        // onModuleClicked without opening the lesson.
                        if (!goalId.isNullOrBlank() && !viewModel.bundle.isDemo) {
                            moduleListViewModel.showSuperPaymentBottomSheet()
                            return
                        }
                    }
                    LessonsExploreActivity.launcher.startCourse(
                        context = requireContext(),
                        courseId = viewModel.bundle.courseId,
                        moduleId = viewModel.bundle.moduleId,
                        isDalteVia = dalteVia
                    )
                }
                ProgressTags.helper.assignmentTag -> {
                    // All fields are passed as they are, nulls included, so the assignment screen
                    // receives whatever the bundle holds.
                    AssignmentModuleActivity.start(
                        context = requireContext(),
                        assignmentName = viewModel.bundle.moduleName,
                        courseId = viewModel.bundle.courseId,
                        assignmentId = viewModel.bundle.moduleId,
                        isAvailable = viewModel.bundle.isActive,
                        isExpired = viewModel.bundle.isExpired,
                        isFinallyExpired = viewModel.bundle.isFinallyExpired,
                        finallyExpiredDate = viewModel.bundle.finallyExpiredDate,
                        assignmentStatus = viewModel.bundle.assignmentStatus
                    )
                }
            }
        }
    }

    private fun buildRegisterBody(
        bundle: UnpurchasedCourseModuleListBundle,
        type: String
    ): RegisterModuleBody {
        // Missing module or course ids are sent as empty strings rather than null.
        return RegisterModuleBody(
            mid = bundle.moduleId ?: "",
            mType = type,
            pid = bundle.courseId ?: ""
        )
    }

    private fun sendModuleAnalytics() {
        val bundle = viewModel.bundle
        var productType = "LearnCourse"
        // productType becomes "SelectCourse" only when the current screen name equals the literal
        // template. The placeholder is then filled, e.g. productName "Physics" gives "Specific
        // Select Course - Physics". productName is force-unwrapped in that branch. Any other
        // screen name is used as-is with "LearnCourse".
        val screenName = AnalyticsRouter.getCurrentScreenName()
        val courseType =
            if (screenName == "Specific Select Course - {courseName}") {
                productType = "SelectCourse"
                "Specific Select Course - {courseName}".replace("{courseName}", moduleListBundle.productName!!)
            } else {
                screenName
            }
        val product = moduleListBundle.product
        // Each title and id pair falls back to empty strings when the product or its list is null.
        // This also initialises the lateinit fields the event reads below.
        if (product?.targets != null) {
            target = product.targetTitleString
            targetID = product.targetIDString
        } else {
            target = ""
            targetID = ""
        }
        if (product?.targetGroups != null) {
            targetGroup = product.targetGroupTitleString
            targetGroupID = product.targetGroupIDString
        } else {
            targetGroup = ""
            targetGroupID = ""
        }
        if (product?.superGroups != null) {
            superGroup = product.superGroupTitleString
            superGroupID = product.superGroupIDString
        } else {
            superGroup = ""
            superGroupID = ""
        }
        // moduleListBundle.cost fills two argument positions, and "CourseCurriculum" is passed as
        // a fixed value.
        AnalyticsRouter.trackEvent(
            DemoModuleViewedEvent(
                bundle.moduleName,
                bundle.moduleId,
                bundle.moduleType,
                moduleListBundle.productName,
                moduleListBundle.courseId,
                productType,
                courseType,
                true,
                moduleListBundle.cost,
                moduleListBundle.cost,
                "CourseCurriculum",
                target,
                targetID,
                targetGroup,
                targetGroupID,
                superGroup,
                superGroupID
            ),
            context
        )
    }

    private fun handlePurchase(bundle: UnpurchasedCourseModuleListBundle) {
        // The unlock event is tracked before any routing, including when no flag ends up being
        // set.
        AnalyticsRouter.trackEvent(UnlockModuleEvent(moduleListBundle, bundle), context)
        val cost = moduleListBundle.cost
        // A cost of zero always starts free enrollment, whatever the purchase type. For paid
        // courses the purchase type selects one flag, and an unrecognised type sets none.
        if (cost == 0) {
            moduleListViewModel.startFreeCourseEnrollment.value = true
        } else {
            if (bundle.purchaseType
                == "purchase_mode_course_pass"
            ) {
                moduleListViewModel.showValneTroDialog.value = true
            } else if (bundle.purchaseType
                == "purchase_mode_individual"
            ) {
                moduleListViewModel.startPayment.value = true
            } else if (bundle.purchaseType == "purchase_mode_enroll") {
                moduleListViewModel.enrollCourse.value = true
            }
        }
    }

    private fun openCytaNo(courseModuleListBundle: UnpurchasedCourseModuleListBundle) {
        // If either id is null, the click is ignored without feedback.
        val productId = courseModuleListBundle.courseId
        val moduleId = courseModuleListBundle.moduleId
        if (productId != null && moduleId != null) {
            val bundle = CytaNoNewBundle(productId, moduleId, null, null, null)
            CytaNoActivity.launcher.start(requireContext(), bundle)
        }
    }

    private fun openPromotedVideo() {
        // The goal id is used as the lesson to open. Navigation goes through LegacyModule's
        // channel as a context, bundle and target triple instead of starting an activity here.
        // Both module ids are force-unwrapped.
        val lessonToOpen = goalId
        val productId = viewModel.bundle.courseId!!
        val categoryId = viewModel.bundle.moduleId!!
        val vlActivityBundle = PromotedVideoLessonActivityBundle(
            lessonToOpen,
            productId,
            categoryId,
            null,
            "class"
        )
        LegacyModule.sendToChannel(
            Triple(
                requireContext(),
                vlActivityBundle,
                LegacyModule.NavigationTarget.START_PROMOTED_VIDEO_ACTIVITY
            )
        )
    }

    private val isSkillCourse: Boolean
        get() = moduleListBundle.isSkillCourse


    // Without arguments, a bundle is built from the fragment's current state.
    private val moduleListBundle: ModuleListBundle
        get() = if (arguments != null) {
            // When arguments exist but lack the key, the force-unwrap throws. The fallback branch
            // builds a new bundle on each access from whatever flags the fragment currently holds.
            arguments?.getParcelable<ModuleListBundle>("moduleListBundle")!!
        } else {
            ModuleListBundle(
                "", "", "", false, false, 0, product,
                isDalteVia = dalteVia, goalId = goalId, goalTitle = goalTitle
            )
        }


    private fun hideLoading() {
        // Success state: every status container is hidden and only the list is visible.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.module_list_rv)?.visibility = View.VISIBLE
    }

    private fun onNetworkError(e: Throwable) {
        // The no-network container fades in while loading_items stays visible, and a toast-style
        // error from a string resource is shown.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        val message = getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        AppUtils.showError(requireContext(), message)
    }

    private fun onServerError(e: Throwable) {
        // Same layout as the network error, but the message comes from the throwable, and the
        // failure is also reported through postServerError.
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(
            requireContext(),
            e
        )
        AppUtils.showError(requireContext(), message)
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        // screen and errorMsg are always filled. errorCode and api are set only for Retrofit
        // HttpException, with -1 and an empty string when extraction returns null.
        val attributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            // apply is an inline function, so the frame getFileLineNo reports is postServerError
            // itself, not a lambda.
            fileLineNo =
                getFileLineNo()
            setConstantAttributes(requireContext())
            if (e is HttpException) {
                errorCode =
                    RetrofitErrorUtils.extractErrorCode(
                        e
                    ) ?: -1
                api = RetrofitErrorUtils.extractApi(e).orEmpty()
            }
        }
        // Sends the assembled attributes with the original throwable through the BaseFragment
        // helper.
        postErrorEvent(attributes, e)
    }

    // Describes the calling frame as "Class.method():line".
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method. Index 0 is
        // getFileLineNo, so adding a wrapper around this call would move the reported frame.
        val className =
            Throwable().stackTrace[1].className
        // Keeps the text after the last dot, e.g. "a.b.UnpurchasedModuleListFragment" gives
        // "UnpurchasedModuleListFragment". A name without a dot is kept whole, since lastIndexOf
        // returns -1.
        val stackName = className.substring(className.lastIndexOf(".") + 1)
        // Each new Throwable is created on this same line, so index 1 names the same caller frame
        // for the method name and the line number.
        return stackName + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun retry() {
        // Retry simply repeats the fetch; the Loading emission then switches the screen back to
        // the spinner.
        getModuleList()
    }

    private fun showLoading() {
        // Loading state: the spinner and loading_items are shown, and the list and both error
        // containers are hidden.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_items)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.module_list_rv)?.visibility = View.GONE
    }

    override fun onDismiss() {
        // The sheet is dismissed only if it is attached. dismissAllowingStateLoss also works after
        // the host state has been saved.
        goalBottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    private fun initNetworkContainer() {
        // Each container has its own retry view, looked up inside that container, and both run the
        // same fetch.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }
    }
}
