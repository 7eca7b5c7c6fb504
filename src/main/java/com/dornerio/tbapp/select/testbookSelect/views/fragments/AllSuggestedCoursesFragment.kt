/*
 * Shows the list of suggested courses, or upcoming skill courses when the argument flag is set,
 * and drives the screen's loading, error and retry states. The view model emits RequestResult
 * values through LiveData; onRequestResult routes each to loading, success or error handling,
 * which toggle the progress, no-network, error and list views. Scrolling near the end asks the
 * view model to load more, and both retry buttons call its retry. Server errors are also reported
 * as analytics events, and the Intercom launcher is shown while the screen is resumed.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CourseCategoryAdapter
import app.category.CourseItemSpacingDecoration
import app.databinding2.CourseListContentBaseBinding as CourseListBaseBinding
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import app.viewmodels.AllSuggestedCoursesViewModel
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.SuggestedCoursesRepo
import com.dornerio.tbapp.select.R
import io.intercom.android.sdk.Intercom
import retrofit2.HttpException

class AllSuggestedCoursesFragment : BaseFragment() {

	lateinit var binding: CourseListBaseBinding
	private lateinit var adapter: CourseCategoryAdapter
	/**
	 * Read once when the fragment is constructed, so later changes to the config do not affect
	 * this instance.
	 */
	private val intercomEnabled = AnalyticsConfig.isIntercomEnabled()

	/**
	 * The delegate is lazy, so the repository is built on first access in initViewModelObservers,
	 * after arguments are set, with the skill flag read from them.
	 */
	private val viewModel by viewModels<AllSuggestedCoursesViewModel> {
		ViewModelFactory(AllSuggestedCoursesViewModel::class) {
			AllSuggestedCoursesViewModel(
				SuggestedCoursesRepo(
					resources,
					isSkillCourse()
				)
			)
		}
	}

	private fun isSkillCourse() = arguments?.getBoolean("is_skill_course") ?: false

	/**
	 * Inner so it can reach viewModel; the page number and item count are ignored and every
	 * trigger just asks for more courses with the current skill flag.
	 */
	inner class EndlessScrollListener(layoutManager: LinearLayoutManager?)
		: app.paging.EndlessScrollListener(layoutManager) {

		override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
			viewModel.reloadCourses(isSkillCourse())
		}
	}


	companion object {

		fun newInstance(isSkillCourse: Boolean): AllSuggestedCoursesFragment {

			val fragment = AllSuggestedCoursesFragment()
			val bundle = Bundle()
			bundle.putBoolean("is_skill_course",isSkillCourse)
			fragment.arguments = bundle

			return fragment
		}
	}

	/**
	 * The base result is discarded; the returned view is always the freshly inflated binding root.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)

		binding = DataBindingUtil
			.inflate(inflater, R.layout.all_suggested_coursed_fragment, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		init()
	}

	/**
	 * initAdapter must run before initViewModelObservers because showSuccess writes to the
	 * lateinit adapter, which would throw if a result arrived first.
	 */
	private fun init() {

		setTitle()
		initRV()
		initAdapter()
		initViewModelObservers()
		initNetworkContainer()
		registerListeners()
		showIntercomLauncher()
	}

	private fun initAdapter() {
		adapter = CourseCategoryAdapter(
			requireContext(),
			parentFragmentManager,"Suggested Course",
			isSkillCourse(),
			)

		binding.itemsList.adapter = adapter

		binding.itemsList.addItemDecoration(
			CourseItemSpacingDecoration(requireContext())
		)
	}

	private fun initNetworkContainer() {
		binding.noNetworkState.retryButton.setOnClickListener { onNetworkRetryClicked(it) }
		binding.errorState.retryButton.setOnClickListener { onServerRetryClicked(it) }
	}

	private fun registerListeners() {
		binding.toolbarBackArrow.backArrowIcon.setOnClickListener { onCloseClicked(it) }
	}

	private fun onNetworkRetryClicked(view: View) = retry()

	private fun onServerRetryClicked(view: View) = retry()


	private fun initViewModelObservers() {
		viewModel.getResultData().observe(viewLifecycleOwner) { result ->
			onRequestResult(result)
		}
	}

	/**
	 * Null values from the LiveData are ignored, leaving the current views as they are.
	 */
	private fun onRequestResult(result: RequestResult<Any>?) {
		result?.let { dispatchResult(result) }
	}

	private fun dispatchResult(result: RequestResult<Any>) {

		when (result) {
			is RequestResult.Loading -> handleLoading()
			is RequestResult.Success -> showSuccess(result)
			is RequestResult.Error -> handleError(result)
		}
	}


	private fun initRV() {
		val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		binding.itemsList.layoutManager = layoutManager
		binding.itemsList.addOnScrollListener(
			EndlessScrollListener(
				layoutManager
			)
		)
	}

	/**
	 * The error type is decided by current connectivity, not by the throwable: while online it is
	 * treated as a server error and reported, while offline only the no-network view and toast are
	 * shown.
	 */
	private fun handleError(result: RequestResult.Error<*>) {
		val t = result.throwable
		if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(t)
		else onNetworkError(t)
	}

	private fun showSuccess(result: RequestResult.Success<*>) {
		hideLoading()

		// Unchecked cast: any non-list payload fails here at runtime. An empty list is not
		// submitted, so the adapter keeps its previous items even though hideLoading has already
		// made the list visible.
		val response = result.data as List<Any>

		if (!response.isNullOrEmpty()) {
			adapter.submitList(response)
		}
	}

	private fun handleLoading() {
		showLoading()
	}

	/**
	 * The list is left as it was, so after showLoading it stays hidden behind the no-network view.
	 */
	private fun onNetworkError(t: Throwable) {

		t.printStackTrace()

		binding.noNetworkState.retryLayout.visibility = View.VISIBLE
		binding.errorState.emptyStateRoot.visibility = View.GONE
		binding.progressBar.rootLayout.visibility = View.GONE

		ViewAnimationUtils.fadeInIfPresent(binding.noNetworkState.retryLayout)
		ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
	}

	private fun onServerError(t: Throwable) {

		t.printStackTrace()

		binding.errorState.emptyStateRoot.visibility = View.VISIBLE
		binding.noNetworkState.retryLayout.visibility = View.GONE
		binding.progressBar.rootLayout.visibility = View.GONE

		ViewAnimationUtils.fadeInIfPresent(binding.errorState.emptyStateRoot)

		// Computed again in postServerError for the analytics event, since that method takes only
		// the throwable.
		var errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), t)
		ToastUtils.showToast(requireContext(), errorMsg)
		postServerError(t)
	}

	private fun postServerError(t: Throwable) {
		val errorEventAttributes = ErrorStateEventAttributes()

		errorEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
		errorEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, t)
		errorEventAttributes.fileLineNo = getFileLineNo()
		errorEventAttributes.setConstantAttributes(requireContext())

		// Non-HTTP errors keep whatever defaults ErrorStateEventAttributes has for code and api;
		// HTTP errors fall back to -1 and an empty api when the utilities return null.
		if (t is HttpException) {
			val exception = t
			errorEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(exception) ?: -1
			errorEventAttributes.api = RetrofitErrorUtils.getApi(exception) ?: ""
		}

		postErrorEvent(errorEventAttributes, t)
	}

	private fun getFileLineNo(): String {
		// Index 0 of a new Throwable's trace is this method itself, so index 1 is the caller.
		val name = Throwable().stackTrace[1].className
		// Drops everything up to and including the first dot; for com.dornerio.X this leaves
		// testbook.X.
		val tbAppTxt = name.substring(name.indexOf(".") + 1)
		// Each new Throwable is created inside this method, so index 1 again points to the caller;
		// a call from postServerError yields the trimmed class name, then ".postServerError():"
		// and the line number.
		return (tbAppTxt + "." + Throwable().stackTrace[1].methodName + "():"
				+ Throwable().stackTrace[1].lineNumber)
	}

	/**
	 * Both retry buttons end here, so network and server failures recover in the same way through
	 * the view model.
	 */
	private fun retry() {
		viewModel.retry()
	}

	/**
	 * Of the four views only the progress bar stays visible; hideLoading is the mirror case that
	 * shows only the list.
	 */
	private fun showLoading() {
		binding.progressBar.rootLayout.visibility = View.VISIBLE
		binding.noNetworkState.retryLayout.visibility = View.GONE
		binding.errorState.emptyStateRoot.visibility = View.GONE
		binding.itemsList.visibility = View.GONE
	}

	private fun hideLoading() {
		binding.progressBar.rootLayout.visibility = View.GONE
		binding.noNetworkState.retryLayout.visibility = View.GONE
		binding.errorState.emptyStateRoot.visibility = View.GONE
		binding.itemsList.visibility = View.VISIBLE
	}

	private fun onCloseClicked(view: View) {
	   activity?.finish()
	}

	/**
	 * Runs from init and again from onResume, so on first display the same settings are applied
	 * twice; the preference flag tracks the launcher's visibility.
	 */
	private fun showIntercomLauncher() {
		if (intercomEnabled) {
			Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
			Intercom.client().setBottomPadding(80)
			AppPrefs.isIntercomChatOpened = true
		}
	}

	private fun hideIntercomLauncher() {
		if (intercomEnabled) {
			Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
			AppPrefs.isIntercomChatOpened = false
		}
	}

	/**
	 * Hiding on pause pairs with showing on resume, so the launcher appears only while this screen
	 * is in the foreground.
	 */
	override fun onPause() {
		super.onPause()
		hideIntercomLauncher()
	}

	override fun onResume() {
		super.onResume()
		showIntercomLauncher()
	}

	/**
	 * The skill title comes from this module's strings and the general title from the shared
	 * resource module.
	 */
	private fun setTitle() {
		binding.toolbarBackArrow.titleText.text = if (isSkillCourse()) requireActivity().getString(
			R.string.tb_select_upcoming_skill_courses)
		else requireActivity().getString(com.dornerio.tbapp.resource_module.R.string.suggested_courses)
	}

}
