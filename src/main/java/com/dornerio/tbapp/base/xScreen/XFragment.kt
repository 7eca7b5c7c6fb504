/*
 * Shows a vertical list loaded through XItemViewModel and switches between the loading, list,
 * no-network and error views according to the request state. onViewCreated builds the view model,
 * attaches observers tied to the view's lifecycle, sets the layout manager and wires both retry
 * buttons, then asks the view model to load. Each RequestResult is dispatched: Loading shows only
 * the progress bar, Success attaches a new adapter and shows the list, and Error picks a container
 * by checking connectivity at that moment. Server errors are also posted as analytics error events
 * carrying the caller's location.
 */
package com.dornerio.tbapp.base.xScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ViewRecyclerBinding
import app.ui3.ToastUtils
import app.xitems.XItemAdapter
import app.xitems.XItemViewModel
import app.xitems.XItemViewModelFactory
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R

class XFragment : BaseFragment() {

    companion object {}

    /**
     * Assigned in onCreateView; every later handler reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: ViewRecyclerBinding
    lateinit var viewModel: XItemViewModel
    private lateinit var adapter: XItemAdapter

    // Simple class name, method name and line number of the caller
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, so the frame is whoever called
        // getFileLineNo.
        val className = Throwable().stackTrace[1].className
        // Keeps the text after the last dot, so a.b.XFragment gives XFragment; with no dot,
        // lastIndexOf returns -1 and the whole name is kept.
        val name = className.substring(className.lastIndexOf(".") + 1)
        // Each new Throwable is created on this same line, so index 1 still names the same caller;
        // the result reads Name.method():N.
        return "$name.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.x_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so the view model and its observers exist before loadData is called;
        // fetchData reads viewModel, which is uninitialized until then.
        init()
        fetchData()
    }

    private fun init() {
        initViewModel()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    private fun consumeData(data: Any?) {}

    private fun initAdapter(items: Any?) {
        // A fresh adapter is built on every Success, so a retry replaces the previous adapter
        // rather than updating it.
        adapter = XItemAdapter(requireContext(), viewModel).also {
            it.submitList(items as ArrayList<*>)
            binding.recyclerView.adapter = it
        }
    }

    private fun initNetworkContainer() {
        // Both containers use the id retry, so each button is looked up inside its own container.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
    }

    private fun initRV() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun initViewModel() {
        // Scoping to this fragment keeps the same view model instance across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this, XItemViewModelFactory(requireContext())).get(XItemViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; null
        // results are skipped.
        viewModel.getResultLiveData().observe(viewLifecycleOwner) {
            if (it != null) dispatchResult(it)
        }

        viewModel.getItemLiveData().observe(viewLifecycleOwner) {
            consumeData(it)
        }

    }

    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(R.id.empty_state_no_network_container)
        )
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(R.id.empty_state_error_container)
        )
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), error)
        )
        postServerError(error)
    }


    private fun postServerError(e: Throwable) {
        ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            // When context is null the let yields null and the string template turns it into the
            // text null.
            errorMsg = "${context?.let { NetworkUtils2.getThrowableDetails(it, e) }}"
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            postErrorEvent(this, e)
        }

    }

    private fun retry() {
        fetchData()
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        // The list is hidden as well, and hideLoading is the only place that makes it visible
        // again, so it stays hidden after an error.
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun fetchData() {
        viewModel.loadData()
    }

    private fun displayLoading() {
        showLoading()
    }

    private fun dispatchResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Loading<*> -> {
                displayLoading()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(it)
            }
            is RequestResult.Error<*> -> {
                handleError(it)
            }
        }
    }

    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.exception
        // Connectivity is checked when the error arrives: with a network, the failure counts as a
        // server error with the throwable's details and an analytics event; without one, it gets
        // the fixed no-network message.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        initAdapter(success.data)
        // Runs after initAdapter, so the list becomes visible only once the new adapter is
        // attached.
        hideLoading()
    }

}
