/*
 * Shows the user's transactions. Once the view exists it observes the view model's result,
 * requests transactions using the fixed field projection, and renders each Loading, Success or
 * Error state by toggling the progress, list, empty, no-network and server-error views. Reloads
 * come from pull-to-refresh, the retry buttons and a scroll callback on the list. The flags
 * isRefreshing and isRefreshRequested are shared by refreshTransactions, handleLoading and the
 * result handlers; they stop scroll reloads from stacking and keep the list on screen while one
 * runs. Server errors also post an analytics event that carries the caller's class, method and
 * line.
 */
package com.dornerio.tbapp.transactionsScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base.utils.UiUtils.addVerticalScrollCallbacks as setOnScrollDirectionListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.PassesActivityBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.getApiName
import com.dornerio.tbapp.network.getErrorCode
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.ui.R
import payment.databinding.TransactionsBaseBinding
import app.analytics.events.PassEventInfo as ScreenViewEvent
import retrofit2.HttpException
import app.ui3.ToastUtils
import app.transactions.AllTransactionsViewModel
import app.transactions.TransactionAdapter
import app.paging.ViewModelFactory

class NewTransactionFragment : BaseFragment() {
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the list from the most recent Success; it is replaced on each success and never
     * cleared on error.
     */
    private var transactions: ArrayList<Any>? = null
    private lateinit var adapter: TransactionAdapter
    private var sourceTag = ""
    /**
     * True while a scroll-triggered load is in flight. Only refreshTransactions sets it, and
     * handleSuccess or handleError clears it; pull-to-refresh and retry never set it.
     */
    private var isRefreshing = false
    /**
     * A one-shot flag that the next Loading state consumes, so only the first Loading after a
     * scroll refresh skips the spinner.
     */
    private var isRefreshRequested = false
    lateinit var binding: TransactionsBaseBinding
    /**
     * The view model is scoped to the fragment rather than its view, so it survives view
     * recreation; the factory builds it with the fragment's resources.
     */
    private val viewModel by viewModels<AllTransactionsViewModel> {
        ViewModelFactory(AllTransactionsViewModel::class) { AllTransactionsViewModel(resources) }
    }

    // Projection of the transaction fields requested from the server
    private val query: String
        get() {
            return """{"transactions":{"_id":1,"status":1, "txn_id":1, "cost":1, "sid":1, "bundles":1, "createdOn":1, "updatedOn":1, "emiInstallments":1, "coupons":1, "emiCoupons":1 }}"""
        }

    private fun init() {
        // The observers are registered with viewLifecycleOwner, which exists only from
        // onCreateView on; init is therefore called from onViewCreated.
        initViewModelObservers()
        loadTransactions()
        initRV()
        initAdapter()
        setupSwipeRefresh()
        initNetworkContainer()
    }

    private fun setupSwipeRefresh() {
        binding.pullToRefresh.setOnRefreshListener {
            // The no-transactions view is shown only by showEmptyState, and neither hideLoading
            // nor showLoading hides it, so it is hidden here before the reload.
            binding.noTransactionsInclude.root.visibility = View.GONE
            loadTransactions()
        }
    }

    private fun initNetworkContainer() {
        val emptyStateInternetContainer = view?.findViewById<View>(R.id.empty_state_no_network_container)
        // Both empty-state containers hold a child with the same retry id, so each is looked up
        // inside its own container to reach two distinct buttons.
        emptyStateInternetContainer?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
        val emptyStateErrorContainer = view?.findViewById<View>(R.id.empty_state_error_container)
        emptyStateErrorContainer?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
    }

    private fun initRV() {
        // The fragment instance can outlive its view, so a recreated view gets a new layout
        // manager and the adapter created once.
        if (binding.transactionsRecycler.layoutManager == null) {
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.transactionsRecycler.layoutManager = linearLayoutManager
        }
    }

    private fun initAdapter() {
        if (!::adapter.isInitialized) {
            adapter = TransactionAdapter()
        }
        if (binding.transactionsRecycler.adapter == null) {
            binding.transactionsRecycler.adapter = adapter
            binding.transactionsRecycler.layoutManager = linearLayoutManager
            binding.transactionsRecycler.adapter = binding.transactionsRecycler.adapter
        }

        // The first callback starts a refresh; the second is a no-op.
        binding.transactionsRecycler.setOnScrollDirectionListener({ refreshTransactions() }, {})
    }

    private fun loadTransactions() {
        viewModel.getAllTransactions(query)
    }

    private fun initViewModelObservers() {
        viewModel.transactionsResult.observe(viewLifecycleOwner) {
            when (it) {
                is RequestResult.Loading -> {
                    handleLoading()
                }
                is RequestResult.Success -> {
                    handleSuccess(it)
                }
                is RequestResult.Error -> {
                    handleError(it)
                }
            }
        }
    }

