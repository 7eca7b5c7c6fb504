/*
 * Shows the list of all practice groups with a toolbar, an upgrade banner for users without a
 * valid TalneVik subscription, and loading, no-network and server-error states. onViewCreated
 * calls init, which creates the view model, observes it, wires the retry buttons, sets up the
 * toolbar and banner, and requests the data. Each RequestResult from groupsResult switches between
 * the progress, error and list views. A success feeds the items to AllPracticeAdapter. The host
 * activity calls refresh after a purchase, which reruns the same fetch.
 */
package com.dornerio.study_module.ui.group.allPractice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.allpractice.AllPracticeAdapter
import ui.allpractice.AllPracticeGroupsViewModel
import app.bradelin.SpacingItemDecoration
import analytics.PracticeAnalytics.AccessInfoUseCase
import com.dornerio.study_module.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.galveVan.allPracticePage.AllPracticePageData
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.forms.UpgradeBanner
import study.databinding.AllContentBinding
import dispatcher.AnalyticsDispatcher
import app.prefs.AppPrefs
import app.ui.typography.AppTheme

class AllPracticeGroupsFragment : BaseFragment() {

    companion object {
        fun create(): AllPracticeGroupsFragment {
            return AllPracticeGroupsFragment()
        }
    }

    lateinit var viewModel: AllPracticeGroupsViewModel
    lateinit var binding: AllContentBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: AllPracticeAdapter

    /**
     * Leaves the compose view empty when TalneVik is valid. Otherwise both branches show the same
     * banner with the same source, and only the button text differs: "Upgrade" when the global
     * pass is valid, "Get Pro" when it is not.
     */
    private fun setupComposeContent() {
        if (!AppPrefs.isTalneVikValid()) {

            binding.pitchComposeView.setContent {
                AppTheme {
                    if (AppPrefs.isGlobalPassValid()) {// show upgrade to pro pitch
                        UpgradeBanner(
                                title = "Get Access to All Practice Modules",
                                buttonTitle = "Upgrade",
                                onButtonClick = { launchSubscription(AccessInfoUseCase().bannerSource()) },
                                currentPaidUser = false
                        )
                    }
                    else {
                        UpgradeBanner(
                                title = "Get Access to All Practice Modules",
                                buttonTitle = "Get Pro",
                                onButtonClick = { launchSubscription(AccessInfoUseCase().bannerSource()) },
                                currentPaidUser = false
                        )
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        // Hides the toolbar controls this screen does not use. The back arrow finishes the host
        // activity instead of popping the fragment.
        binding.includedToolbar.sideNavIv.visibility = View.GONE
        binding.includedToolbar.toolbarNavigationIv.setOnClickListener { requireActivity().finish() }
        binding.includedToolbar.changeLangIcon.visibility = View.GONE
        binding.includedToolbar.analysisTv.visibility = View.GONE
        binding.includedToolbar.testNameTv.text = "All Practice"
        binding.includedToolbar.root.visibility = View.VISIBLE
    }

    /**
     * Checks connectivity at the moment the error arrives. With a network the server-error
     * container is shown, and without one the no-network container is shown.
     */
    private fun handleError(resource: RequestResult.Error<Any>) {
        hideLoading()
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(resource.error)
        else onNetworkError(resource.error)
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun handleResult(resource: RequestResult<Any>) {
        when (resource) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success -> handleSuccess(resource)
            is RequestResult.Error -> handleError(resource)
        }
    }

    private fun handleSuccess(resource: RequestResult.Success<Any>) {
        // A success whose data is null, or is not AllPracticePageData, returns without hiding the
        // progress container.
        val data = resource.data ?: return
        if (data is AllPracticePageData) {
            // initRV runs only while the list has no adapter, so a refresh reuses the adapter and
            // does not stack the item spacing.
            if (binding.allContentRecycler.adapter == null) initRV()
            adapter.submitList(data.listOfItems)
            // Requests a new layout pass so the item spacing is applied to the newly submitted
            // rows.
            binding.allContentRecycler.invalidateItemDecorations()
            hideLoading()
        }
    }

    /**
     * Passes entryPoint to trackPurchase, then dispatches the context and a subscription bundle
     * tagged PracticeAllGroupsPage. The banner and the referred observer pass different sources.
     */
    private fun launchSubscription(entryPoint: String) {
        trackPurchase(entryPoint)
        val pair = Pair(requireContext(), OpenTalneVikSubscriptionActivityBundle(from = "PracticeAllGroupsPage"))
        AnalyticsDispatcher.dispatch(pair)
    }

    private fun trackPurchase(entryPoint: String) {
    }

    /**
     * Shows the list and hides all three status containers. The containers are looked up by ids
     * from the shared UI module, so the safe calls skip any container that is absent.
     */
    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.allContentRecycler.visibility = View.VISIBLE
    }

    /**
     * The view model must exist before the observers attach and before loadData calls it, and the
     * observers are registered before the fetch starts.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
        setupToolbar()
        setupComposeContent()
        loadData()
    }

    /**
     * Both error containers use the same retry TextView id, and each button reruns loadData
     * through the same result handling.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
    }

    /**
     * Runs only on the first successful load, which is also where the lateinit adapter and layout
     * manager are first assigned.
     */
    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = AllPracticeAdapter(viewModel,requireActivity())
        binding.allContentRecycler.apply {
            adapter = this@AllPracticeGroupsFragment.adapter
            layoutManager = linearLayoutManager
            addItemDecoration(SpacingItemDecoration(requireContext()))
        }
        binding.allContentRecycler.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel() {
        // Scoped to the fragment, so the view model outlives view recreation and keeps its
        // LiveData values.
        viewModel = ViewModelProvider(this).get(AllPracticeGroupsViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Tied to the view lifecycle, so callbacks stop when the view is destroyed and are
        // registered again for each new view.
        viewModel.groupsResult.observe(viewLifecycleOwner) { handleResult(it) }
        // Any value emitted on loading closes the host activity, whatever that value is.
        viewModel.loading.observe(viewLifecycleOwner) { requireActivity().finish() }
        // Each referred emission opens the subscription flow with the upgrade source instead of
        // the banner source.
        viewModel.referred.observe(viewLifecycleOwner) { launchSubscription(AccessInfoUseCase().upgradeSource()) }
    }

    /**
     * Shows the no-network container with a fade-in and hides the other two. The list keeps the
     * visibility that hideLoading gave it.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
    }

    /**
     * Same steps as onNetworkError, applied to the server-error container.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
    }

    private fun retry() {
        loadData()
    }

    /**
     * Called by the host activity after a purchase, and reloads through the same path as the retry
     * buttons.
     */
    fun refresh() {
        retry()
    }

    private fun loadData() {
        viewModel.fetchAllPracticeGroups()
    }

    /**
     * Used for RequestResult.Loading. It hides the list and both error containers until a success
     * or an error arrives.
     */
    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.allContentRecycler.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_all_practice_groups_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
