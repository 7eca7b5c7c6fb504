/*
 * Shows one chapter as a pager of up to three child screens (lessons, practice and study notes),
 * loaded through an activity-scoped GartaRexViewModel. init reads the page bundle, wires the view
 * model and its observers, starts the chapter request and then builds the pager, so the toolbar
 * first shows a fallback title. Each chapter result on the LiveData hides the loading views,
 * retitles the toolbar and removes the tabs that the chapter counts or singleScreen rule out.
 * Close and notes-reload events from the default EventBus, and both retry buttons, all go through
 * retry, which allows one outstanding load at a time.
 */
package com.dornerio.study_module.ui.chapterScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.analytics.ChatMessageDetails
import app.analytics.events.PassEventInfo
import app.analytics.events.UserClickEvent
import app.prefs.AppPrefs
import app.study.tabs.TabFragmentAdapter
import app.galvevan.search.ChapterRepository
import gartarex.GartaRexViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.galveVan.bundle.ChapterLessonsBundle
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.Chapter
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import de.greenrobot.event.EventBus
import study.databinding.ChapterTabsBinding
import app.paging.ViewModelFactory

class ChapterFragment : BaseFragment() {

  lateinit var binding: ChapterTabsBinding

  companion object {
    private val CLASS_NAME = ChapterFragment::class.java.name

    /**
     * The key matches the one readArguments looks up, and the host activity passes its own launch
     * bundle straight through.
     */
    fun newInstance(chapterBundle: ChapterPageBundle): ChapterFragment {
      val bundle = Bundle()
      bundle.putParcelable("pageBundle", chapterBundle)
      val fragment = ChapterFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  lateinit var viewModel: GartaRexViewModel

  private var chapter: Chapter? = null
  lateinit var lanneVexFragment: LanneVexFragment
  lateinit var chapterLessonFragment: ChapterLessonFragment
  lateinit var chapterDrariRoFragment: ChapterDrariRoFragment

  private var singleScreen: Int? = null // 0 -> lessons, 1 -> practice, 2 -> study notes

  // Data passed in
  private var isSuper = false
  private var subjectId = ""
  private var chapterId = ""
  private var defaultScreen = ""
  private var type = ""
  private var examName = ""
  private var goalId = ""
  private var goalTitle = ""

  private var isInitialLoad = true

  private var pagerAdapter: TabFragmentAdapter? = null

  // Read the page bundle passed in the fragment arguments
  private fun readArguments() {
    // Missing arguments or a missing bundle leave every field at its empty default, so the request
    // is then made with empty subject and chapter ids.
    arguments?.let {
      it.getParcelable<ChapterPageBundle>("pageBundle")?.let { pageBundle ->
        subjectId = pageBundle.subjectId
        chapterId = pageBundle.chapterId
        defaultScreen = pageBundle.defaultScreen
        type = pageBundle.type
        examName = pageBundle.examName
        singleScreen = pageBundle.singleScreen
        isSuper = pageBundle.isSuper
        goalId = pageBundle.goalId
        goalTitle = pageBundle.goalTitle
      }
    }
  }

  private fun buildSubtitle(): String {
    // The view model builds the subtitle from the chapter, which is null until the first response
    // arrives, and from singleScreen.
    return viewModel.getChapterTitle(chapter, singleScreen)
  }

  private fun getToolbarTitle(): String {
    // Falls back to the generic study tab title while no chapter has loaded or the chapter has no
    // title.
    return chapter?.properties?.title ?: getString(ResourceR.string.study_tab_title)
  }

  private fun setupToolbar() {
    val toolbar =
      requireActivity().findViewById<View>(R.id.toolbar_actionbar) as Toolbar
    // Tapping the toolbar acts as a back press.
    UiUtils.setupToolbarWithSubtitle(toolbar, getToolbarTitle(), buildSubtitle()).setOnClickListener {
      requireActivity().onBackPressed()
    }
    (requireActivity() as BaseActivity).setSupportActionBar(toolbar)
  }

  // Network Operations
  private fun loadChapter() {
    viewModel.getChapterData(subjectId, chapterId)
  }

  // Callback on Network operation
  private fun handleError(e: RequestResult.Error<*>) {
    // Clearing retryPending lets the error screen's retry button start a new load.
    retryPending = false
    view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
    view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
  }

  private var hasQuestions: Boolean = false
  private var hasLessons: Boolean = false
  private var hasDrariRo: Boolean = false

  private fun handleChapterResponse(response: BaseResponse<ChapterResponse>) {
    hideLoading()
    // A response without a chapter keeps the previous chapter and toolbar.
    response.data?.chapter?.let { chapter ->
      this@ChapterFragment.chapter = chapter
      setupToolbar()
    }
    retryPending = false
    // Each flag is false only when its count is exactly 0. If data, chapter or meta is missing,
    // null is compared to 0 and the content counts as present; for example, a null meta keeps the
    // practice tab.
    hasQuestions = response.data?.chapter?.meta?.questionCount != 0
    hasLessons = response.data?.chapter?.meta?.lessonCount != 0
    hasDrariRo = response.data?.chapter?.meta?.drariRoCount != 0
    binding.gartaRexLayout.visibility = View.GONE
    // A limit of 1 keeps one page on each side of the current page alive.
    binding.chapterViewPager.offscreenPageLimit = 1
    // Tabs are removed only after a response arrives, so until then all three pages are in the
    // pager.
    updateTabVisibility()
  }

  /**
   * All three fragments are added in the order selectInitialTab and updateTabVisibility read them:
   * lessons, practice, study notes.
   */
  private fun setupChildFragments() {
    val args = Bundle()
    args.putParcelable(
      "pageBundle",
      ChapterLessonsBundle(
        subjectId,
        chapterId,
        type,
        examName,
        goalId,
        goalTitle,
        isSuper,
        defaultScreen
      )
    )
    // All three children share one ChapterLessonsBundle built from the fields that readArguments
    // filled.
    chapterLessonFragment = ChapterLessonFragment.newInstance(args, this)
    lanneVexFragment = LanneVexFragment.newInstance(args, this)
    chapterDrariRoFragment = ChapterDrariRoFragment.create(args, this)
    pagerAdapter?.addFragment(chapterLessonFragment)
    pagerAdapter?.addFragment(lanneVexFragment)
    pagerAdapter?.addFragment(chapterDrariRoFragment)
  }

  private fun trackLessonTabOpened() {
    AnalyticsRouter.trackEvent(
      UserClickEvent(
        ChatMessageDetails().apply {
          chatId = "StudySubjectPractice~Chapter"
          messageBody = "StudyLesson~Chapter"
          messageType =
            "StudyPractice~${AppPrefs.galveVanGroupName}~chapter~$subjectId"
          messageId =
            "StudyLesson~${AppPrefs.galveVanGroupName}~chapter~$chapterId"
          senderName = "Lesson"
        }
      ), context
    )
  }

  private fun trackPracticeTabOpened() {
    AnalyticsRouter.trackEvent(
      UserClickEvent(
        ChatMessageDetails().apply {
          // Mirrors the lesson event with the Lesson and Practice prefixes swapped.
          chatId = "StudyLesson~Chapter"
          messageBody = "StudySubjectPractice~Chapter"
          messageType =
            "StudyLesson~${AppPrefs.galveVanGroupName}~chapter~$subjectId"
          messageId =
            "StudyPractice~${AppPrefs.galveVanGroupName}~chapter~$chapterId"
          senderName = "Practice"
        }
      ), context
    )
  }

  private fun dispatchResult(result: RequestResult<*>) {
    if (result is RequestResult.Success<*>) {
      // Success data is treated as a BaseResponse<ChapterResponse>; result types other than the
      // three handled here are ignored.
      handleChapterResponse(result.data as BaseResponse<ChapterResponse>)
    } else if (result is RequestResult.Loading) {
      showLoading()
    } else if (result is RequestResult.Error) {
      handleError(result)
    }
  }

  private fun updateTabVisibility() {
    // singleScreen 0, 1 or 2 keeps only the lessons, practice or study notes page respectively.
    // With null, lessons always stay, practice is removed when the chapter has no questions, and
    // study notes are removed when it has no drariRo items. For example, 5 questions and 0 drariRo
    // items leave lessons and practice. The three lateinit fragments are read here, so
    // setupChildFragments must already have run.
    when (singleScreen) {
      0 -> {
        pagerAdapter?.removeFragment(lanneVexFragment)
        pagerAdapter?.removeFragment(chapterDrariRoFragment)
        pagerAdapter?.notifyDataSetChanged()
      }
      1 -> {
        pagerAdapter?.removeFragment(chapterLessonFragment)
        pagerAdapter?.removeFragment(chapterDrariRoFragment)
        pagerAdapter?.notifyDataSetChanged()
      }
      2 -> {
        pagerAdapter?.removeFragment(chapterLessonFragment)
        pagerAdapter?.removeFragment(lanneVexFragment)
        pagerAdapter?.notifyDataSetChanged()
      }
      null -> {
        if (!hasQuestions) {
          pagerAdapter?.removeFragment(lanneVexFragment)
          pagerAdapter?.notifyDataSetChanged()
        }
        if (!hasDrariRo) {
          pagerAdapter?.removeFragment(chapterDrariRoFragment)
          pagerAdapter?.notifyDataSetChanged()
        }
      }
    }
  }

  private fun configureViewModel() {
    // isSuper from the bundle sets the view model's practice mode before any load starts.
    viewModel.setPracticeMode(isSuper)
  }

  private fun hideLoading() {
    view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
    view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
    view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
  }

  // ViewModel setup and functions
  private fun init() {
    // Order matters: the arguments supply the ids, the view model must exist before observers
    // attach, and observers are attached before the first load is requested. The pager, and with
    // it the child fragments, is built after that.
    readArguments()
    initViewModel()
    configureViewModel()
    initViewModelObservers()
    loadChapter()
    initViews()
    initNetworkContainer()
  }

  /**
   * The no-network and error containers each have their own retry button, and both are routed
   * through retry.
   */
  private fun initNetworkContainer() {
    view?.findViewById<View>(UiR.id.empty_state_no_network_container)
      ?.findViewById<TextView>(UiR.id.retry)?.setOnClickListener {
        retry()
      }
    view?.findViewById<View>(UiR.id.empty_state_error_container)
      ?.findViewById<TextView>(UiR.id.retry)?.setOnClickListener {
        retry()
      }
  }

  private fun initViewModel() {
    // Because the view model is scoped to the activity, the same instance and its LiveData are
    // returned to anything else that asks this activity for a GartaRexViewModel. The factory runs
    // only when no instance exists yet.
    viewModel = ViewModelProvider(
      requireActivity(),
      ViewModelFactory(
        GartaRexViewModel::class
      ) {
        GartaRexViewModel(
          ChapterRepository(
            resources
          )
        )
      }
    ).get(GartaRexViewModel::class.java)
  }

  private fun initViewModelObservers() {
    // Bound to viewLifecycleOwner, so observation stops when the view is destroyed.
    viewModel.getChapterDataLiveData().observe(viewLifecycleOwner) { result ->
      dispatchResult(result)
    }
    // The view model posts a failed chapter request as an error on the landing data.
    viewModel.getLandingLiveData().observe(viewLifecycleOwner) { result ->
      if (result is RequestResult.Error) handleError(result)
    }
  }

  // UI Operations
  private fun initViews() {
    setupViewPager()
    setupToolbar()
  }

  private fun setupViewPager() {
    pagerAdapter = TabFragmentAdapter(childFragmentManager, lifecycle)
    binding.chapterViewPager.adapter = pagerAdapter
    // The tab strip stays hidden, but the mediator below still attaches to it.
    binding.gartaRexLayout.visibility = View.GONE
    setupChildFragments()
    TabLayoutMediator(binding.gartaRexLayout, binding.chapterViewPager) { tab, position ->
      when (position) {
        0 -> {
          tab.text = getString(ResourceR.string.practice)
        }
        2 -> tab.text = getString(ResourceR.string.pdfs_title)
      }
    }.attach()
    binding.chapterViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }
      // Only page indexes 0 and 1 send a click event; other pages are not tracked.
      override fun onPageSelected(position: Int) {
        if (position == 0) {
          trackPracticeTabOpened()
        } else if (position == 1) {
          trackLessonTabOpened()
        }
      }
      override fun onPageScrollStateChanged(state: Int) {
      }
    })
    selectInitialTab()
  }

  private fun showLoading() {
    view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
    view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
    view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
  }

  fun selectInitialTab() {
    // Selection happens without animation. "practice" selects page 1 and "drariRo" selects page 2;
    // any other defaultScreen stays on page 0.
    when (defaultScreen) {
      "practice" -> binding.chapterViewPager.setCurrentItem(1, false)
      "drariRo" -> binding.chapterViewPager.setCurrentItem(2, false)
    }
  }

  // Public Methods
  fun refreshData() = loadChapter()

  // lifecycle handlers
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // init runs after onCreateView, so binding and the view lookups it makes are already
    // available.
    init()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.chapter_fragment, container, false)
    return binding.root
  }

  fun onEventMainThread(event: EventLessonExplore.OnClose) {
    // When a lesson explorer closes elsewhere, this chapter reloads.
    retry()
  }

  override fun onResume() {
    super.onResume()
    AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Chapter"), context)
  }

  override fun onStart() {
    super.onStart()
    // Registered only between onStart and onStop, so events posted while the fragment is stopped
    // are not seen.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  private var retryRequested = false
  private var retryPending = false

  /**
   * retryPending stops repeat loads until handleChapterResponse or handleError clears it.
   */
  fun retry() {
    // Unlike refreshData, which calls loadChapter directly, this path is guarded. A Loading result
    // does not clear retryPending; only a response or an error does.
    retryRequested = true
    if (!retryPending) {
      loadChapter()
      retryPending = true
    }
  }

  fun onEventMainThread(event: EventStudyPractice.OnClose) {
    retry()
  }

  fun onEventMainThread(it: RefreshFragment) {
    // Only NOTES_RELOAD triggers a reload; other ClassToReload values are ignored.
    if (it.enum == ClassToReload.NOTES_RELOAD) {
      retry()
    }
  }
}
