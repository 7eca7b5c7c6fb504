/*
 * Shows one course category's content in a vertical RecyclerView and switches among a loading
 * panel, a network-error retry panel, a server-error panel and the list, based on LiveData from
 * CourseCategoriesContentViewModel. The arguments bundle supplies "course_id", "course_title" and
 * "is_skill_course". These set up the view model and adapter before the observers are attached.
 * Content results pass through handleRequestResult to either an error panel or the adapter, which
 * gets a "view all" header placed before the first lesson block. Lesson results rebind a single
 * lesson, and banner position events may be logged as promotion analytics. Lifecycle hooks toggle
 * the Intercom launcher, log a page visit on each start, and refresh when a matching activity
 * result arrives.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.CategoryPageVisitedAttributes
import app.analytics.FormState
import app.category.CategoryAdapter
import app.category.CourseItemSpacingDecoration
import app.databinding2.SectionListBaseBinding
import app.analytics.events.SelectPromotionEvent
import app.analytics.events.CategoryPageVisitedEvent
import app.paging.ViewModelFactory
import app.masterclass.SectionLabelName
import app.paging.EndlessScrollListener
import app.prefs.AppPrefs
import toast.ToastHelper
import app.ui3.ToastUtils
import app.viewmodels.CourseCategoriesContentViewModel

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.dashboard.LoopingBannerPagerPosition
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.supergroup.bannerDetails.Banner
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.select.R

import io.intercom.android.sdk.Intercom

import retrofit2.HttpException

class CourseCategoriesContentFragment : BaseFragment() {

  /**
   * Assigned on every onCreateView, so it always points at the current view; it must not be read
   * before that call or after the view is gone.
   */
  lateinit var binding: SectionListBaseBinding

  /**
   * Read once when the fragment is constructed, so a config change made later does not affect this
   * instance.
   */
  private val isIntercomEnabled = AnalyticsConfig.isIntercomEnabled()

  private lateinit var layoutManager: SmoothScrollLayoutManager

  private lateinit var adapter: CategoryAdapter

  /**
   * Stops CourseItemSpacingDecoration from being added again on every successful load, which would
   * stack the spacing.
   */
  private var isDecorationAdded = false

  /**
   * Filled from "is_skill_course" in readArguments; a missing key gives false. It is passed to the
   * adapter, the view-all header and the all-series screen.
   */
  private var isSkillCourse = false

  /**
   * Created lazily on first access and scoped to this fragment, so it outlives view recreation.
   * The factory builds it with a repo that uses this fragment's resources.
   */
  private val viewModel: CourseCategoriesContentViewModel by viewModels {
    ViewModelFactory(CourseCategoriesContentViewModel::class) {
      CourseCategoriesContentViewModel(TestBookSelectRepo(resources))
    }
  }

  companion object FragmentFactory {
    /**
     * The bundle is kept as the arguments, so every key read later comes from it.
     */
    fun newInstance(bundle: Bundle) = CourseCategoriesContentFragment().apply { arguments = bundle }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Inflates a new layout each time, so listeners, the adapter and decorations have to be
    // attached again in onViewCreated.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.tb_select_course_catogory_details_fragment,
      container,
      false
    )

    return binding.root
  }

  override fun onPause() {
    super.onPause()
    // The launcher is shown in onStart and onResume and hidden in onPause, so it is gone whenever
    // the screen is not in front and back as soon as it is in front again.
    hideIntercomLauncher()
  }

  override fun onResume() {
    super.onResume()
      // Runs on every resume, so the keyword follows the current arguments; it is null if
      // "course_id" is missing. openAllSeries later reads it back from the view model.
      viewModel.updateSearchKeyword(arguments?.getString("course_id"))
    showIntercomLauncher()
  }

  private fun hideIntercomLauncher() {
    if (isIntercomEnabled) {
      Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
      AppPrefs.setIntercomChatOpened(false)
    }
  }

  /**
   * Because this runs on every start, returning to the screen logs another page visit.
   */
  override fun onStart() {
    super.onStart()
    showIntercomLauncher()
    sendScreenView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
    setupCloseButton()
  }

  /**
   * The order matters: readArguments sets isSkillCourse before initRV builds the adapter, and the
   * observers come after the adapter and layoutManager exist, because their handlers use both.
   */
  private fun init() {
    readArguments()
    initRV()
    initViewModelObservers()
    initNetworkContainer()
  }

  private fun readArguments() {
    arguments?.let { args ->
      isSkillCourse = args.getBoolean("is_skill_course")
      viewModel.showPrograms = isSkillCourse
      binding.run {
        sectionFooter.titleText.text = args.getString("course_title")
      }
    }
  }

  private fun initRV() {
    context?.let { layoutManager = CategoryLayoutManager(it) }
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    binding.sectionList.layoutManager = layoutManager
    binding.sectionList.addOnScrollListener(CategoryScrollListener(layoutManager))
    // A new RecyclerView has no decorations yet.
    isDecorationAdded = false

    // The adapter is kept across view recreation, but a new view needs it attached; this guard
    // only skips building it again once it exists.
    if (!::adapter.isInitialized) {
      // isSkillCourse is captured when the adapter is first built, so a later view reuses the
      // adapter with the flag it was built with.
      adapter = CategoryAdapter(requireContext(),
        childFragmentManager,
        activity?.lifecycle!!,
        "Course Category",
        viewModel,
        isSkillCourse
      )
    }
    binding.sectionList.adapter = adapter
  }

  class CategoryLayoutManager(context: Context) : SmoothScrollLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State) {
      super.onLayoutCompleted(state)
    }
  }

  class CategoryScrollListener(layoutManager: SmoothScrollLayoutManager) :
    EndlessScrollListener(layoutManager) {
    override fun onLoadMore(
      page: Int,
      totalItemsCount: Int,
      view: RecyclerView?
    ) {
      // Do nothing
    }
  }

  private fun initNetworkContainer() {
    binding.sectionEmpty.retryButton.setOnClickListener { retry() }
    binding.sectionHeader.retryButton.setOnClickListener { retry() }
  }

  private fun initViewModelObservers() {
      // Null values are ignored, so only Loading, Success or Error reach handleRequestResult.
      viewModel.contentResult.observe(
      viewLifecycleOwner,
      { result ->
        result?.let {
          handleRequestResult(result)
        }
      }
    )

    viewModel.lessonLiveData.observe(viewLifecycleOwner) {
      handleLessonResult(it)
    }

      viewModel.bannerPosition.observe(viewLifecycleOwner) {
      handleBannerPosition(it)
    }
  }

  private fun handleLessonResult(it: RequestResult<Lesson>) {
    when (it) {
      is RequestResult.Success -> {
        val lesson = it.data as Lesson
        adapter.bindLesson(lesson)
        // Show Notification Toast
        if (lesson.reminderFlag) {
          // The toast appears only when reminderFlag is set on the returned lesson.
          ToastHelper().showToast(
            requireContext(),
            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.masterclass_join_toast_msg),
            null
          )
        }
          // The reminder event is tracked for every successful lesson result, whether or not the
          // toast was shown.
          viewModel.trackReminderEvent(requireContext(), lesson)
      }

      is RequestResult.Error -> Toast.makeText(
        requireContext(),
        requireContext().getString(com.dornerio.tbapp.resource_module.R.string.server_error),
        Toast.LENGTH_SHORT
      ).show()

      is RequestResult.Loading -> {
      }
    }
  }

  private fun handleRequestResult(result: RequestResult<Any?>) {
    when (result) {
      is RequestResult.Loading -> onLoading()

      is RequestResult.Success -> {
        onSuccess(result)
      }

      is RequestResult.Error -> handleError(result)
    }
  }

  private fun onLoading() = showLoading()

  /**
   * The list is submitted first, then the panels switch to the list, then a full rebind is forced.
   */
  private fun onSuccess(result : RequestResult.Success<Any?>) {
      initAdapter(result.data)
    hideLoading()
    adapter.notifyDataSetChanged()
  }

  private fun initAdapter(data: Any?) {
    // Expects the success data to be a mutable list. insertViewAllItem edits that same list in
    // place before it is submitted.
    var items = data as MutableList<Any>
    items = insertViewAllItem(items)

    adapter.submitList(items)

    // The flag is reset in initRV, so each new RecyclerView gets exactly one spacing decoration.
    if (!isDecorationAdded) {
      binding.sectionList.addItemDecoration(CourseItemSpacingDecoration(requireContext()))
      isDecorationAdded = true
    }
  }

  /**
   * Both retry buttons come here; any new result arrives through the contentResult observer and
   * drives the panels from there.
   */
  private fun retry() {
      viewModel.refresh()
  }

  /**
   * Hides the loading, retry and server-error panels and shows the list; showLoading is its mirror
   * image.
   */
  private fun hideLoading() {
    binding.run {
      sectionAction.rootLayout.visibility = View.GONE

      sectionEmpty.retryLayout.visibility = View.GONE
      sectionHeader.emptyStateRoot.visibility = View.GONE
      sectionList.visibility = View.VISIBLE
    }
  }

  private fun showLoading() {
    binding.run {
      sectionAction.rootLayout.visibility = View.VISIBLE

      sectionEmpty.retryLayout.visibility = View.GONE
      sectionHeader.emptyStateRoot.visibility = View.GONE
      sectionList.visibility = View.GONE
    }
  }

  private fun openAllSeries(view: View) {
      AllMasterclassSeriesActivity.start(requireContext(), viewModel.searchKeyword, isSkillCourse)
  }

  /**
   * The branch depends on whether the device is online when the error arrives, not on the error
   * type. The same exception counts as a server error when online and a network error when
   * offline.
   */
  private fun handleError(result: RequestResult.Error<*>) {
    val error = result.error
    if (NetworkUtils2.isNetworkAvailable(requireContext())) {
      onServerError(error)
    } else {
      onNetworkError(error)
    }
  }

  /**
   * Shows only the retry panel, with an animation and a "network not found" toast; nothing is sent
   * to analytics on this path.
   */
  private fun onNetworkError(error: Throwable) {
    error.printStackTrace()
    binding.run {
      sectionEmpty.retryLayout.visibility = View.VISIBLE
      sectionHeader.emptyStateRoot.visibility = View.GONE
      sectionAction.rootLayout.visibility = View.GONE
      ViewAnimationUtils.animateView(sectionEmpty.retryLayout)
      ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }
  }

  /**
   * Shows the server-error panel, toasts the message derived from the error, and then reports it
   * to analytics.
   */
  private fun onServerError(error: Throwable) {
    error.printStackTrace()
    binding.run {
      sectionHeader.emptyStateRoot.visibility = View.VISIBLE
      sectionEmpty.retryLayout.visibility = View.GONE
      sectionAction.rootLayout.visibility = View.GONE
      ViewAnimationUtils.animateView(sectionHeader.emptyStateRoot)
    }
    ToastUtils.showToast(
      requireContext(),
      NetworkUtils2.getErrorMessage(requireContext(), error)
    )
      postServerError(error)
  }

  /**
   * Records the screen name, error message and calling location. The code and API are filled in
   * only for HttpException; null lookups become -1 and "".
   */
  private fun postServerError(error: Throwable) {
    val attr = ErrorStateEventAttributes()
    attr.screen = AnalyticsRouter.getCurrentScreenName()
    attr.errorMsg = NetworkUtils2.getErrorMessage(context, error)
    attr.fileLineNo = fileLineNo
    attr.setConstantAttributes(requireContext())
    if (error is HttpException) {
      attr.errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
      attr.api = RetrofitErrorUtils.getApi(error) ?: ""
    }
      postErrorEvent(attr, error)
  }

  private val fileLineNo: String
    private get() {
        // Frame 1 of a Throwable made in this getter is the caller that reads fileLineNo, so
        // the tag names the method inside postServerError's chain, not this getter; moving the
        // read into a helper shifts which frame is reported.
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps the text after the last dot: "a.b.Outer" gives "Outer". A name with no dot stays
        // whole, because lastIndexOf returns -1 and -1 + 1 = 0.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        // Each of the three Throwables reads frame 1, the same caller, so the parts agree and form
        // "Class.method():line".
        return "$className.$methodName():$lineNumber"
    }

  private fun setupCloseButton() {
    // Finishes the whole host activity rather than popping just this fragment.
    binding.sectionFooter.backArrowIcon.setOnClickListener {
      activity?.finish()
    }
  }

  // Puts a "view all" header before the first lesson block, replacing a label already there.
  private fun insertViewAllItem(items: MutableList<Any>): MutableList<Any> {
    // Example: [Label, Data, Data] has its first Data at index 1 with a label at 0, so index 0 is
    // replaced. [Data, X] has titleIndex -1, so a header is inserted, giving [ViewAll, Data, X].
    // The early return stops the loop right after the list changes.
    for (itemIndex in items.indices) {
      if (items[itemIndex] is LessonsModel.Data) {
        val titleIndex = itemIndex - 1
        if (titleIndex < 0 || items[titleIndex] !is SectionLabelName) {
          items.add(itemIndex, createViewAllItem())
        } else {
          items.set(titleIndex, createViewAllItem())
        }
        return items
      }
    }
    return items
  }

  /**
   * A new header is built on each call; its click goes to openAllSeries with the current
   * isSkillCourse.
   */
  private fun createViewAllItem() =
    SectionLabelName(
      com.dornerio.tbapp.resource_module.R.string.free_title,
      com.dornerio.tbapp.resource_module.R.string.live_classes_title,
      com.dornerio.tbapp.resource_module.R.string.view_all,
      isSkillCourse,
      this::openAllSeries
    )

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Acts only on request code 110 with RESULT_OK. The list is cleared first so old items are not
    // shown during the refresh; the isInitialized check avoids touching the adapter before initRV
    // has built it.
    if ((requestCode == 110) && (resultCode == Activity.RESULT_OK)) {
      if (::adapter.isInitialized) {
        adapter.submitList(null)
      }
        viewModel.refresh()
    }
  }

  /**
   * Tracks only while the list is scrolled to its first item and positionCounter exceeds the
   * banner count. bannerPosition must be a valid index into banners.
   */
  private fun handleBannerPosition(event: LoopingBannerPagerPosition) {
    if (layoutManager.findFirstVisibleItemPosition() == 0) {
      if (event.positionCounter > event.supergroup.banners.size) {
        trackBannerClick(event.supergroup.banners[event.bannerPosition], event.bannerPosition)
      }
    }
  }

  private fun sendScreenView() {
    val attributes = CategoryPageVisitedAttributes()
    val arguments = this.arguments
    arguments?.let {
      // If a key is missing, getString returns null and toString turns it into the text "null",
      // which is then sent.
      attributes.superGroup = it.getString("course_title").toString()
      attributes.superGroupID = it.getString("course_id").toString()
    }
    AnalyticsRouter.trackEvent(CategoryPageVisitedEvent(attributes), context)
  }

  /**
   * Copies banner fields into a FormState under the field names shown, replacing each null with
   * "", and sends it as a SelectPromotionEvent only when a context is attached.
   */
  private fun trackBannerClick(banner: Banner, bannerPosition: Int) {
    val bannerClickBaseBinding = FormState()
    bannerClickBaseBinding.firstName = banner.key ?: ""
    bannerClickBaseBinding.lastName = bannerPosition.toString()
    bannerClickBaseBinding.email = AnalyticsRouter.getCurrentScreenName()
    // Keeps only the last path segment: ".../img/a.png" gives "a.png". A missing image gives "".
    val bannerImage: String = banner.image?.let { it.substring(it.lastIndexOf("/") + 1) } ?: ""
    bannerClickBaseBinding.phone = banner.promotionName ?: ""
    bannerClickBaseBinding.street = banner.productId ?: ""
    bannerClickBaseBinding.state = bannerImage
    bannerClickBaseBinding.zipCode = banner.deeplink ?: ""

    // True only for the exact string "Active"; any other value or null gives false.
    bannerClickBaseBinding.enabled = (banner.timerActive == "Active")
    bannerClickBaseBinding.memo = banner.timerStartTime ?: ""
    bannerClickBaseBinding.reference = banner.timerEndTime ?: ""
    bannerClickBaseBinding.description = banner.timerText ?: ""

    bannerClickBaseBinding.tag = banner.productId ?: ""
    bannerClickBaseBinding.label = banner.productName ?: ""
    bannerClickBaseBinding.city = banner.promotionType ?: ""

    context?.let {
      AnalyticsRouter.trackEvent(SelectPromotionEvent(bannerClickBaseBinding), it)
    }
  }

  /**
   * Besides showing the launcher, it sets a bottom padding of 100 and records the chat as opened;
   * hideIntercomLauncher undoes the flag.
   */
  private fun showIntercomLauncher() {
    if (isIntercomEnabled) {
      Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
      Intercom.client().setBottomPadding(100)
      AppPrefs.setIntercomChatOpened(true)
    }
  }
}
