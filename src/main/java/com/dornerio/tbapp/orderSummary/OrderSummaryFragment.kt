/*
 * Shows one order's details, selected by the "transId" argument, as a RecyclerView list with
 * loading, no-network and server-error states. onViewCreated connects the view model's result
 * LiveData to handleResult. Loading shows the progress bar, Success builds the adapter on first
 * use and submits the list, and Error picks the no-network or server-error view from current
 * connectivity. Each onResume and each retry tap asks the view model for the order again. Server
 * errors are also sent as an analytics event tagged with the calling frame's class, method and
 * line.
 */
package com.dornerio.tbapp.orderSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payment.databinding.OrderSummaryBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.analytics.events.PassEventInfo
import app.ordersummary.OrderSummaryAdapter
import app.ordersummary.OrderSummaryViewModel
import app.ordersummary.SpacingItemDecoration
import retrofit2.HttpException
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

class OrderSummaryFragment : BaseFragment() {
    /**
     * Created lazily on first access, scoped to this fragment, and built with the fragment's
     * resources through the factory.
     */
    private val viewModel: OrderSummaryViewModel by viewModels {
        ViewModelFactory(OrderSummaryViewModel::class) {
            OrderSummaryViewModel(resources)
        }
    }
    private lateinit var adapter: OrderSummaryAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var binding: OrderSummaryBaseBinding
    /**
     * Assigned only when arguments exist; loadOrderSummary reads it on every resume.
     */
    private lateinit var txn_id: String
    /**
     * Holds the last successful result, including an empty one.
     */
    private var items: ArrayList<Any>? = null

    companion object {
        fun newInstance(bundle: Bundle?): OrderSummaryFragment {
            return OrderSummaryFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.payment.R.layout.fragment_order_summary,
            container,
            false
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            // The string template turns a missing "transId" key into the text "null" rather than a
            // null value.
            txn_id = "${arguments.getString("transId")}"
        }
    }

    /**
     * readArguments must come first so txn_id is set before onResume loads. Observers are
     * registered before initRV, but LiveData delivers only once the view lifecycle is started,
     * after init returns, so linearLayoutManager is ready before initAdapter reads it.
     */
    private fun init() {
        readArguments()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
        initClickListeners()
        setupToolbar()
    }

    private fun setupToolbar() {
        view?.findViewById<TextView>(R.id.toolbar_title_tv)?.text = this.getString(com.dornerio.tbapp.resource_module.R.string.order_summary)
        view?.findViewById<TextView>(R.id.toolbar_sub_title)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initAdapter() {
        // Guarding on the recycler's adapter keeps the item decoration from being added again, which would
        // multiply the spacing.
        if (binding.orderSummaryRecycler.adapter == null) {
            adapter = OrderSummaryAdapter()
            binding.orderSummaryRecycler.adapter = adapter

            binding.orderSummaryRecycler.addItemDecoration(SpacingItemDecoration(requireContext()))
            binding.orderSummaryRecycler.layoutManager = linearLayoutManager
            binding.orderSummaryRecycler.adapter = binding.orderSummaryRecycler.adapter
        }
    }

    private fun initClickListeners() {
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initNetworkContainer() {

        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
            retry()
        }

        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
            retry()
        }
    }

    private fun initRV() {

        linearLayoutManager = LinearLayoutManager(activity, (RecyclerView.VERTICAL), false)
        binding.orderSummaryRecycler.layoutManager = linearLayoutManager
    }

    private fun initViewModelObservers() {
        viewModel.result.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * A null result, or any other subtype, leaves the screen unchanged.
     */
    private fun handleResult(result: RequestResult<Any>?) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
            else -> {}
        }
    }

    /**
     * The branch depends on connectivity at the moment the error arrives, not on the throwable's
     * type. A timeout while online is therefore shown as a server error.
     */
    private fun handleError(error: RequestResult.Error<Any>) {
        val e = error.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun handleSuccess(result: RequestResult.Success<Any>) {
        // The cast requires the view model to deliver an ArrayList; any other type throws here.
        val userOrders = result.data as ArrayList<Any>
        items = userOrders
        initAdapter()
        hideLoading()
        // An empty list is not submitted, so the adapter keeps whatever it last showed while the
        // recycler is hidden.
        if (userOrders.isEmpty()) {
            showEmptyState()
        } else {
            adapter.submitList(userOrders)
        }
    }

    private fun showLoading() {
        // Loading hides both error containers and the list so that only the progress bar remains.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.orderSummaryRecycler.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.orderSummaryRecycler.visibility = View.VISIBLE
    }

    /**
     * Runs after hideLoading has made the recycler visible, so this undoes that for the empty
     * case; no dedicated empty view is shown.
     */
    private fun showEmptyState() {
        binding.orderSummaryRecycler.visibility = View.GONE
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * The server-error container becomes visible and fades in, a toast shows the throwable's
     * details, and the error is then reported to analytics.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        NetworkUtils2.getThrowableDetails(requireContext(), e).also { message ->
            ToastUtils.showToast(requireContext(), message)
        }
        postServerError(e)
    }
    /**
     * getThrowableDetails is called again here, so the analytics message matches the toast text.
     */
    private fun postServerError(e: Throwable) {
        val errorEvent = ErrorStateEventAttributes()
        errorEvent.screen = AnalyticsRouter.getCurrentScreenName()
        errorEvent.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        errorEvent.fileLineNo = getFileLineNo()
        errorEvent.setConstantAttributes(requireContext())

        // For other throwables, errorCode and api keep the defaults of ErrorStateEventAttributes.
        if (e is HttpException) {
            val errorCode = RetrofitErrorUtils.getErrorCode(e)
            // -1 and the empty string stand in when the error utilities find no code or API.
            errorEvent.errorCode = errorCode ?: -1

            val api = RetrofitErrorUtils.getApi(e)
            errorEvent.api = api ?: ""
        }

        postErrorEvent(errorEvent, e)
    }

    /**
     * Index 1 of a new Throwable's trace skips this method, so the frame reported is the caller,
     * postServerError. The text before the first dot of the class name is dropped, e.g.
     * "com.x.Foo" becomes "x.Foo".
     */
    private fun getFileLineNo(): String {
        val fileName =
            Throwable()
                .stackTrace[1]
                .className
                .let { it.substring(it.indexOf(".") + 1) }
        val functionName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber.toString()
        return "$fileName.$functionName():$lineNumber"
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen records the view again.
        AnalyticsRouter.trackScreen(PassEventInfo("Scholarship Details"), activity)
    }
    override fun onResume() {
        super.onResume()
        // Loading here rather than once in onCreate refreshes the order each time the fragment
        // returns to the foreground.
        loadOrderSummary()
    }

    private fun loadOrderSummary() {
        viewModel.getOrderDetail(txn_id)
    }

    /**
     * Both retry buttons, in the no-network and server-error containers, route here and simply
     * repeat the request.
     */
    private fun retry() {
        loadOrderSummary()
    }
}
