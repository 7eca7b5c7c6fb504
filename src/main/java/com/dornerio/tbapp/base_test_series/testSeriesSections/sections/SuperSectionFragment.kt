/*
 * Shows the list of sections under one super section, which it gets from its arguments. After the
 * view is created, init reads that argument and gets the activity-scoped
 * TestSeriesSectionsViewModel. It then observes the view model's sections result and clicked id,
 * sets up the list and shows the spinner. Each onResume asks the view model to load this super
 * section's sections. Because the view model is shared by every fragment of the activity, results
 * and clicks are acted on only when their super section id matches this fragment's. Failures show
 * a no-network view or a server-error view, depending on current connectivity.
 */
package com.dornerio.tbapp.base_test_series.testSeriesSections.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.TestSeriesExploreActivityEvent
import app.testseries.binding.SuperSectionBinding
import app.testseries.sections.ActivityViewModel
import app.testseries.sections.SectionsViewModelFactory
import app.testseries.sections.TestSeriesSectionsViewModel
import app.testseries.sections2.SectionsAdapter
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemsList
import com.dornerio.tbapp.models.testSeriesSections.models.SuperSection
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R

/**
 *
 * A fragment representing a section display screen inside the test series screen
 *
 * This fragment holds and manages the list of all section under a Super Section
 *
 */
class SuperSectionFragment : BaseMobileVerificationFragment() {

    /**
     * Both are set in initRV, so they must not be read before init runs.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapter: SectionsAdapter

    /**
     * Stays null when the argument is missing or of another type.
     */
    private var superSection: SuperSection? = null
    private lateinit var binding: SuperSectionBinding
    private var viewModel: TestSeriesSectionsViewModel? = null
    private var activityViewModel: ActivityViewModel?=null

    companion object {

        /**
         * The bundle key must match the one parseArguments reads.
         */
        fun newInstance(

            superSection: SuperSection

        ): SuperSectionFragment {

            return SuperSectionFragment().apply {

                arguments = Bundle().apply {
                    putParcelable("TestSeriesSuperSectionBundle", superSection)
                }
            }
        }
    }

    /**
     * Set only after a non-empty list for this super section arrives, so later Loading states do
     * not bring the spinner back over a shown list.
     */
    private var isDataLoaded: Boolean = false

    private fun parseArguments() {

        if (arguments != null) {

            if (requireArguments().containsKey("TestSeriesSuperSectionBundle")) {

                // `as?` gives null for a value of another type, and this path shows no toast.
                superSection =
                    requireArguments().get("TestSeriesSuperSectionBundle") as? SuperSection

            } else {

                showInvalidSectionError()

            }

        } else {

            showInvalidSectionError()
        }
    }
    private fun observeViewModel() {

        // These LiveData observers fire only once the view lifecycle is started. By then initRV
        // has set up the adapter that handleSuccess uses.
        viewModel?.getSectionsResult()?.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // Every fragment sharing the view model sees the same clicked id. Only the fragment whose
        // super section matches tracks the event.
        viewModel?.getSuperSectionIdClicked()?.observe(viewLifecycleOwner) { id ->
            handleSectionIdChange(id)
        }
    }

    /**
     * Loading is shown only before the first list arrives, so the reload in onResume does not put
     * the spinner back over a shown list.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                if(!isDataLoaded) showLoading()
            }

            is RequestResult.Success -> handleSuccess(result)

            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleSectionIdChange(id: String?) {
        if(!id.isNullOrEmpty()){
            if(superSection?.id == id){
                trackSectionOpened(TestSeriesExploreActivityEventAttributes.Constants.EventNames.sectionClickedEvent)
            }
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        // Connectivity at the time of the error decides which empty state is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        val response = result.data
        // The Elvis operator binds tighter than `==`, so the id is compared with `superSection?.id
        // ?: ""`. With no superSection, only a result whose superSectionId is "" matches.
        if (response is SectionDataItemsList && response.sectionsList.isNotEmpty() && response.superSectionId == superSection?.id ?: "") {
            hideLoading()
            isDataLoaded=true
            // The list is replaced with the sections from the latest result for this super
            // section.
            adapter.submitList(response.sectionsList)
        } else {
            // An empty list for this section hides the spinner and shows a toast; a result for
            // another section is ignored.
            if(response is SectionDataItemsList && response.sectionsList.isEmpty() && response.superSectionId == superSection?.id ?: "")
            {
                hideLoading()
                ToastUtils.showLongToast(context,"No Sections to Show!")
            }
        }
    }

    private fun showInvalidSectionError() {
        // No toast appears when the fragment is not attached to a context.
        context?.apply { ToastUtils.showShortToast(this, "Invalid Test Series SuperSection ") }
    }

    private fun trackSectionOpened(eventClicked: String) {
        // Missing test series id or name become empty strings, and both blank attributes are
        // passed as "".
        val attributes = TestSeriesExploreActivityEventAttributes(
            eventClicked,
            viewModel?.getTestSeries()?.details?.id ?: "",
            viewModel?.getTestSeries()?.details?.name ?: "",
            TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName,
            "",
            "",
            AppInfoUtils.userType()
        )
        AnalyticsRouter.trackEvent(TestSeriesExploreActivityEvent(attributes),context)

    }
    /**
     * Hides the spinner and both empty states but leaves the list alone. Unlike the error
     * handlers, it looks views up as non-null, so the layout must contain all three ids.
     */
    private fun hideLoading() {
        view?.apply {
            findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
            findViewById<View>(R.id.empty_state_no_network_container).visibility = View.GONE
            findViewById<View>(R.id.empty_state_error_container).visibility = View.GONE
        }
    }

