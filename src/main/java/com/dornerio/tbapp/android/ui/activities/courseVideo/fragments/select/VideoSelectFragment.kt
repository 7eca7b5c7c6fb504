/*
 * Shows a course's overview list in a RecyclerView and drives its loading, error and loaded states
 * from an activity-scoped VideoSelectViewModel. onViewCreated calls init(), which reads the
 * arguments, wires up the view models, adapter and observers, and then requests the data. Each
 * RequestResult that arrives toggles which of the footer, navBar, tabsView and list is visible. A
 * successful result sets the purchase and course-type flags, which then choose the action button's
 * text and click behaviour. That click sends analytics, may post a lead, leaves the screen and
 * posts a VideoSelectEvent over EventBus, which is also used to receive curriculum download
 * requests between onStart and onStop.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.CourseType
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.PageState
import app.analytics.SavedCard
import app.analytics.TabSelectAction
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.lesson.VideoSelectEvent
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.video.VideoSelectResponse
import com.dornerio.tbapp.network.NetworkUtils2 as NetworkUtil
import com.dornerio.tbapp.network.RequestResult
import ui.course.selling.CourseOverviewAdapter
import app.databinding3.ManyViewsBinding
import de.greenrobot.event.EventBus
import app.analytics.events.GoalSuggestionsViewedEvent
import events.SuperCoachingExploreClickedEvent
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import app.prefs.AppPrefs
import app.lead.LeadData
import app.lead.LeadGenerator
import app.courses.ui.CourseClickListener
import app.paging.toLiveData
import app.valtara.LegacyModule
import skillanalytics.SkillPlacementEvent
import app.analytics.events4.CalveDexExploreProgramEvent
import app.analytics.CalveDexExploreProgramAttributes
import app.syrilin.SyriLinSharedViewModel
import app.ui3.ToastUtils
import videoselect.VideoSelectItemDecoration
import videoselect.VideoSelectViewModel
import viewmodels.PrinoVexViewModel

/**
 * Acts as the adapter's CourseClickListener, so the adapter's onClick leaves the screen the same
 * way as the action button does.
 */
class VideoSelectFragment : BaseFragment(), CourseClickListener {

    /**
     * Scoped to the activity, so the same instance and its resultLiveData outlive this fragment's
     * view and are shared with the activity.
     */
    private val viewModel: VideoSelectViewModel by activityViewModels()

    companion object {
        // The bundle should use the keys that readArguments looks for; any key that is missing
        // leaves the matching field at its default.
        fun newInstance(bundle: Bundle): VideoSelectFragment {
            val videoSelectFragment = VideoSelectFragment()
            videoSelectFragment.arguments = bundle
            return videoSelectFragment
        }
    }

    private lateinit var binding: ManyViewsBinding
    private lateinit var adapter: CourseOverviewAdapter
    lateinit var courseVideoSharedViewModel: PrinoVexViewModel
    private lateinit var syriLinViewModel: SyriLinSharedViewModel

    /**
     * These flags start false and are set only by applyResponseFlags, so until a Success arrives
     * isPurchaseAvailable() is false and initViews has not run.
     */
    private var isSkillCourse = false
    /**
     * Set only from the "isDalteVia" argument; it switches between goal mode, which is keyed by
     * goalId, and course mode, which is keyed by courseId, for loading, analytics and the back
     * event.
     */
    private var isDalteVia = false
    private var isMivoRa = false
    private var hasPurchased = false
    private var label = ""

    private var courseId = ""
    private var courseName = ""
    private var productId = ""
    private var productName = ""

    private var goalId = ""
    private var goalTitle = ""
    private var targetId = ""

    /**
     * Assigned only in handleSuccess; reading it before the first successful response throws.
     */
    private lateinit var videoSelectResponse: VideoSelectResponse

