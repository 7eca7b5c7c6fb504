/*
 * Shows one subject's page. The page has a header with the subject title, student avatars and
 * progress counts, and below it a pager of lessons, practice and DrariRo child fragments, with
 * loading, error and no-network states around both. onActivityCreated runs init, which reads the
 * SubjectPageBundle argument, builds the view model, requests the subject, attaches the result
 * observer and fills the pager with all three children. The first Success result binds the header
 * and then trims the pager by singleScreen or by which meta counts are zero. After an OnClose
 * event sets fromClose, later results go to a refresh path that acts only on Success, by rebinding
 * the header.
 */
package com.dornerio.study_module.ui.subjectScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import appbar.AppBarStateChangeListener
import app.analytics.ChatMessageDetails
import app.analytics.QuadEventAttributes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.study_module.R
import com.dornerio.study_module.ui.searchScreen.GalveVanSearchActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.bundle.GalveVanSearchBundle
import com.dornerio.tbapp.models.galveVan.bundle.SubjectLessonsBundle
import com.dornerio.tbapp.models.galveVan.bundle.SubjectPageBundle
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.Subject
import com.dornerio.tbapp.models.galveVan.response.SubjectResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import study.databinding.StudyDashboardBaseBinding
import de.greenrobot.event.EventBus
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.UserClickEvent
import dispatcher.AnalyticsDispatcher
import app.helper.LiveLessonUtil
import app.paging.load
import app.paging.ImageLoader
import app.prefs.AppPrefs
import app.galvevan.search.SubjectRepository
import retrofit2.HttpException
import app.study.tabs.SubjectTabViewModel
import app.study.tabs.TabFragmentAdapter
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

/**
 * Needs onCreateView to run before onActivityCreated, because init and every binding access use
 * the binding inflated there. The three child fragment fields are lateinit and are only assigned
 * when setupTabs runs inside init.
 */
class SubjectFragment : BaseFragment() {

    lateinit var binding: StudyDashboardBaseBinding
    lateinit var viewModel: SubjectTabViewModel
    /**
     * Null until setupTabs creates it; setupChildFragments and refreshTabs reach it through safe
     * calls, so they do nothing while it is unset.
     */
    private var adapter: TabFragmentAdapter? = null
    /**
     * Filled from the page bundle; if there are no arguments it stays empty and is still used in
     * the request and in the analytics strings.
     */
    private var subjectId = ""
    /**
     * These flags are set from the subject meta counts in handleSubjectResponse. A missing meta
     * leaves each one true, since null compared with 0 is unequal.
     */
    private var hasPractice = false
    private var hasLessons = false
    private var hasDrariRo = false
    lateinit var subjectPracticeFragment: SubjectPracticeFragment
    lateinit var subjectDrariRoFragment: SubjectDrariRoFragment
    lateinit var subjectLessonFragment: SubjectLessonsFragment

    /**
     * Starts false, so results go through handleSubjectResult. Either OnClose event sets it to
     * true and nothing resets it, so from then on every result goes to handleRefreshResult.
     */
    private var fromClose: Boolean = false
    private var defaultScreen: String = ""
    private var parentType: String = ""
    private var sectionTitle: String = ""
    private var examName: String = ""
    /**
     * Chooses which child pages refreshTabs keeps: null keeps pages by content, 0 keeps lessons, 1
     * keeps practice and 2 keeps DrariRo; any other value removes nothing.
     */
    private var singleScreen: Int? = null
    /**
     * Kept so bindSubject can detach the previous listener before it attaches a new one.
     */
    private var appBarStateListener: AppBarStateChangeListener? = null

    /**
     * Public entry point: hands the context and a bundle with closePopup false to
     * AnalyticsDispatcher, then requests the subject again through the view model.
     */
    fun openTalneVikSubscription() {
        AnalyticsDispatcher.dispatch(
            Pair(
                requireContext(), OpenTalneVikSubscriptionActivityBundle(
                    closePopup = false
                )
            )
        )
        loadSubjects()
    }

    /**
     * Invoked from the Compose button. It makes the same dispatch but with closePopup true and
     * fixed from and referrer values, and it does not reload afterwards.
     */
    private fun openTalneVikPitch() {
        AnalyticsDispatcher.dispatch(
            Pair(
                requireContext(), OpenTalneVikSubscriptionActivityBundle(
                    closePopup = true,
                    from = "PracticeSubject",
                    referrer = "pitchComponent"
                )
            )
        )
    }

