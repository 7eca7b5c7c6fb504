/*
 * Shows a vertical list of exam categories fetched through one view model, and opens a category
 * screen when a second view model reports a selection. onViewCreated sets up the RecyclerView, two
 * LiveData observers and the retry buttons, then starts the fetch. Each fetch result is routed by
 * its type to a loading, success or error handler. These handlers switch between the progress,
 * no-network and error containers and the list. Both retry buttons repeat the same fetch, and
 * every success builds a new adapter.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.enrollNewTestSeries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.quiz.support.AppUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.TestsCategoryActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testSeries.enrollNewTestSeries.EnrollNewTestSeriesSectionTitle
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import app.databinding3.RecyclerListBinding8
import ui.testseries.CylaTixViewModel
import ui.testseries.ExamCategoryAdapter
import ui.testseries.ItemSpacingDecoration
import testseries.explore.TestSeriesExploreViewModel
import app.paging.ViewModelFactory
import app.dashboard.ExploreTestSeriesRepo

class EnrollNewTestSeriesFragment : BaseFragment() {
    private lateinit var binding: RecyclerListBinding8
    private lateinit var adapter: ExamCategoryAdapter
    /**
     * Guards the one-time RecyclerView setup in initAdapter; without it, each success after a
     * retry would add another spacing decoration and widen the gaps.
     */
    private var recyclerSetupDone = false

    private val categoryViewModel by viewModels<CylaTixViewModel> {
        ViewModelFactory(CylaTixViewModel::class) {
            CylaTixViewModel()
        }
    }

    /**
     * The same instance is handed to ExamCategoryAdapter in initAdapter, and its category data
     * stream drives navigation in onCategorySelected.
     */
    private val enrollViewModel by viewModels<TestSeriesExploreViewModel> {
        ViewModelFactory(TestSeriesExploreViewModel::class) {
            TestSeriesExploreViewModel(ExploreTestSeriesRepo(resources))
        }
    }

    private fun loadData() {
        categoryViewModel.fetchCylaTix()
    }

    /**
     * binding is assigned only here and read by most later methods, so none of them may run before
     * onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_enroll_new_test_series, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView because the container lookups go through view,
        // which is still null until onCreateView returns; those lookups would otherwise find
        // nothing.
        init()
        loadData()
    }

    private fun init() {
        initRV()
        initViewModelObservers()
        initNetworkContainer()
    }

    private fun initRV() {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
    }

    private fun initViewModelObservers() {
        // Tied to viewLifecycleOwner so the callbacks stop when the view is destroyed and are not
        // added twice when the view is recreated.
        categoryViewModel.getCylaTix().observe(viewLifecycleOwner) {
            onResultChanged(it)
        }

        // Each value from this stream starts TestsCategoryActivity with that category's id and
        // name.
        enrollViewModel.getCategoryData().observe(viewLifecycleOwner) {
            onCategorySelected(it)
        }
    }


    private fun onResultChanged(result: RequestResult<*>) {
        handleResult(result)
    }

    private fun handleResult(result: RequestResult<*>) {
        // Loading hides the list behind the progress bar, Success fills the adapter and then
        // reveals the list, and Error picks an error container.
        when (result) {
            is RequestResult.Loading -> {
                handleLoadingState()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(result)
            }

            is RequestResult.Error<*> -> {
                val e = result
                handleError(e)
            }
        }
    }

    private fun handleLoadingState() {
        showLoading()
    }

    /**
     * Besides the progress bar, this also hides both error containers and shows the list, so it
     * serves as the single content-ready state.
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        initAdapter(result.data)
        hideLoading()
    }

    private fun handleError(e: RequestResult.Error<*>) {
        val exception = e.throwable
        // Connectivity is checked when the error arrives. If the device is online, the failure
        // counts as a server error, with a message derived from the throwable; otherwise the
        // no-network container and a fixed string are shown.
        val isNetworkAvailable = NetworkUtils2.isNetworkAvailable(requireContext())
        if (isNetworkAvailable) {
            onServerError(exception)
        } else {
            onNetworkError(exception)
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun initNetworkContainer() {
        // Both containers hold a child with the id retry, so each lookup is scoped to its own
        // container to keep the two listeners apart.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(
                R.id.retry
        )?.setOnClickListener {
            onNetworkRetryClicked(it)
        }

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(
                R.id.retry
        )?.setOnClickListener {
            onErrorRetryClicked(it)
        }
    }

    private fun onNetworkRetryClicked(view: View) {
        retry()
    }

    private fun onCategorySelected(data:TestCategoryData) {
        // When the fragment is detached, activity is null and the selection is dropped.
        activity?.let {
            TestsCategoryActivity.start(it,data.categoryId,data.categoryName)
        }
    }


    private fun onErrorRetryClicked(view: View) {
        retry()
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        // The visibility changes above are applied first, and only then does the container fade
        // in.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))

        AppUtils.showError(requireContext(),getString(ResourceR.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))

        val message=NetworkUtils2.getErrorMessage(requireContext(),throwable)
        AppUtils.showError(requireContext(),message)

    }


    /**
     * The progress display depends on the view model posting a Loading result for this fetch.
     */
    private fun retry() {
        categoryViewModel.fetchCylaTix()
    }

    /**
     * Builds either no rows or exactly two: a section title followed by the whole data object as
     * one row. For example, non-null data gives [title, data] with size 2, while null gives an
     * empty list and a blank RecyclerView.
     */
    private fun initAdapter(data:Any?) {
        val list : ArrayList<Any> = ArrayList()

        data?.let{
            val subTitle=EnrollNewTestSeriesSectionTitle(requireContext().getString(ResourceR.string.exams_sub_section_title))
            list.add(subTitle)
            list.add(data)
        }

        adapter= ExamCategoryAdapter(enrollViewModel)
        adapter.submitList(list)

        binding.recyclerView.adapter=adapter

        // The decoration and the animator setting stay on the RecyclerView across adapter swaps,
        // so they are applied once. Turning off change animations stops changed rows from
        // cross-fading.
        if(!recyclerSetupDone){
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(requireActivity()))
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false

            recyclerSetupDone=true
        }
    }


}
