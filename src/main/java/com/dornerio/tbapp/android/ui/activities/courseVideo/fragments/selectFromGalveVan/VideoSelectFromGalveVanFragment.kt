/*
 * Shows a vertical list of featured items. The data comes from a VideoSelectFromGalveVanViewModel
 * kept in the host activity's store. onCreateView inflates the binding. onViewCreated then sets
 * the layout manager and adapter and observes the view model's result LiveData. Each RequestResult
 * switches the screen between four states: progress, list, a retry layout when offline, and an
 * empty state on server errors, with a toast for each error.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.PagerBaseBinding
import app.featured.FeaturedAdapter
import app.featured.FeaturedItemDecoration
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import videoselect2.VideoSelectFromGalveVanViewModel

class VideoSelectFromGalveVanFragment : BaseFragment() {


    companion object {

        /**
         * The bundle becomes the fragment's arguments, which the framework keeps and restores when
         * it recreates the fragment.
         */
        fun newInstance(bundle: Bundle): VideoSelectFromGalveVanFragment =
            VideoSelectFromGalveVanFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Assigned in onCreateView. Every view helper below reads it, so none of them may run before
     * that call.
     */
    private lateinit var binding: PagerBaseBinding

    /**
     * Assigned in setupAdapter. showList uses it, so results must not be handled before
     * setupAdapter has run.
     */
    private lateinit var adapter: FeaturedAdapter

    // Shared with the host activity
    private val viewModel by createViewModelLazy(
        VideoSelectFromGalveVanViewModel::class,
        ActivityViewModelStoreProducer(this),
        factoryProducer = ActivityViewModelFactoryProducer(this)
    )

    /**
     * Clears the cached view holders before submitting, so rows from an earlier list are not
     * reused. It then hides the other states and reveals the recycler.
     */
    private fun showList(data: List<Any>) {
        binding.recyclerView.recycledViewPool.clear()
        adapter.submitList(data)
        hideLoading()
    }

    /**
     * Picks the branch by the current connectivity, not by the throwable's type: a failure while
     * offline goes to onNetworkError, and any other failure goes to onServerError.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun hideLoading() {
        binding.progressLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }


    private fun initViews() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Shows the retry layout. It leaves the recyclerView visibility unchanged, so after
     * showLoading the recycler stays hidden.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()

        binding.progressLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(binding.retryLayout.root)

        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Shows the empty state and a toast with the message that NetworkUtils2 derives from the
     * throwable.
     */
    private fun onServerError(e: Throwable) {
        binding.progressLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyState.root)

        val message = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)

    }

    private fun showLoading() {
        binding.apply {
            progressLayout.root.visibility = View.VISIBLE
            retryLayout.root.visibility = View.GONE
            emptyState.root.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        adapter = FeaturedAdapter(requireContext(), parentFragmentManager, "Example Plan")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(FeaturedItemDecoration())
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is registered again on the next onViewCreated.
        viewModel.getResultData().observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(it: RequestResult<Any>) {
        when (it) {
            is RequestResult.Success<*> -> {
                // Success data is cast to List<Any>, so any other payload type throws
                // ClassCastException here.
                val data = it.data as List<Any>
                showList(data)
            }
            is RequestResult.Error<*> -> {
                handleError(it)
            }

            is RequestResult.Loading<*> -> {
                handleLoading()
            }
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_video_select_from_study_tab,
            container,
            false
        )

        return binding.root
    }


    /**
     * observeData runs last because LiveData can deliver its current value during observe. That
     * value reaches showList, which needs the layout manager and adapter to be set already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupAdapter()
        observeData()
    }


}