    companion object {
        private val CLASS_NAME = SubjectFragment::class.java.name

        /**
         * The "pageBundle" key must match the one readArguments reads; with any other key every
         * page field keeps its default.
         */
        fun newInstance(pageBundle: SubjectPageBundle): SubjectFragment {
            val args = Bundle().apply {
                putParcelable("pageBundle", pageBundle)
            }
            return SubjectFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Copies the page fields out of the parcelable, and a missing group title becomes an empty
     * sectionTitle. The page-view event is sent even when there are no arguments, and then it uses
     * the empty defaults.
     */
    private fun readArguments() {
        arguments?.getParcelable<SubjectPageBundle>("pageBundle")?.let { pageBundle ->
            subjectId = pageBundle.subjectId
            defaultScreen = pageBundle.defaultScreen
            parentType = pageBundle.parentType
            examName = pageBundle.examName
            sectionTitle = pageBundle.galveVanGroup?.title ?: ""
            singleScreen = pageBundle.singleScreen
        }
        trackSubjectPageView()
    }

    /**
     * Chooses the plan by whether an exam name is present. With examName "" and subjectId "42",
     * region becomes "StudyLesson~<group name>~subject~42"; with examName "X" it becomes
     * "SpecificExamLearn~X~subject~42".
     */
    private fun trackSubjectPageView() {
        val pageInfoProps = QuadEventAttributes()
        if (examName == "") {
            pageInfoProps.plan = "StudyLessonSubject"
            pageInfoProps.region =
                "StudyLesson" + "~" + AppPrefs.getGalveVanGroupName() + "~" + "subject" + "~" + subjectId
        } else {
            pageInfoProps.plan = "SpecificExamLearn-" + "Subject"
            pageInfoProps.region = "SpecificExamLearn" + "~" + examName + "~" + "subject" + "~" + subjectId
        }
        AnalyticsRouter.trackEvent(CustomPageViewEvent(pageInfoProps), context)
    }

    /**
     * Adds lessons, practice and DrariRo in that order, so their adapter positions start as 0, 1
     * and 2. The same args Bundle is handed to all three. This runs before any response arrives,
     * so all three pages exist until refreshTabs removes some.
     */
    private fun setupChildFragments() {
        val args = Bundle().apply {
            putParcelable(
                "pageBundle",
                SubjectLessonsBundle(subjectId, examName, singleScreen)
            )
        }
        subjectLessonFragment = SubjectLessonsFragment.newInstance(args)
        subjectPracticeFragment = SubjectPracticeFragment.newInstance(args)
        subjectDrariRoFragment = SubjectDrariRoFragment.newInstance(args)
        adapter?.addFragment(subjectLessonFragment)
        adapter?.addFragment(subjectPracticeFragment)
        adapter?.addFragment(subjectDrariRoFragment)

    }

    /**
     * Runs on each first-path Success. With singleScreen null and questionCount 0, only practice
     * is removed, leaving lessons at position 0 and DrariRo at position 1. With singleScreen 1,
     * lessons and DrariRo are removed and practice remains.
     */
    private fun refreshTabs() {
        when (singleScreen) {
            null ->{
                if (!hasPractice) {
                    adapter?.removeFragment(subjectPracticeFragment)
                    adapter?.notifyDataSetChanged()
                }
                if (!hasDrariRo) {
                    adapter?.removeFragment(subjectDrariRoFragment)
                    adapter?.notifyDataSetChanged()
                }
            }
            0 -> {
                adapter?.removeFragment(subjectPracticeFragment)
                adapter?.removeFragment(subjectDrariRoFragment)
                adapter?.notifyDataSetChanged()
            }
            1 -> {
                adapter?.removeFragment(subjectLessonFragment)
                adapter?.removeFragment(subjectDrariRoFragment)
                adapter?.notifyDataSetChanged()
            }
            2 -> {
                adapter?.removeFragment(subjectLessonFragment)
                adapter?.removeFragment(subjectPracticeFragment)
                adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Toggles both shimmer placeholders together and shows the banner only while they are hidden,
     * so the placeholders and the banner are never visible at once.
     */
    private fun setShimmer(show: Boolean) {
        if (show) {
            binding.shimmerBottom.visibility = View.VISIBLE
            binding.shimmerBottom.startShimmer()
            binding.shimmerTop.visibility = View.VISIBLE
            binding.shimmerTop.startShimmer()
            binding.bannerLayout.visibility = View.GONE
        } else {
            binding.shimmerBottom.visibility = View.GONE
            binding.shimmerBottom.stopShimmer()
            binding.shimmerTop.visibility = View.GONE
            binding.shimmerTop.stopShimmer()
            binding.bannerLayout.visibility = View.VISIBLE

        }
    }

    /**
     * Order matters: readArguments must fill subjectId before loadSubjects sends it, and
     * initViewModel must assign the lateinit viewModel before loadSubjects and the observer use
     * it.
     */
    private fun init() {
        setShimmer(true)
        readArguments()
        initViewModel()
        loadSubjects()
        initViewModelObservers()
        initViews()
        setupClicks()
        setupComposeButton()
    }

    /**
     * Hides the button when isTalneVikValid is true. Otherwise the label is get_pro, replaced by
     * upgrade when isGlobalPassValid is true, and a tap opens the pitch.
     */
    private fun setupComposeButton() {
        if (AppPrefs.isTalneVikValid()) {
            binding.composeView.visibility = View.GONE
        } else {
            val buttonText = getString(R.string.get_pro)
            var buttonTextW = buttonText
            if (AppPrefs.isGlobalPassValid()) {
                buttonTextW = getString(R.string.upgrade)
            }

            binding.composeView.setContent {
                binding.composeView.setContent {
                    ProButtonContent(
                        buttonText = buttonTextW,
                        onClick = { openTalneVikPitch() }
                    )
                }
            }
        }
    }

    /**
     * The back icon delegates to the activity's back handling. The avatar opens search with
     * subjectId and singleScreen only when a network is available, and applies a fade transition;
     * offline it shows a short toast instead.
     */
    private fun setupClicks() {
        binding.iconLeft.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.avatarIv.setOnClickListener {
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                GalveVanSearchActivity.start(requireContext(),
                    "study_tab_page",
                    GalveVanSearchBundle(subjectId, singleScreen ))
                activity?.overridePendingTransition(
                    com.dornerio.tbapp.resource_module.R.anim.fade_in,
                    com.dornerio.tbapp.resource_module.R.anim.fade_out
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    private fun initViews() {
        setupTabs()
    }

    /**
     * Accepts null: the title then becomes empty and the background URL empty. The summary and
     * meta blocks are skipped when those parts are null.
     */
    private fun bindSubject(subject: Subject?) {

        val title = subject?.properties?.title ?: ""

        binding.countTv.text = title

        binding.subtitleTv.visibility = View.GONE
        // A new listener is added on every bind, including each refresh, replacing the one
        // registered before it on the app bar.
        appBarStateListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
        // Swaps the footer text with the collapse state: collapsed shows the title captured at
        // this bind, expanded shows sectionTitle, and other states leave the text as it is.
        appBarStateListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        binding.footerTv.text = title
                    }
                    AppBarStateChangeListener.State.EXPANDED -> {
                        binding.footerTv.text = sectionTitle
                    }
                    else -> {}
                }
            }

        }
        binding.appBar.addOnOffsetChangedListener(appBarStateListener)

        // Only the first three student images are drawn, into profileImage1 to profileImage3.
        // Further entries are ignored, and when there are fewer images the remaining views are
        // left untouched.
        subject?.summary?.also { summary ->

            summary.studentImages?.forEachIndexed { i, image ->
                val dpUrl = ImageLoader.getImageUrl(image)
                when (i) {
                    0 -> binding.profileImage1.load(dpUrl, defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.default_user_dp)
                    1 -> binding.profileImage2.load(dpUrl, defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.default_user_dp)
                    2 -> binding.profileImage3.load(dpUrl, defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.default_user_dp)
                }
            }

            // A null completedStudentCount counts as 0 before formatting.
            binding.titleTv.text =
                "${LiveLessonUtil.formatCount((summary.completedStudentCount ?: 0).toDouble())} ${getString(com.dornerio.tbapp.resource_module.R.string.students)}"

            subject.meta?.also { metaData ->
                getString(com.dornerio.tbapp.resource_module.R.string.lessons_completed_label)
                "${summary.completedLessonCount}/${metaData.lessonCount}"
                if (metaData.lessonCount == 0) {
                    binding.primaryTv.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                } else {
                    binding.primaryTv.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                }

                // With 3 of 10 questions done, the text reads "<question_attempted> 3/10". A zero
                // count hides the view, and the else branches only set text, so they never make a
                // hidden view visible again.
                val passMarksText = "${getString(com.dornerio.tbapp.resource_module.R.string.question_attempted)} " +
                        "${summary.completedQuestionCount}/${metaData.questionCount}"
                if (metaData.questionCount == 0) {
                    binding.rankTv.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                } else {
                    binding.rankTv.text = passMarksText
                }
                // Same pattern for DrariRo, for example "<notes>: 2/5". A zero drariRoCount hides
                // the badge and the bottom divider.
                val notesText = "${getString(com.dornerio.tbapp.resource_module.R.string.notes)}: " +
                        "${summary.completedDrariRoCount}/${metaData.drariRoCount}"
                if (metaData.drariRoCount == 0) {
                    binding.badgeTv.visibility = View.GONE
                    binding.bottomDivider.visibility = View.GONE
                } else {
                    binding.badgeTv.text = notesText
                }
            }
        }


        // A missing bgImage becomes an empty URL, and the dodger_blue colour resource is passed as
        // the default drawable.
        val bgImageUrl = subject?.properties?.bgImage ?: ""

        binding.aspectRatioImage.load(bgImageUrl, defaultDrawable = com.dornerio.tbapp.resource_module.R.color.dodger_blue)
    }

    private fun initViewModel() {

        // The factory builds the view model over a SubjectRepository that uses the fragment's
        // resources. ViewModelProvider, scoped to this fragment, returns the stored instance on
        // later calls instead of calling the factory again.
        viewModel = ViewModelProvider(this, ViewModelFactory(SubjectTabViewModel::class) {
            SubjectTabViewModel(SubjectRepository(resources))
        })[SubjectTabViewModel::class.java]

    }

    /**
     * The result comes back through subjectData, not as a return value, and fromClose at delivery
     * time decides which handler sees it.
     */
    private fun loadSubjects() {
        viewModel.getSubjectData(subjectId)
    }

    /**
     * Swiping is disabled and the tab strip is hidden, so the page changes only through
     * currentItem. The mediator labels positions 0 and 2 only, and any other defaultScreen value
     * leaves position 0 selected.
     */
    private fun setupTabs() {
        binding.tabsPager.viewPager.isUserInputEnabled = false
        adapter = TabFragmentAdapter(childFragmentManager, lifecycle)

        binding.tabsPager.viewPager.adapter = adapter
        binding.tabsPager.tabs.visibility = View.GONE
        binding.tabsPager.viewPager.offscreenPageLimit = 1
        setupChildFragments()
        TabLayoutMediator(binding.tabsPager.tabs, binding.tabsPager.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(com.dornerio.tbapp.resource_module.R.string.practice)
                }
                2 -> {
                    tab.text = getString(com.dornerio.tbapp.resource_module.R.string.pdfs_title)
                }
            }
        }.attach()

        // Each page selection reported by the pager sends a tab analytics event.
        binding.tabsPager.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                trackTabEvent(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // Indexes are fixed positions in the adapter after refreshTabs has trimmed it, so
        // "practice" selects item 1 and "drariRo" item 2.
        if (defaultScreen == "practice") {
            binding.tabsPager.viewPager.currentItem = 1
        } else if (defaultScreen == "drariRo") {
            binding.tabsPager.viewPager.currentItem = 2
        }
    }

    /**
     * Only positions 0 and 1 fill in the details; for any other position an empty
     * ChatMessageDetails is still sent. The id strings follow the "<prefix>~<group
     * name>~subject~<subjectId>" pattern of the page-view event.
     */
    private fun trackTabEvent(position: Int) {
        val messageDetails = ChatMessageDetails()
        when (position) {
            0 -> {//Lesson
                messageDetails.chatId = "StudySubjectPractice"
                messageDetails.messageBody = "StudyLessonSubject"
                messageDetails.messageType = "StudyPractice"+"~"+AppPrefs.getGalveVanGroupName()+"~"+"subject"+"~"+ subjectId +")"
                messageDetails.messageId = "StudyLesson"+"~"+AppPrefs.getGalveVanGroupName()+"~"+"subject"+"~"+ subjectId
                messageDetails.senderName = "Lessons"
            }
            1 -> {//Practise
                messageDetails.chatId = "StudyLessonSubject"
                messageDetails.messageBody = "StudySubjectPractice"
                messageDetails.messageType = "StudyLesson"+"~"+AppPrefs.getGalveVanGroupName()+"~"+"subject"+"~"+ subjectId +")"
                messageDetails.messageId = "StudyPractice"+"~"+AppPrefs.getGalveVanGroupName()+"~"+"subject"+"~"+ subjectId
                messageDetails.senderName = "Practice"
            }
        }
        AnalyticsRouter.trackEvent(UserClickEvent(messageDetails), context)
    }

    /**
     * init runs here, after onCreateView has set binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.study_module.R.layout.subject_fragment, container, false)
        return binding.root
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed. Each
     * emission is routed by the current value of fromClose.
     */
    private fun initViewModelObservers() {

        viewModel.subjectData.observe(viewLifecycleOwner, Observer {
            if (!fromClose)
                handleSubjectResult(it)
            else
                handleRefreshResult(it)
        })

    }

    /**
     * Success data is cast to BaseResponse<SubjectResponse> without a type check. Loading shows
     * the shimmer and progress views, and Error shows an error state.
     */
    private fun handleSubjectResult(requestResult: RequestResult<*>) {
        when (requestResult) {

            is RequestResult.Success<*> -> handleSubjectResponse(requestResult.data as BaseResponse<SubjectResponse>)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error<*> -> handleError(requestResult)

        }
    }

    /**
     * Loading and Error are ignored here, so a failed refresh leaves the header with its previous
     * content.
     */
    private fun handleRefreshResult(requestResult: RequestResult<*>) {
        when (requestResult) {

            is RequestResult.Success<*> -> handleRefreshResponse(requestResult.data as BaseResponse<SubjectResponse>)

            else -> {}
        }

    }

    /**
     * Turns the shimmer off, then picks the state by current connectivity: when online the failure
     * is treated as a server error, and when offline the no-network state is shown.
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val e = requestResult.throwable
        setShimmer(false)
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }


    /**
     * hideLoading runs even when the subject is missing. Trimming uses the meta counts:
     * questionCount 0 gives hasPractice false and drops the practice page, while a null meta keeps
     * all three flags true, so singleScreen alone decides what is removed.
     */
    private fun handleSubjectResponse(response: BaseResponse<SubjectResponse>) {
        hideLoading()
        response.data?.subject?.also {
            bindSubject(it)
        }


        hasPractice = response.data?.subject?.meta?.questionCount != 0
        hasLessons = response.data?.subject?.meta?.lessonCount != 0
        hasDrariRo = response.data?.subject?.meta?.drariRoCount != 0
        binding.tabsPager.viewPager.offscreenPageLimit = 1
        binding.tabsPager.tabs.visibility = View.GONE
        refreshTabs()
    }

    /**
     * Rebinds the header only; the pages keep the set chosen by the first response.
     */
    private fun handleRefreshResponse(response: BaseResponse<SubjectResponse>) {
        response.data?.subject?.also {
            bindSubject(it)
        }
    }

    /**
     * Of the three state views, shows only the error container and fades it in. It then shows a
     * toast with the throwable details and posts an error analytics event.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )

        val message = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.show(requireContext(), message)
        postServerError(throwable)
    }

    /**
     * Hides the content container and shows the shimmer and progress. The state views are looked
     * up by id through safe calls, so any that are absent from the layout are skipped.
     */
    private fun showLoading() {
        binding.containerFl.visibility = View.GONE
        setShimmer(true)
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE

    }

    /**
     * Reverses showLoading and also hides both error containers, so a successful load after an
     * error brings the content back.
     */
    private fun hideLoading() {
        setShimmer(false)
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.containerFl.visibility = View.VISIBLE
    }

    /**
     * Mirrors onServerError but uses the no-network container and a fixed message, and posts no
     * error event.
     */
    private fun onNetworkError(throwable: Throwable) {

        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        ToastUtils.show(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Screen tracking fires on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Subject"), context)
    }

    /**
     * EventBus delivers the OnClose events only between this registration and the unregister in
     * onStop, so the two calls must stay paired in these callbacks.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Public reload entry point; its result still goes through the fromClose routing.
     */
    fun retry() {
        loadSubjects()
    }


    /**
     * Fills in the screen, the message and the source location. HttpException failures also get an
     * error code and API, defaulting to -1 and "" when those cannot be read.
     */
    private fun postServerError(throwable: Throwable) {
        // Posting a common network error
        val attr = ErrorStateEventAttributes()
        attr.screen = AnalyticsRouter.getCurrentScreenName()
        attr.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        attr.fileLineNo = fileLineNo
        attr.setConstantAttributes(requireContext())

        if (throwable is HttpException)
        {
            attr.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            attr.api = RetrofitErrorUtils.getErrorApi(throwable) ?: ""

        }
        postErrorEvent(attr, throwable)

    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread for the
     * matching event type. Either close event switches routing to the refresh path and then
     * reloads.
     */
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        fromClose = true
        retry()
    }

    fun onEventMainThread(event: EventStudyPractice.OnClose) {
        fromClose = true
        retry()
    }

    /**
     * Reads frame 2 of the current thread's stack trace, and which frame that is depends on the
     * runtime's stack layout. It formats that frame as "<SimpleClassName>.<method>():<line>",
     * capturing the stack three times.
     */
    private val fileLineNo: String
    private get() = Thread.currentThread().stackTrace.get(2).className.let { className ->
        className.substring(className.lastIndexOf(".")+1) +"."+
                Thread.currentThread().stackTrace.get(2).methodName+"():"+ Thread.currentThread().stackTrace.get(2).lineNumber
    }

}