    /**
     * The order matters: the argument must be read before results are compared to it, and the view
     * model must exist before it is observed and before the adapter is built with it.
     */
    private fun init() {
        parseArguments()
        initViewModel()
        observeViewModel()
        initRV()
        initNetworkContainer()
        showLoading()
    }

    /**
     * Both empty-state containers hold a retry view with the same id, so each one is looked up
     * inside its own container to attach the right handler.
     */
    private fun initNetworkContainer() {
        view?.apply {
            findViewById<View?>(R.id.empty_state_no_network_container)
                ?.findViewById<TextView?>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
                ?.setOnClickListener { v: View -> onNoNetworkRetry(v) }
            findViewById<View?>(R.id.empty_state_error_container)
                ?.findViewById<TextView?>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
                ?.setOnClickListener { v: View -> onErrorRetry(v) }
        }
    }

    private fun onNoNetworkRetry(view: View) {

    }

    private fun onErrorRetry(view: View) {

    }

    /**
     * The adapter receives the shared view model, so initViewModel must run first. With the item
     * animator cleared, each new list submission is shown without item change animations.
     */
    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = SectionsAdapter(viewModel)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Both view models are scoped to the host activity, so sibling fragments share them. If the
     * fragment has no activity, they stay null and the later safe calls do nothing.
     */
    private fun initViewModel() {
        activity?.apply {
            viewModel = ViewModelProvider(
                requireActivity(),
                SectionsViewModelFactory(this)
            ).get(TestSeriesSectionsViewModel::class.java)

            activityViewModel = ViewModelProviders.of(this).get(ActivityViewModel::class.java)
        }
    }

    /**
     * Shows the no-network view, hides the error view and spinner, fades the no-network view in
     * and shows a toast.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.apply {

            findViewById<View?>(R.id.empty_state_no_network_container)?.apply {
                visibility = View.VISIBLE
            }
            findViewById<View?>(R.id.empty_state_error_container)?.apply {
                visibility = View.GONE
            }
            findViewById<View?>(R.id.progress_bar_container)?.apply {
                visibility = View.GONE
            }
        }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))

        ToastUtils.showErrorToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Same as onNetworkError, but for the server-error view, with the toast text built from the
     * throwable.
     */
    private fun onServerError(throwable: Throwable) {
        view?.apply {

            findViewById<View?>(R.id.empty_state_error_container)?.apply {
                visibility = View.VISIBLE
            }
            findViewById<View?>(R.id.empty_state_no_network_container)?.apply {
                visibility = View.GONE
            }
            findViewById<View?>(R.id.progress_bar_container)?.apply {
                visibility = View.GONE
            }
        }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))

        val errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showErrorToast(
            requireContext(),
            errorMsg
        )
    }

    /**
     * Shows the spinner and hides both empty states. Like hideLoading, it needs all three ids in
     * the layout.
     */
    private fun showLoading() {
        view?.apply {
            findViewById<View>(R.id.progress_bar_container).visibility = View.VISIBLE
            findViewById<View>(R.id.empty_state_no_network_container).visibility = View.GONE
            findViewById<View>(R.id.empty_state_error_container).visibility = View.GONE
        }
    }

    /**
     * Results come back through the observed sections result and are then filtered by super
     * section id in handleSuccess.
     */
    private fun refreshSuperSection() {
        viewModel?.loadSections(superSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before init, because initRV sets up its recyclerView.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.test_series_section_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the fragment resumes, including the first time it is
        // shown.
        refreshSuperSection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here, not in onCreateView, because its helpers look views up through view,
        // which is set only after onCreateView returns.
        init()
    }

}