    /**
     * True only for a skill course the user has not bought, e.g. isSkillCourse=true with
     * hasPurchased=false; any other combination gives false.
     */
    private fun isPurchaseAvailable(): Boolean {
        return !hasPurchased && isSkillCourse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.video_select_course_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * Uses only the first entry of currPdf. With no entry, the URL passed is "" and the id part of
     * the name becomes "null". With goalTitle "Banking" and id 42, the file name is "Banking
     * ZalteTia 42".
     */
    private fun downloadCurriculumPdf(currItem: SuperCurriculumItem?) {
        currItem?.let {
            DownloadUtil.downloadFile(
                currItem.currPdf?.getOrNull(0)?.url ?: "",
                "$goalTitle ZalteTia ${currItem.currPdf?.getOrNull(0)?.id}",
                context,
                DownloadUtil.downloadDirectory
            )

        }
    }

    /**
     * Built once in initAdapter, so it captures label and the other fields as they are then. A
     * later label change in handleSuccess does not reach the adapter's copy of these strings.
     */
    private fun createDownloadEvent(): PageState {
        val event = PageState()
        event.tab = TabSelectAction.SelectTab
        event.course = CourseType.CurriculumDownloaded
        event.summary = label
        event.title = entityId
        event.label = entityName
        event.url = productId
        event.caption = productName
        return event
    }

    private var skillCourseArg = false
    private var entityId = ""
    private var entityName = ""
    /**
     * Copied from the shared view model's paused flag in initViewModel. When it is true,
     * loadVideos sends no request.
     */
    private var isPurchasedFromViewModel = false

    /**
     * In goal mode the request is keyed by goalId, and in course mode by the isSkillCourse
     * argument. Both kinds of request are skipped after onSaveInstanceState has set paused, so the
     * screen then shows only what resultLiveData delivers to the new observer.
     */
    private fun loadVideos() {
        if (isPurchasedFromViewModel.not()) {
            if (isDalteVia) {
                viewModel.getSelectVideoResponse(
                    courseId,
                    isGoalMode = isDalteVia,
                    targetId = goalId
                )
            } else {
                viewModel.getSelectVideoResponse(courseId, skillCourseArg)
            }
        }
    }

    private var curriculum: Curriculum? = null

    /**
     * getString(...).toString() turns a key stored with a null value into the text "null". The
     * getString(key, "null") default used for goalId and targetId does the same, so neither field
     * is left empty in that case.
     */
    private fun readArguments() {
        arguments?.run {
            if (containsKey("courseId")) {
                courseId = getString("courseId").toString()
            }
            if (containsKey("course_name")) {
                courseName = getString("course_name").toString()
            }
            if (containsKey("isSkillCourse")) {
                skillCourseArg = getBoolean("isSkillCourse", false)
            }
            if (containsKey("entityId")) {
                entityId = getString("entityId").toString()
            }
            if (containsKey("entityName")) {
                entityName = getString("entityName").toString()
            }
            if (containsKey("productId")) {
                productId = getString("productId").toString()
            }
            if (containsKey("product_name")) {
                productName = getString("product_name").toString()
            }
            if (containsKey("label")) {
                label = getString("label").toString()
            }
            if (containsKey("isDalteVia")) isDalteVia = getBoolean("isDalteVia")
            if (containsKey("goalId")) goalId = getString("goalId", "null")
            if (containsKey("targetId")) targetId = getString("targetId", "null")
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    private val itemList = ArrayList<Any>()
    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and attached again on the next init().
     */
    private fun initViewModelObservers() {

        viewModel.resultLiveData.observe(viewLifecycleOwner) { requestResult ->
            handleResultState(requestResult)
        }

        syriLinViewModel.goalAovLive.toLiveData()
            .observe(viewLifecycleOwner, Observer<ZalmeRenEventAttributes> { //skill event
                skillEvent ->
                if (isDalteVia) {
                    trackSkillEvent(skillEvent)
                }
            })
        syriLinViewModel.goalAovTypeLive.toLiveData()
            .observe(viewLifecycleOwner, Observer<ZalmeRenClickedEventAttributes> { //super event
                superEvent ->
                if (isDalteVia) {
                    trackSuperEvent(superEvent)
                }
            })

        syriLinViewModel.educatorTrigger.toLiveData()
            .observe(viewLifecycleOwner, Observer { clickPair ->
                openEducatorActivity((clickPair as Pair<*, *>).second as String?)
            })

        syriLinViewModel.curriculumItemsLive.toLiveData()
            .observe(viewLifecycleOwner, Observer { event ->
                event?.let {
                    (it.value as SuperCurriculumItem?)?.let { item ->
                        downloadCurriculumPdf(item)
                    }
                }
            })

    }

    /**
     * The educator screen is not started directly. A Triple of context, bundle and target is
     * handed to LegacyModule's channel, which does the navigation.
     */
    private fun openEducatorActivity(source: String?) {
        source?.let {
            val educatorActivityBundle =
                EducatorActivityBundle(goalId, it, "ZalteTia Landing Page")
            LegacyModule.sendToChannel(
                Triple(
                    requireContext(), educatorActivityBundle,
                    LegacyModule.NavigationTarget.START_EDUCATORS_ACTIVITY
                )
            )
        }
    }


    /**
     * Both view models come from the activity's provider, so other fragments in the same activity
     * share these instances. A null paused value counts as not paused.
     */
    private fun initViewModel() {
        courseVideoSharedViewModel =
            ViewModelProvider(requireActivity()).get(PrinoVexViewModel::class.java)
        isPurchasedFromViewModel = courseVideoSharedViewModel.paused ?: false
        syriLinViewModel =
            ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun trackSuperEvent(superEvent: ZalmeRenClickedEventAttributes) {
        AnalyticsRouter.trackEvent(ZaltetiaGoalSuggestionsClickedEvent(superEvent), activity)
    }

    private fun trackSkillEvent(goalEventAttributes: ZalmeRenEventAttributes) {
        AnalyticsRouter.trackEvent(GoalSuggestionsViewedEvent(goalEventAttributes), activity)
    }

    /**
     * Reads courseId, courseName and the download event, so readArguments must have run before
     * this.
     */
    private fun initAdapter() {
        adapter = CourseOverviewAdapter(
            this,
            requireContext(),
            courseId,
            courseName,
            isLandScape,
            createDownloadEvent(),
            syriLinViewModel
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VideoSelectItemDecoration())
    }

    /**
     * Both the network-error panel (navBar) and the server-error panel (tabsView) send their retry
     * taps to retry().
     */
    private fun initNetworkContainer() {
        binding.navBar.retryButton.setOnDebouncedClickListener {
            retry()
        }
        binding.tabsView.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    internal fun retry() {

    }

    private fun init() {
        // readArguments comes first because loadVideos and initAdapter read the fields it fills.
        readArguments()
        setupRecyclerView()
        // initViewModel has to precede initAdapter, because the adapter takes
        // syriLinViewModel, a lateinit that would throw if read first.
        initViewModel()
        initAdapter()
        initViewModelObservers()
        initNetworkContainer()
        // Runs last, once the resultLiveData observer is attached, so the Loading state from this
        // request reaches handleResultState.
        loadVideos()
    }

    private fun handleResultState(result: RequestResult<*>?) {
        // A null result, or a state other than these three, changes nothing on screen.
        when (result) {
            is RequestResult.Loading -> {
                showLoadingState()
            }

            is RequestResult.Success -> {
                handleSuccess(result)
            }

            is RequestResult.Error -> {
                showErrorState(result)
            }
            else -> {}
        }
    }

    private fun showErrorState(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        // Connectivity is checked when the error arrives. With a network present, the failure is
        // treated as a server error; without one, it is treated as a network error.
        if (NetworkUtil.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }

    private fun showLoadingState() {
        showLoading()
    }

    /**
     * Flags are applied and goalTitle is set before initViews, because the button text depends on
     * both. If the data is not a VideoSelectResponse, nothing is bound, but the loading panel is
     * still hidden.
     */
    private fun handleSuccess(it: RequestResult.Success<*>) {
        (it.data as? VideoSelectResponse)?.let { response ->
            applyResponseFlags(response)
            videoSelectResponse = response
            videoSelectResponse.courseResponse?.data?.product?.titles?.let { title ->
                label = title
            }
            val goalWithSubData =
                response.itemList.find { item -> item is GoalWithSubData } as? GoalWithSubData
            // The goal title comes from the first goal card of the first GoalWithSubData item in
            // the list, and it is also pushed to the shared view model for the activity.
            goalWithSubData?.goalCards?.getOrNull(0)?.properties?.let { properties ->
                goalTitle = properties.title
                courseVideoSharedViewModel.setGoalTitle(properties.title)
            }
            initViews()
            itemList.clear()
            // itemList keeps its own copy of the items, while the adapter is handed the response's
            // list itself.
            itemList.addAll(response.itemList as ArrayList<Any>)
            adapter.submitList(response.itemList as ArrayList<*>)
        }
        hideLoading()
    }

    private fun applyResponseFlags(response: VideoSelectResponse) {
        isSkillCourse = response.isSkillCourse
        isMivoRa = response.isMivoRa
        hasPurchased = response.hasPurchased
    }

    /**
     * The host activity must be a CourseVideoActivity, or the cast throws. In goal mode the event
     * is posted only when both goalId and goalTitle are non-empty. In course mode it is always
     * posted, keyed by courseId.
     */
    private fun navigateBack() {
        (activity as CourseVideoActivity).onBackPressed()
        if (isDalteVia) {
            if (goalId.isNotEmpty() && goalTitle.isNotEmpty()) {
                EventBus.getDefault().post(
                    VideoSelectEvent(
                        goalId,
                        isSkillCourse,
                        isDalteVia,
                        goalTitle
                    )
                )
            }
        } else {
            EventBus.getDefault().post(VideoSelectEvent(courseId, isSkillCourse, isDalteVia))
        }
    }

    private fun initViews() {
        // The branches are checked in order, so a skill course shows the explore text even in goal
        // mode. Only goal mode hides rootLayout.
        when {
            isSkillCourse -> {
                binding.actionButton.text = getString(R.string.explore_program)
            }
            isDalteVia -> {
                val exploreString = getString(R.string.explore_coursename)
                // The {Course} placeholder in the string resource is replaced with the goal title
                // plus the ZalteTia suffix, e.g. "Banking" gives "Banking ZalteTia".
                val finalText = exploreString.replace(
                    "{Course}",
                    "$goalTitle ZalteTia"
                )
                binding.actionButton.text = finalText
                binding.rootLayout.visibility = View.GONE

            }
            else -> {
                binding.actionButton.text = getString(R.string.know_more_about_this_course)
            }
        }

        // A tap sends mode-specific analytics, then a lead if the course can be bought, then
        // leaves the screen, and finally records a know-more event.
        binding.actionButton.setOnClickListener {
            if (isDalteVia) {
                val event = SavedCard()
                event.cardSaved = AppPrefs.isGoalPurchased(goalId)
                event.cardName = goalId
                event.cardId = goalTitle
                event.cardType = "masterclass"
                AnalyticsRouter.trackEvent(SuperCoachingExploreClickedEvent(event), context)
            } else if (isSkillCourse) {
                val event = SkillPlacementEvent()
                event.setEntityId(entityId)
                event.setEntityName(entityName)
                event.setProductId(productId)
                event.setLabel(label)
                event.setSource("Skill Pitch")
                event.setEventName("program_clicked_video_screen")
                AnalyticsRouter.trackEvent(
                    CalveDexExploreProgramEvent(
                        CalveDexExploreProgramAttributes(
                            productId = event.getProductId(),
                            entityId = event.getEntityId(),
                            entityName = event.getEntityName(),
                            screen = event.getSource(),
                            category = event.getLabel()
                        )
                    ),
                    context
                )
            }

            // Checked on every tap, so it follows the flags of the latest Success response.
            if (isPurchaseAvailable()) {
                // isMivoRa only picks the product type label sent with the lead; both kinds
                // share the same action and type.
                val prodType = if (isMivoRa) "career_program" else "mini_course"

                val body =
                    PostLeadBody().apply {
                        action = "skill_academy_explore_program_clicked"
                        prodId = courseId
                        this.prodType = prodType
                        type = "CalveDex"
                        on = ""
                    }
                LeadGenerator.generate(LeadData.PostLeadData(body))
            }

            navigateBack()
            // Runs only if the fragment still has a context after navigateBack. The fields go into
            // the view model's slots in the same order that createDownloadEvent uses for
            // PageState.
            context?.let {
                viewModel.knowMoreSource = CourseType.KnowMoreCourse
                viewModel.tab = TabSelectAction.SelectTab
                viewModel.videoId = label
                viewModel.batchId = entityId
                viewModel.targetId = entityName
                viewModel.courseId = productId
                viewModel.subjectId = productName
                viewModel.sendAnalyticsEvent(it)
            }
        }

    }

    /**
     * navBar holds the retry layout for connectivity failures; the other panels are hidden and the
     * list keeps its current visibility.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.footer.root.visibility = View.GONE
        binding.navBar.root.visibility = View.VISIBLE
        binding.tabsView.root.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(binding.navBar.retryLayout)

        ToastUtils.show(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * tabsView holds the empty-state view for server failures. The toast text comes from the
     * throwable through NetworkUtil.
     */
    private fun onServerError(throwable: Throwable) {
        binding.footer.root.visibility = View.GONE
        binding.navBar.root.visibility = View.GONE
        binding.tabsView.root.visibility = View.VISIBLE

        ViewAnimationUtils.fadeInIfPresent(binding.tabsView.emptyStateRoot)
        val error = NetworkUtil.getThrowableDetails(requireContext(), throwable)
        ToastUtils.show(requireContext(), error)
    }

    /**
     * The footer serves as the loading panel; it is the only view left visible while a request
     * runs.
     */
    private fun showLoading() {
        binding.footer.root.visibility = View.VISIBLE
        binding.navBar.root.visibility = View.GONE
        binding.tabsView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Restores the list and hides all three status panels.
     */
    private fun hideLoading() {
        binding.footer.root.visibility = View.GONE
        binding.navBar.root.visibility = View.GONE
        binding.tabsView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Invoked on the main thread by greenrobot EventBus for each posted
     * CurriculumDownloadClickEvent, but only while the fragment is registered between onStart and
     * onStop. It replaces courseName with the event's value, and it downloads only when both the
     * URL and the file name are non-null.
     */
    fun onEventMainThread(curriculumDownloadClickEvent: CurriculumDownloadClickEvent) {
        curriculum = curriculumDownloadClickEvent.curriculum
        courseName = curriculumDownloadClickEvent.courseName

        val downloadFileName = curriculum?.downloadFileName
        curriculum?.url?.let { url ->
            downloadFileName?.let { downloadFileName ->
                DownloadUtil.downloadCurriculum(
                    url,
                    downloadFileName,
                    requireContext(),
                    DownloadUtil.downloadDirectory,
                    courseId,
                    courseName
                )
            }
        }
    }

    /**
     * Setting paused here makes the next init() copy true into isPurchasedFromViewModel, so the
     * recreated view does not request the data again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        courseVideoSharedViewModel.paused = true
    }

    override fun onClick() {
        navigateBack()
    }

    override fun onStart() {
        super.onStart()
        // Each register is paired with the unregister in onStop, which keeps the fragment from
        // being registered twice across start and stop cycles.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
