/*
 * Shows a course's free demo modules in a scrolling list and opens the matching screen when one is
 * tapped. On view creation it reads its arguments, sets up its view models and observers, and then
 * fetches the module list. Each `RequestResult` from that fetch switches the screen between
 * loading, list, no-network and server-error states, and a success builds a fresh adapter. Taps
 * reach the fragment as tags from the demo view model and are dispatched by tag to
 * `BaseCourseModule.initBaseCourseValtaRa` with screen-specific params. Every tap also sends an
 * analytics event, which either `UserClickEvent` or `trackDeviceInfo` supplies depending on the
 * course's premium flag.
 */
package com.dornerio.tbapp.base_course.courseDemo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.DeviceInfo2
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DemoModuleViewedEvent
import analyticsevents.DeviceInfoEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.UserClickEvent
import app.course.holder.BaseCourseModule
import app.course.progress.GoalPassUtils
import app.course.progress.ProgressTags
import app.course.unpurchased.CourseDemoViewModel
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import app.course.unpurchased.UnpurchasedCourseAdapter
import app.databinding5.CourseDemoBinding
import app.animation2.RequestCallbackViewModel
import app.paging.FragmentHelper
import app.paging.toLiveData
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.CourseDemoBundle
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoAttemptedParams
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.params.AssignmentModuleParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.SuperFreeDemoVideoActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import retrofit2.HttpException

class CourseDemoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by init, the loading helpers and the list setup, so none
     * of those may run before the view is inflated.
     */
    private lateinit var binding: CourseDemoBinding
    private lateinit var courseDemoViewModel: CourseDemoViewModel
    /**
     * Scoped to the host activity in initViewModels, so other fragments of the same activity that
     * ask for `CourseViewModel` get this same instance and its module list.
     */
    private lateinit var courseViewModel: CourseViewModel
    lateinit var product : Product
    /**
     * Replaced by a new adapter on every successful fetch, so rows from an earlier load never mix
     * with a new one.
     */
    private var adapter: UnpurchasedCourseAdapter? = null
    /**
     * The module list from the last success. Pitch items are added to a copy of it, never to this
     * list itself.
     */
    private var items: ArrayList<Any>? = null
    /**
     * Set only from the "seperateFragment" argument. When true it suppresses the loading spinner
     * and turns on the back-press dialog.
     */
    private var separateFragment = false
    /**
     * Set by each tap branch in onModuleClicked before the analytics call, which then puts it into
     * the message id of buildSelectCourseDetails.
     */
    private var selectedTab = ""
    private var isSkillCourse = false
    private var isDalteVia = false
    private var goalIdForSuper: String? = null
    /**
     * Compared against the last fully visible row in the scroll listener. A value of 0 turns off
     * that check and leaves only the end-of-scroll check.
     */
    var itemCount : Int? = 0

    /**
     * Fragment-scoped, unlike courseViewModel. It is shared with the adapter so that rows and the
     * scroll listener can both reach the same callbacks.
     */
    private val requestViewModel: RequestCallbackViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider
    )

    /**
     * Read by initViewModels to decide whether the activity-scoped view model gets a custom
     * factory.
     */
    private fun getCourseId(): String? {
        return getCourseDemoBundle().product.id
    }

    /**
     * Gives false when either the product or its premium flag is null. This flag picks which
     * analytics event a tap sends and is passed on as isFromPremiumCourse.
     */
    private fun getCoursePremiumInfo() : Boolean {
        return getCourseDemoBundle().product?.premium ?: false
    }

    private fun getFileLineNo(): String {
        // Frame 1 of a new Throwable's trace skips this helper itself on any runtime, so it names
        // the caller of getFileLineNo. If this is inlined or moved, it reports the wrong frame.
        val fileName = Throwable().stackTrace[1].className
        // Drops everything up to the first dot of the class name. For example,
        // "com.dornerio.tbapp.base_course.courseDemo.CourseDemoFragment" becomes
        // "dornerio.tbapp.base_course.courseDemo.CourseDemoFragment".
        val fileNameNew = fileName.substring(fileName.indexOf(".") + 1)
        // Called from postServerError, so the result names that method, as in
        // "...CourseDemoFragment.postServerError():<line>".
        return "$fileNameNew." + Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber
    }

    /**
     * The result is not returned here. It arrives through the getModuleList observer, so the
     * observers must be registered before this is called, as onViewCreated does.
     */
    private fun getModuleList() {
        val bundle = getCourseDemoBundle()
        courseViewModel.fetchModuleList(bundle.product.id, false)
    }

    /**
     * Mirror of showLoading: it hides the spinner and both empty states and brings the list back.
     */
    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.moduleListView.visibility = View.VISIBLE
    }

    /**
     * Order matters here. readArguments must set separateFragment and the flags before the
     * back-press handler and the view models use them. The view models must exist before their
     * observers are attached, because both are lateinit.
     */
    private fun init() {
        readArguments()
        initBackPressHandler()
        initViewModels()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    /**
     * Throws ClassCastException unless the success data's module list is an ArrayList.
     */
    private fun initAdapter(newProducts: Any) {
        adapter =
            UnpurchasedCourseAdapter(
                requireContext(),
                courseDemoViewModel,
                true, requestViewModel)
        binding.moduleListView.adapter = adapter
        // Kept so that later pitch items can be appended to a copy of this same base list.
        items = newProducts as ArrayList<Any>
        adapter?.submitList(items)
    }

    /**
     * The two empty states each hold a view with the same retry id. Both are wired to the same
     * refetch, so either one reloads the list.
     */
    private fun initNetworkContainer() {
        val containerNoNetwork =
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)
        val retry1 = containerNoNetwork?.findViewById<TextView>(ViewIds.retry)
        retry1?.setOnClickListener { retry() }
        val containerError = view?.findViewById<View>(ViewIds.empty_state_error_container)
        val retry2 = containerError?.findViewById<TextView>(ViewIds.retry)
        retry2?.setOnClickListener { retry() }
    }

    private fun initRV() {
        // Kept as a local so the scroll listener below can ask it for the last fully visible
        // position.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.moduleListView.layoutManager = layoutManager
        binding.moduleListView.visibility = View.VISIBLE
        binding.moduleListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Ask for more once the last item is shown or the list cannot scroll further
                if (itemCount != 0 && itemCount?.minus(1) == layoutManager.findLastCompletelyVisibleItemPosition()) {
                    requestViewModel.animateReqCallback()
                    return
                }
                // Because this runs on every scroll event, the callback can fire more than once
                // while the list sits at its bottom.
                if (!(recyclerView.canScrollVertically(1))) {
                    requestViewModel.animateReqCallback()
                }
            }
        })
    }

    private fun initViewModelObservers() {
        // Each value from this stream is wrapped in a QuanoRexSelectionBundle and passed to the
        // same navigation entry point that is used for module taps.
        requestViewModel.currPdfLiveData.toLiveData().observe(viewLifecycleOwner) {
            BaseCourseModule.initBaseCourseValtaRa(
                        requireContext() to QuanoRexSelectionBundle(
                            it
                        )
                    )

        }
        // Builds from items each time, so a later pitch item replaces the earlier one instead of
        // stacking. With three modules and two emissions, the list shown still has four rows.
        // Before any success, items is null and the submit does nothing useful.
        courseViewModel.syriLinPitchItems.observe(viewLifecycleOwner) { pitchItem ->
            if (pitchItem != null) {
                val list = items?.toMutableList()
                list?.add(pitchItem)
                adapter?.submitList(list)
            }
        }

        // The event wrapper's content is handed on only when present, so a null event or empty
        // content is ignored.
        courseViewModel.getModuleList.observe(viewLifecycleOwner) { event ->
            event?.content?.let { handleResult(it) }
        }

        // Each tag emitted by the adapter's rows is sent to onModuleClicked, which matches it
        // against the ProgressTags values.
        courseDemoViewModel.clickTag.toLiveData().observe(viewLifecycleOwner) { tag ->
            onModuleClicked(tag)
        }

        courseDemoViewModel.bundleLiveData.observe(viewLifecycleOwner) {
            // Only demo bundles are tracked. The module type is appended with no separator, so a
            // "Video" module gives "Demo Module Download InitiatedVideo".
            if (it != null && it.isDemo) {
                AnalyticsRouter.trackEvent(
                    DownloadEvent(
                        "Specific Course",
                        getCourseDemoBundle().product.titles,
                        "Demo Module Download Initiated" + it.moduleType,
                        it.moduleId,
                        it.moduleName
                    ),
                    context
                )
            }
        }
    }

    private fun initViewModels() {
        // Scoped to this fragment, so it is recreated along with the fragment and is not shared
        // with other screens.
        courseDemoViewModel =
            ViewModelProviders.of(this).get(CourseDemoViewModel::class.java)
        val courseId = getCourseId()
        // With no course id, a null factory makes the provider fall back to its default factory.
        // If the activity already holds a CourseViewModel, that instance is returned and the
        // factory is not used.
        val factory = if (courseId != null) {
            CourseDemoViewModelFactory(
                resources,
                courseId
            )
        } else {
            null
        }
        courseViewModel =
            ViewModelProviders.of(requireActivity(), factory)
                .get(CourseViewModel::class.java)
    }

    /**
     * Besides sending the event, this assigns productCategory and the six target fields.
     * trackDeviceInfo later reads target, so this must run first, as onModuleClicked does.
     */
    private fun trackDemoModuleViewed() {
        val bundle = courseDemoViewModel.bundle
        val courseName =
            getCourseDemoBundle().product.titles ?: ""
        var screenName : String
        // The current screen name is compared with the template text itself, placeholder included.
        // The name sent is then filled in: a course titled "Physics" gives "Specific Course -
        // Physics" on the else path.
        screenName = if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}") {
            productCategory = "SelectCourse"
            "Specific Select Course - {courseName}".replace("{courseName}", courseName, false)
        } else {
            productCategory = "LearnCourse"
            "Specific Course - {courseName}".replace("{courseName}", courseName, false)
        }


        // If a group list is null, the title and id fields become empty strings, so the event
        // never carries an unassigned lateinit value.
        getCourseDemoBundle().product.targets?.let {
            target = getCourseDemoBundle().product.targetTitleString
            targetID = getCourseDemoBundle().product.targetIDString
        } ?: run{
            target = ""
            targetID = ""
        }

        getCourseDemoBundle().product.targetGroups?.let {
            targetGroup = getCourseDemoBundle().product.targetGroupTitleString
            targetGroupID = getCourseDemoBundle().product.targetGroupIDString

        } ?: run{
            targetGroup = ""
            targetGroupID = ""
        }

        getCourseDemoBundle().product.superGroups?.let {
            superGroup = getCourseDemoBundle().product.superGroupTitleString
            superGroupID = getCourseDemoBundle().product.superGroupIDString

        } ?: run{
            superGroup = ""
            superGroupID = ""
        }

        // Cost and old cost are truncated to Int by toInt, so 499.9 is sent as 499.
        AnalyticsRouter.trackEvent(
            DemoModuleViewedEvent(
                bundle.moduleName,
                bundle.moduleId,
                bundle.moduleType,
                getCourseDemoBundle().product.titles,
                getCourseDemoBundle().product.id,
                productCategory,
                screenName,
                true,
                getCourseDemoBundle().product.cost.toInt(),
                getCourseDemoBundle().product.oldCost.toInt(),
                "FreeDemo",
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

    /**
     * Reads target, which only trackDemoModuleViewed assigns, so calling this before that method
     * throws UninitializedPropertyAccessException.
     */
    private fun trackDeviceInfo() {
        val deviceInfo = DeviceInfo2()
        val courseName =
            getCourseDemoBundle().product.titles ?: ""
        val screenName = "Specific Course - {courseName}".replace("{courseName}", courseName, false)
        val bundle =
            courseDemoViewModel.bundle
        deviceInfo.userId = getCourseDemoBundle().product.id
        deviceInfo.appVersion = getCourseDemoBundle().product.titles
        deviceInfo.deviceId = screenName
        deviceInfo.platform = target
        // toString on a null module id or name gives the text "null", not an empty string.
        deviceInfo.sessionId = bundle.moduleId.toString()
        deviceInfo.locale = bundle.moduleName.toString()

        AnalyticsRouter.trackEvent(DeviceInfoEvent(deviceInfo), context)
    }

    /**
     * Every tap first sends the demo-viewed event and marks the demo as seen. The reminder case
     * takes priority over the tag, and otherwise the tag picks which screen opens. A tag that
     * matches no branch opens nothing but still sends the analytics at the end.
     */
    private fun onModuleClicked(triggerId: Any?) {
        trackDemoModuleViewed()
        AppPrefs.hasViewedDemo = true
        // Falls back to "Video" when the bundle has no type. This value is used only in the
        // reminder registration body.
        val moduleType = courseDemoViewModel.bundle.moduleType ?: "Video"
        // A reminder tap registers the module and shows a toast instead of navigating. The flag is
        // then reset so that the next tap on the module opens it.
        if (courseDemoViewModel.bundle.isSetReminderClicked) {
            val registerModuleBody = registerModuleBody(courseDemoViewModel.bundle, moduleType)
            courseViewModel.postRegisterModule(registerModuleBody)
            courseDemoViewModel.bundle.isSetReminderClicked = false
            ToastUtils.showToast(requireContext(), getString(R.string.reminder_set))
        } else when (triggerId) {
            // The three class branches differ only in classType and moduleType. A demo bundle with
            // isDalteVia set goes to SuperFreeDemoVideoActivityParams with parentType "class".
            // Every other bundle goes to IxbeVexVideosActivityParams.
            ProgressTags.getLiveClassTag() -> {
                selectedTab = "liveClass"
                if(courseDemoViewModel.bundle.isDemo && isDalteVia) {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to SuperFreeDemoVideoActivityParams(
                        goalId = goalIdForSuper,
                        courseId = courseDemoViewModel.bundle.courseId!!,
                        entityId = courseDemoViewModel.bundle.moduleId!!,
                        parentType = "class"
                    ))
                }
                else {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to IxbeVexVideosActivityParams().apply {
                        moduleName = courseDemoViewModel.bundle.moduleName!!
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        isDemo = courseDemoViewModel.bundle.isDemo
                        isPaidCourse = true
                        isEnrolledCourse = false
                        sectionId = "section_id"
                        classProgress = null
                        classType = "Live Class"
                        courseName =
                            getCourseDemoBundle().product.titles
                        isDeepLink = false
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        this.moduleType = "Live Class"
                        sectionName = "Free Demo"
                        // The labelled this picks the fragment's field, because the apply receiver
                        // has a property with the same name.
                        isSkillCourse = this@CourseDemoFragment.isSkillCourse
                        isDalteVia = this@CourseDemoFragment.isDalteVia
                    })
                }
            }
            ProgressTags.getDoubtClassTag() -> {
                selectedTab = "doubtClass"
                if(courseDemoViewModel.bundle.isDemo && isDalteVia) {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to SuperFreeDemoVideoActivityParams(
                        goalId = goalIdForSuper,
                        courseId = courseDemoViewModel.bundle.courseId!!,
                        entityId = courseDemoViewModel.bundle.moduleId!!,
                        parentType = "class"
                    ))
                }
                else {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to IxbeVexVideosActivityParams().apply {
                        moduleName = courseDemoViewModel.bundle.moduleName!!
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        isDemo = courseDemoViewModel.bundle.isDemo
                        isPaidCourse = true
                        isEnrolledCourse = false
                        sectionId = "section_id"
                        classProgress = null
                        classType = "Doubt Class"
                        courseName =
                            getCourseDemoBundle().product.titles
                        isDeepLink = false
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        this.moduleType = "Doubt Class"
                        sectionName = "Free Demo"
                        isSkillCourse = this@CourseDemoFragment.isSkillCourse
                        isDalteVia = this@CourseDemoFragment.isDalteVia
                    })
                }
            }
            ProgressTags.getVideoClassTag() -> {
                selectedTab = "videoClass"
                if(courseDemoViewModel.bundle.isDemo && isDalteVia) {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to SuperFreeDemoVideoActivityParams(
                        goalId = goalIdForSuper,
                        courseId = courseDemoViewModel.bundle.courseId!!,
                        entityId = courseDemoViewModel.bundle.moduleId!!,
                        parentType = "class"
                    ))
                }
                else {
                    BaseCourseModule.initBaseCourseValtaRa(requireContext() to IxbeVexVideosActivityParams().apply {
                        moduleName = courseDemoViewModel.bundle.moduleName!!
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        isDemo = courseDemoViewModel.bundle.isDemo
                        isPaidCourse = true
                        isEnrolledCourse = false
                        sectionId = "section_id"
                        classProgress = null
                        classType = "Video"
                        courseName =
                            getCourseDemoBundle().product.titles
                        isDeepLink = false
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        this.moduleType = "Video"
                        sectionName = "Free Demo"
                        isSkillCourse = this@CourseDemoFragment.isSkillCourse
                        isDalteVia = this@CourseDemoFragment.isDalteVia
                    })
                }

            }
            ProgressTags.getNotesTag() -> {
                selectedTab = "notes"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to SymeVanActivityParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        moduleName = courseDemoViewModel.bundle.moduleName!!
                        courseName =
                        getCourseDemoBundle().product.titles
                        paidCourse = true
                        enrolledCourse = false
                        classProgress = null
                        sectionId = "section_id"
                        isDemo = courseDemoViewModel.bundle.isDemo
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        courseId = courseDemoViewModel.bundle.courseId!!
                        sectionName = "Free Demo"
                    })
            }
            ProgressTags.getTestAnalysisTag() -> {
                selectedTab = "test"

                BaseCourseModule.initBaseCourseValtaRa(requireContext() to TestAnalysisActivityParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId =
                            courseDemoViewModel.bundle.courseId!!
                        isModuleAvailable =
                            courseDemoViewModel.bundle.isModuleAvailable
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName =
                            getCourseDemoBundle().product.titles
                    })
            }
            ProgressTags.getTestAttemptTag() -> {
                selectedTab = "test"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to TestQuestionsActivityParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        screenName = "Live Courses Notes"
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName =
                            getCourseDemoBundle().product.titles
                        isFromPremiumCourse = getCoursePremiumInfo()
                        isDemo = true
                    })

            }
            // Same as the attempt branch, except that availability is forced to false and
            // isFromPremiumCourse is left at its default.
            ProgressTags.getTestUnavailableTag() -> {
                selectedTab = "test"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to TestQuestionsActivityParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        screenName = "Live Courses Notes"
                        isModuleAvailable = false
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName = getCourseDemoBundle().product.titles
                        isDemo = true
                    })
            }
            ProgressTags.getQuizAnalysisTag() -> {
                selectedTab = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to DailyQuizAnalysisActivityParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        screenName = "Quiz Analysis"
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName =
                            getCourseDemoBundle().product.titles
                        secondCourseId = courseDemoViewModel.bundle.secondCourseId
                        isFromPremiumCourse = getCoursePremiumInfo()
                    })
            }
            ProgressTags.getQuizAttemptTag() -> {
                selectedTab = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to DailyQuizAttemptActivityParams().apply {
                        courseId = courseDemoViewModel.bundle.courseId!!
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        screenName = "Quiz Analysis"
                        isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName =
                            getCourseDemoBundle().product.titles
                        tempCourseId = courseDemoViewModel.bundle.secondCourseId
                        isFromPremiumCourse = getCoursePremiumInfo()
                        isDemo = true
                    })
            }
            // Like the attempt branch, but availability is forced to false and secondCourseId is
            // set from the bundle's course id.
            ProgressTags.getQuizUnavailableTag() -> {
                selectedTab = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to DailyQuizAttemptActivityParams().apply {
                        courseId = courseDemoViewModel.bundle.courseId!!
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        screenName = "Quiz Analysis"
                        isModuleAvailable = false
                        sectionName = "Free Demo"
                        sectionId = "section_id"
                        courseName =
                            getCourseDemoBundle().product.titles
                        tempCourseId = courseDemoViewModel.bundle.secondCourseId
                        isDemo = true
                        secondCourseId = courseDemoViewModel.bundle.courseId!!
                    })
            }
            // This tag goes straight to CytaNoAttemptedParams. The plain practice tag below goes
            // through openPracticeModule, which checks the ids for null first.
            ProgressTags.getPracticeModuleTag() -> {
                selectedTab = "practice"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to CytaNoAttemptedParams().apply {
                        moduleId = courseDemoViewModel.bundle.moduleId!!
                        courseId = courseDemoViewModel.bundle.courseId!!
                        sectionId = "section_id"
                        sectionName = "Free Demo"
                        courseName =
                            getCourseDemoBundle().product.titles
                    })
            }
            ProgressTags.getPracticeTag() -> {
                selectedTab = "practice"
                openPracticeModule(courseDemoViewModel.bundle)
            }
            ProgressTags.getLessonTag() -> {
                selectedTab = "lesson"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to LessonExploreActivityParams().apply {
                    moduleId = courseDemoViewModel.bundle.moduleId!!
                    courseId = courseDemoViewModel.bundle.courseId!!
                    isSkillCourse = this@CourseDemoFragment.isSkillCourse
                    isDalteVia = this@CourseDemoFragment.isDalteVia
                })
            }
            // Sets the ids on the params' nested module object instead of on the params
            // themselves.
            ProgressTags.getAssignmentTag() -> {
                selectedTab = "assignment"
                BaseCourseModule.initBaseCourseValtaRa(requireContext() to AssignmentModuleParams().apply {
                    module.moduleId = courseDemoViewModel.bundle.moduleId!!
                    module.courseId = courseDemoViewModel.bundle.courseId!!
                })
            }
        }
        // Reads selectedTab as just set by the branch above. Example: a premium quiz tap on course
        // "c1", module "m1" gives the message id "SelectCourseEntity~c1~Demo~quiz~m1".
        if(getCoursePremiumInfo()) {
            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    buildSelectCourseDetails(
                        courseDemoViewModel.bundle.courseId!!,
                        "SelectCourseEntity",
                        courseDemoViewModel.bundle.moduleName!!,
                        courseDemoViewModel.bundle.moduleId!!
                    )
                ),
                context
            )
        }
        else {
            trackDeviceInfo()
        }
    }

    /**
     * Navigation happens only when both ids are present. The premium page-view event below is sent
     * either way.
     */
    private fun openPracticeModule(bundle: UnpurchasedCourseModuleListBundle) {
        val courseId = bundle.courseId
        val moduleId = bundle.moduleId
        if (courseId != null && moduleId != null) {
            BaseCourseModule.initBaseCourseValtaRa(
                requireContext() to CytaNoNewBundle(
                    classId = courseId,
                    moduleId = moduleId,
                    sectionId = "section_id",
                    sectionName = "Free Demo",
                    courseName = getCourseDemoBundle().product.titles,
                    isFromPremiumCourse = getCoursePremiumInfo()
                ).apply {
                    isModuleAvailable = bundle.isModuleAvailable
                    this.courseId = bundle.courseId!!
                    isFromPremiumCourse = getCoursePremiumInfo()
                }
            )
        }
        if(getCoursePremiumInfo()) {
            val quadEventAttributes = QuadEventAttributes()
            quadEventAttributes.plan = "SelectCourseEntity"
            quadEventAttributes.region =
                "SelectCourseEntity~" + courseDemoViewModel.bundle.courseId!! + "~practice~demo~" + moduleId
            AnalyticsRouter.trackEvent(CustomPageViewEvent(quadEventAttributes), context)
        }
    }

    /**
     * Chooses the error state from the device's current connectivity, not from the kind of
     * throwable. With a network it is treated as a server error, and without one as a network
     * error.
     */
    private fun onResultError(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }

    /**
     * A separate-screen instance keeps its current view while loading, so only the embedded
     * instance shows the spinner.
     */
    private fun showLoadingIfNotSeparate() {
        if(!separateFragment)
           showLoading()
    }

    /**
     * Any other result type, and null, falls through to the empty branch and leaves the screen as
     * it is.
     */
    private fun handleResult(it: RequestResult<*>?) {
        when (it) {
            is RequestResult.Loading -> showLoadingIfNotSeparate()
            is RequestResult.Success<*> -> handleSuccess(it)
            is RequestResult.Error -> onResultError(it)
            else -> {}
        }
    }

    private fun handleSuccess(it: RequestResult.Success<*>) {
        // The success data must be a ModuleListViewType, or this cast throws.
        val moduleBundle = it.data as ModuleListViewType
        initAdapter(moduleBundle.moduleList)
        hideLoading()
        val goalId = getCourseDemoBundle().goalIdForSuper
        if (goalId != null) {
            // Goal details are requested only for an inactive goal on an isDalteVia course.
            // Success with no goal id stops after showing the list.
            if (!GoalPassUtils.isGoalActive(goalId) && isDalteVia) {
                courseViewModel.getGoalDetails(goalId)
            }
        }
    }

    /**
     * The throwable is not used here. The user sees the no-network container and a fixed toast
     * message.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_no_network_container))
        ToastUtils.showErrorToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Unlike the network path, this shows the throwable's details in the toast and also reports
     * them as an error event.
     */
    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))

        val errorString = NetworkUtils2.getThrowableDetails(requireContext(), throwable)

        ToastUtils.showErrorToast(requireContext(), errorString)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())
        // Only HTTP failures carry a code and an API. Missing values become -1 and an empty
        // string, so those fields are always filled for these errors.
        if (throwable is HttpException) {
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getErrorApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Shared by both empty-state retry views. The new result comes through the same observer as
     * the first load.
     */
    private fun retry() {
        getModuleList()
    }

    /**
     * Hides the list itself, not just the empty states, so that only the spinner is visible while
     * loading.
     */
    private fun showLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.moduleListView.visibility = View.GONE
    }

    /**
     * When arguments exist, they must hold a CourseDemoBundle under "courseDemoModule", or the
     * `!!` throws. Without arguments, the product field must already be set.
     */
    private fun getCourseDemoBundle(): CourseDemoBundle =
            if (arguments != null) arguments?.getParcelable<CourseDemoBundle>("courseDemoModule")!!
            else CourseDemoBundle(product)

    private fun registerModuleBody(
        bundle: UnpurchasedCourseModuleListBundle,
        moduleType: String
    ): RegisterModuleBody {
        // A missing id becomes an empty string, so the request body is always built.
        val moduleId = bundle.moduleId ?: ""
        val courseId = bundle.courseId ?: ""
        return RegisterModuleBody(moduleId, moduleType, courseId)
    }

    companion object {
        /**
         * Leaves out the separate flag, so readArguments keeps separateFragment false.
         */
        fun newInstance(courseDemoBundle: CourseDemoBundle) : CourseDemoFragment {
            val courseDemoFragment = CourseDemoFragment()
            val bundle = Bundle()
            bundle.putParcelable("courseDemoModule", courseDemoBundle)
            courseDemoFragment.arguments = bundle
            return courseDemoFragment
        }

        fun newInstance(courseDemoBundle: CourseDemoBundle, separate : Boolean) : CourseDemoFragment {
            val courseDemoFragment = CourseDemoFragment()
            val bundle = Bundle()
            bundle.putParcelable("courseDemoModule", courseDemoBundle)
            // The key text must match the one checked in readArguments exactly, or the flag is
            // never read.
            bundle.putBoolean("seperateFragment", separate)
            courseDemoFragment.arguments = bundle
            return courseDemoFragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, before onViewCreated runs init, because every view
        // helper reads it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CourseDemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached inside init before this fetch, so its first Loading result
        // already reaches handleResult.
        init()
        getModuleList()
    }

    private fun readArguments() {
        // Without arguments, all flags keep their defaults and goalIdForSuper stays null.
        if(arguments != null) {
            arguments?.let {
                if (it.containsKey("seperateFragment")) {
                    separateFragment = it.getBoolean("seperateFragment", false)
                }
            }
            isSkillCourse = getCourseDemoBundle().isSkillCourse
            isDalteVia = getCourseDemoBundle().isDalteVia
            goalIdForSuper = getCourseDemoBundle().goalIdForSuper
        }
    }

    private fun initBackPressHandler() {
        // Only separate instances install the dialog. The cast requires the host activity to be a
        // BaseActivity, and the handler does nothing.
        if(separateFragment) {
            FragmentHelper.showBackPressDialog(
                activity = (activity as BaseActivity), title = getString(R.string.demo),
                subtitle = "",
                handler = {}
            )
        }
    }

    /**
     * Example: productId "c1", type "SelectCourseEntity", tab "notes", module "m1" give a message
     * type of "SelectCourseInternal~c1" and a message id of "SelectCourseEntity~c1~Demo~notes~m1".
     */
    private fun buildSelectCourseDetails(
            productId: String,
            productType: String,
            moduleName: String,
            moduleId: String
    ): ChatMessageDetails {
        val prop = ChatMessageDetails()
        prop.chatId = "SelectCourseInternal"
        prop.messageBody = productType
        prop.messageType = "SelectCourseInternal~" + productId
        prop.senderName = moduleName
        prop.messageId = "$productType~$productId~Demo~$selectedTab~$moduleId"
        return prop
    }

    /**
     * These seven fields are assigned only in trackDemoModuleViewed. Reading them before its first
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var target: String
    lateinit var targetID: String
    lateinit var targetGroup: String
    lateinit var targetGroupID: String
    lateinit var superGroup: String
    lateinit var superGroupID: String
    lateinit var productCategory : String

}