    /**
     * Both branches reset the refresh state. The network check decides whether the failure is
     * shown as a server error or as a missing connection.
     */
    private fun handleError(it: RequestResult.Error<out Any>) {
        val e = it.error
        binding.pullToRefresh.isRefreshing = false
        isRefreshing = false
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        // Shows only the no-network container and hides the server-error and progress views, so at
        // most one state view is visible.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        ToastUtils.show(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        // The same details text is shown in the toast here and becomes errorMsg in the analytics
        // event.
        val errorTitle = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.show(requireContext(), errorTitle)
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val attrs = ErrorStateEventAttributes()
        attrs.apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (e is HttpException) {
                // When getErrorCode yields null, the code is recorded as -1. Exceptions that are
                // not HttpException leave errorCode and api at the defaults of
                // ErrorStateEventAttributes.
                errorCode = e.getErrorCode() ?: -1
                api = e.getApiName().orEmpty()
            }
        }
        postErrorEvent(attrs, e)
    }

    private fun handleSuccess(requestResult: RequestResult.Success<out Any>) {
        // Stops the pull-to-refresh spinner on success; handleError also resets it.
        binding.pullToRefresh.isRefreshing = false
        // This is an unchecked cast; it assumes the Success payload is an ArrayList.
        transactions = requestResult.data as ArrayList<Any>

        hideLoading()
        isRefreshing = false
        // A null or empty list both go to the empty state. In that case hideLoading has just made
        // the list visible, and showEmptyState hides it again.
        if (transactions?.isEmpty() == false) {
            adapter.submitList(transactions)
            adapter.notifyDataSetChanged()
        } else {
            showEmptyState()
        }
    }

    private fun handleLoading() {
        // A scroll-triggered refresh sets isRefreshRequested, so the list stays visible instead of
        // being swapped for the progress spinner. The flag is cleared once that Loading state is
        // handled, so later loads show the spinner again.
        if (!isRefreshRequested) {
            // showLoading hides the list and both error containers. A retry from either error view
            // therefore clears that view when its Loading state arrives.
            showLoading()
        }
        isRefreshRequested = false
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE

        binding.transactionsRecycler.visibility = View.VISIBLE
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE

        binding.transactionsRecycler.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.transactionsRecycler.visibility = View.GONE
        binding.noTransactionsInclude.root.visibility = View.VISIBLE

        // For that package the empty state shows neither the image nor the get-pass text, so there
        // is no way to reach the passes screen from here.
        if (AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) {
            binding.noTransactionsInclude.emptyStatusImage.visibility = View.GONE
            binding.noTransactionsInclude.getPassText.visibility = View.GONE
        } else {
            binding.noTransactionsInclude.emptyStatusImage.visibility = View.VISIBLE
            binding.noTransactionsInclude.getPassText.visibility = View.VISIBLE
            // The listener is set again each time the empty state is shown; later calls replace
            // the earlier one.
            binding.noTransactionsInclude.getPassText.setOnDebouncedClickListener { openPassesScreen() }
        }
    }

    private fun openPassesScreen() {
        // This hands the current context and a PassesActivityBundle, packed as a Pair, to
        // PaymentModule to open the passes flow.
        PaymentModule.initPaymentChannel(
            Pair(
                requireContext(),
                PassesActivityBundle("")
            )
        )
    }

    private fun refreshTransactions() {
        // Guards against firing repeated loads while scrolling; isRefreshing is cleared when the
        // load completes, whether it succeeds, fails or returns an empty list.
        if (!isRefreshing) {
            isRefreshing = true
            isRefreshRequested = true
            loadTransactions()
            // This redraws the rows already shown; the new data arrives later through
            // handleSuccess.
            adapter.notifyDataSetChanged()
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips getFileLineNo itself, so this reads the frame of
        // the method that called getFileLineNo (here postServerError).
        val callerClassName = Throwable().stackTrace[1].className
        // Everything up to and including the first dot is dropped. For example,
        // com.dornerio.tbapp.transactionsScreen.NewTransactionFragment becomes
        // dornerio.tbapp.transactionsScreen.NewTransactionFragment, which gives a result like
        // dornerio.tbapp.transactionsScreen.NewTransactionFragment.postServerError():N. If the
        // name has no dot, indexOf gives -1 and the whole name is kept.
        val callerClass = callerClassName.substring(callerClassName.indexOf(".") + 1)
        // Each new Throwable is created in this same method, so index 1 names the same caller
        // frame in all three traces.
        return callerClass + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun retry() {
        loadTransactions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        // The binding is assigned here, so every binding access must come after onCreateView.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.payment.R.layout.new_transaction_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the screen view is tracked
        // on every return, not only on creation.
        AnalyticsRouter.trackScreen(ScreenViewEvent("Transactions"), activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object
}
