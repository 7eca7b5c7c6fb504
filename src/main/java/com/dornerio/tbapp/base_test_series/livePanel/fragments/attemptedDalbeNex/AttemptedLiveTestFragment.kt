/*
 * Lists attempted live tests in a paged RecyclerView and opens the reattempt flow for a chosen
 * test. The fragment owns an AttemptedDalbeNexViewModel built through ViewModelFactory and reads
 * an activity-scoped LivePanelTestsViewModel for refreshes. onViewCreated sets things up in a
 * fixed order: view models, then observers, then adapter, RecyclerView, click listeners and retry
 * buttons, then the loading state. RequestResult values from the view model switch the screen
 * between loading, list, empty toolbar, no-network and server-error states. Reattempt data emitted
 * by the view model is handed to ReattemptDialogHelper.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.attemptedDalbeNex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import attemptedlivetests.AttemptedDalbeNexAdapter
import attemptedlivetests.AttemptedDalbeNexViewModel
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import app.testseries.binding.ListBinding
import livepanel.ui.LivePanelTestsViewModel
import livepanel.ui.SectionSpacingDecoration
import analysis.holders.ReattemptDialogHelper
import app.paging.EndlessScrollListener
import app.paging.ViewModelFactory

class AttemptedLiveTestFragment : BaseMobileVerificationFragment() {

    lateinit var binding: ListBinding
    lateinit var adapter: AttemptedDalbeNexAdapter
    lateinit var sharedViewModel : LivePanelTestsViewModel
    /**
     * Guards against adding SectionSpacingDecoration twice to the same RecyclerView.
     */
    private var decorationAdded = false
    val viewModel by viewModels<AttemptedDalbeNexViewModel>{
        ViewModelFactory(AttemptedDalbeNexViewModel::class) {
            // The factory calls requireContext, so the view model must first be touched while the
            // fragment is attached.
            AttemptedDalbeNexViewModel(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_attempted_live_test,
            container,
            false
        )
        // A freshly inflated RecyclerView has no decoration yet, so the flag is cleared for it.
        decorationAdded = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the adapter is already set here.
        updateTestCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViewModelObservers()
        initAdapter()
        initRV()
        initClickListeners()
        initNetworkContainer()
        showLoading()
    }

    private fun updateTestCount() {
        // With more than 10 items only TestSeriesSectionTest rows are counted, for example 15
        // items of which 12 are tests gives 12; with 10 or fewer items the count sent is 10.
        val total = if (adapter.itemCount > 10) adapter.currentList?.filterIsInstance<TestSeriesSectionTest>()?.size ?: 0 else 10

        viewModel.setTestCount(total)
    }

    private fun showList(list: List<Any>?) {
        hideLoading()
        // A null or empty result shows the toolbar empty state instead of the list.
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.toolbar.root.visibility = View.VISIBLE
            return
        }
        binding.toolbar.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // toList passes a new list instance to submitList rather than the one received from the
        // result.
        adapter.submitList(list.toList())
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> (result.data as List<Any>).also { showList(it) }
            is RequestResult.Error -> handleError(result.throwable)
        }
    }

    private fun openTest(test: DataForReattemptingTest) {
        // The dialog is shown through the child fragment manager, and the view model is then told
        // that the reattempt was launched.
        ReattemptDialogHelper.handleReattempt(test, this.activity, this.context, childFragmentManager)
        viewModel.markReattemptLaunched()
    }

    private fun initClickListeners() {
        binding.toolbar.takeLiveTestText.setOnClickListener {
            // The empty-state text asks the shared activity view model to refresh.
            sharedViewModel.triggerRefresh()
        }
    }

    private fun hideLoading() {
        binding.divider.visibility = View.GONE
        binding.bindingHost.root.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE

    }

    private fun initAdapter() {
        // The fragment outlives its view, so the adapter and the items it holds are kept across
        // view recreations and only rebound to the new RecyclerView.
        if (this::adapter.isInitialized.not()){
            adapter = AttemptedDalbeNexAdapter(requireContext(), viewModel)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
    }
    private fun initRV() {
        // Without an activity, no layout manager, decoration or scroll listener is set.
        activity?.let { activity ->
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = linearLayoutManager
            if(!decorationAdded) {
                binding.recyclerView.addItemDecoration(SectionSpacingDecoration(activity))
                decorationAdded = true
            }
            binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager){
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // The current item total is passed as the offset for the next page.
                    viewModel.loadPage(totalItemsCount)
                }
            })
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Nulling the animator after the line above leaves the list with no item animations at
        // all.
        binding.recyclerView.itemAnimator = null


    }


    private fun initViewModel() {
        activity?.let {
            sharedViewModel = ViewModelProviders.of(requireActivity()).get(LivePanelTestsViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; a
        // null LiveData means nothing is observed.
        viewModel.requestResult?.observe(viewLifecycleOwner) { handleResult(it) }
        viewModel.loadingState?.observe(viewLifecycleOwner){
            // loadingState drives bindingHost separately from the progress container that
            // showLoading and hideLoading control.
            if (it)binding.bindingHost.root.visibility = View.VISIBLE
            else binding.bindingHost.root.visibility = View.GONE
        }
        viewModel.reattemptData?.observe(viewLifecycleOwner){
            // Null reattempt values are ignored.
            it?.let {
                openTest(it)
            }
        }

    }

    private fun handleError(throwable: Throwable) {
        // An error with a network available shows the server-error view; otherwise the no-network
        // view is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))
    }

    private fun retry() {
        // Retry only recomputes and sends the test count through setTestCount.
        updateTestCount()
    }

    private fun showLoading() {
        // Shows the progress container and divider and hides both error containers.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
    }

    companion object
}
