/*
 * Shows a paged notification list with loading, empty, no-network and error states, driven by two
 * LiveData streams from NotificationViewModel. onViewCreated builds the view model, subscribes,
 * wires the RecyclerView and asks for the first page. The endless scroll listener asks for later
 * pages, guarded by isLoadingMore. Each page received is appended to notifications and a copy is
 * shown, and a delete result removes one position from both lists. The show helpers make one view
 * visible and hide the views it replaces.
 */
package com.dornerio.tbapp.android.ui.activities.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.notification.NotificationDeleteResponse
import com.dornerio.tbapp.models.notification.NotificationResponse
import com.dornerio.tbapp.models.notification.Result
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import app.databinding3.ListHeaderBinding2
import notification.NotificationAdapter
import notification.NotificationViewModel
import notification.NotificationViewModelFactory
import app.paging.EndlessScrollListener

class NotificationFragment : BaseFragment() {

    companion object {}

    lateinit var viewModel: NotificationViewModel
    lateinit var adapter: NotificationAdapter
    lateinit var binding: ListHeaderBinding2

    private lateinit var notificationListLayoutManager: LinearLayoutManager

    /**
     * Set by the scroll listener before it asks for a page, and cleared only when a non-empty page
     * arrives. After an empty page or an error it stays set, so scrolling fetches nothing more,
     * while the retry buttons still call fetchNotifications directly.
     */
    internal var isLoadingMore = false
    /**
     * Accumulates every page received, while displayedNotifications is the copy handed to the
     * adapter. The two must stay index-aligned so a delete removes the same item from both.
     */
    private val notifications = arrayListOf<Result>()
    private var displayedNotifications = ArrayList<Result>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.notification_fragment,
                container,
                false
            )
        return binding.root
    }

    /**
     * Order matters: the view model must exist before observing and before initViews builds the
     * adapter with it. The adapter must be set up before any result reaches updateList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        observeViewModel()
        initViews()
        loadNotifications()
    }

    private fun loadNotifications() {
        viewModel.fetchNotifications()
    }

    private fun hideNoDataState() {
        view?.findViewById<View>(R.id.empty_state_nodata_container)?.visibility = View.GONE
    }

    private fun hideEmptyAndErrorStates() {
        view
            ?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideList() {
        binding.recyclerView.visibility = View.GONE
    }

    private fun observeViewModel() {
        viewModel.notificationsResult.observe(
            viewLifecycleOwner,
            {
                onResultObserved(it)
            }
        )
        // Delete results update the list separately from fetch results. Both observers are tied to
        // the view lifecycle, so they stop when the view is destroyed.
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            {
                onListResultObserved(it)
            }
        )
    }

    private fun onResultObserved(it: RequestResult<*>?) {
        it?.let {
            handleResult(it)
        }
    }

    private fun onListResultObserved(it: RequestResult<*>?) {
        it?.let {
            handleListResult(it)
        }
    }

    /**
     * Only a successful delete changes the screen; loading and error results for deletes are
     * ignored.
     */
    private fun handleListResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success<*> -> handleDeleteSuccess(result)
            is RequestResult.Error -> {
            }
        }
    }

    /**
     * deletePosition indexes the shown list. With 5 shown and position 2, index 2 is dropped from
     * both lists and 4 remain; a position of 5 or more changes nothing. Deleting the last item
     * makes updateList show the empty state.
     */
    private fun handleDeleteSuccess(result: RequestResult.Success<*>) {
        (result.data as? NotificationDeleteResponse)?.let { data ->
            val deletePosition = data.deletePosition
            if (displayedNotifications.size > deletePosition) {
                val modifiedList = ArrayList(displayedNotifications)
                modifiedList.removeAt(deletePosition)
                notifications.removeAt(deletePosition)
                updateList(modifiedList)
            }
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> handleNotificationsSuccess(result)
            is RequestResult.Error -> showErrorState()
        }
    }

    private fun handleNotificationsSuccess(result: RequestResult.Success<*>) {
        // A response that is not a NotificationResponse, or that has no results, is ignored, and
        // the current screen stays as it is.
        val response = result.data as? NotificationResponse
        response?.let { res ->
            val notificationResults = res.data?.notifications?.results as ArrayList<Result>?
            notificationResults?.let {
                // An empty page shows the empty state only when nothing is displayed, and leaves
                // isLoadingMore set, so no further pages are asked for.
                if (it.size > 0) {
                    showListState()
                    notifications.addAll(it)
                    updateList(notifications)
                    isLoadingMore = false
                } else if (displayedNotifications.size == 0) {
                    showEmptyState()
                }
            }
        }
    }

    /**
     * Without a network the no-network container is shown, otherwise the generic error one. Its
     * retry listener is set again on each error and refetches. The list, spinner and no-data view
     * are hidden either way.
     */
    private fun showErrorState() {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            view
                ?.findViewById<View>(R.id.empty_state_no_network_container)
                ?.visibility = View.VISIBLE
            view
                ?.findViewById<View>(R.id.empty_state_no_network_container)
                ?.findViewById<TextView>(
                    com.dornerio.tbapp.R.id.retry
                )
                ?.setOnClickListener {
                    handleNoNetworkRetry(it)
                }
        } else {
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility =
                View.VISIBLE
            view
                ?.findViewById<View>(R.id.empty_state_error_container)
                ?.findViewById<TextView>(
                    com.dornerio.tbapp.R.id.retry
                )
                ?.setOnClickListener {
                    handleErrorRetry(it)
                }
        }
        hideList()
        hideLoading()
        hideNoDataState()
    }

    private fun handleNoNetworkRetry(it: View?) {
        viewModel.fetchNotifications()
    }

    private fun handleErrorRetry(it: View?) {
        viewModel.fetchNotifications()
    }

    private fun showListState() {
        binding.recyclerView.visibility = View.VISIBLE
        hideNoDataState()
        hideLoading()
        hideEmptyAndErrorStates()
    }

    /**
     * A new copy is made, so later changes to notifications do not alter the list already given to
     * the adapter.
     */
    private fun updateList(list: ArrayList<Result>) {
        displayedNotifications = ArrayList(list)
        adapter.submitList(displayedNotifications as List<Any>)
        if (list.size == 0) {
            showEmptyState()
        }
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, NotificationViewModelFactory())
            .get(NotificationViewModel::class.java)
    }

    private fun initViews() {
        notificationListLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = NotificationAdapter(viewModel)
        binding.recyclerView.layoutManager = notificationListLayoutManager
        // The page and item count from onLoadMore are not passed on; which page comes next is left
        // to the view model.
        binding.recyclerView.addOnScrollListener(
            object : EndlessScrollListener(notificationListLayoutManager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView
                ) {
                    if (!isLoadingMore) {
                        isLoadingMore = true

                        viewModel.fetchNotifications()
                    }
                }
            }
        )
        binding.recyclerView.adapter = adapter
    }

    private fun showEmptyState() {
        view?.findViewById<View>(R.id.empty_state_nodata_container)?.visibility = View.VISIBLE
        hideList()
        hideLoading()
        hideEmptyAndErrorStates()
    }

    /**
     * The spinner replaces the screen only while nothing is shown yet, so items already on screen
     * stay visible while more pages load.
     */
    private fun showLoading() {
        if (displayedNotifications.size == 0) {
            view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
            hideList()
            hideEmptyAndErrorStates()
            hideNoDataState()
        }
    }
}
