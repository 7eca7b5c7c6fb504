/*
 * Shows the EMI payment options for one course and lets the user start payment from them. The
 * course, plan and coupon are read from the fragment arguments and passed to `EmiViewModel`. Its
 * `result` LiveData drives the spinner, the two error states and the adapter list. EventBus events
 * replace the list's `GenericModel` entry while the fragment is between onResume and onStop. The
 * pay button hands the loaded course to the host `BasePaymentActivity` and then logs an analytics
 * event.
 */
package com.dornerio.tbapp.select.emistandalone.presentation

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.SnackbarUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.R
import payment.databinding.PlanPricingBaseBinding
import app.analytics.events.PaymentTypeSelectedEvent
import app.analytics.PaymentTypeSelectedEventAttributes
import emi.ui.EmiItemAdapter
import emi.ui.EmiViewModel
import emi.ui.SpacingItemDecoration
import app.emi.usecase.EmiUseCase
import app.emi2.EmiRepositoryImpl
import models.pricing.EmiPageModel
import instalmentformat.typeToString
import app.ui3.Event2
import de.greenrobot.event.EventBus
import app.paging.ViewModelFactory

class EmiDeeplinkFragment : BaseFragment() {
    /**
     * Scoped to this fragment by `viewModels`; the factory builds the use case over a repository
     * created from this fragment's `resources`.
     */
    val viewModel: EmiViewModel by viewModels { ViewModelFactory(EmiViewModel::class) { EmiViewModel(EmiUseCase(EmiRepositoryImpl(resources))) } }
    /**
     * Set in onCreateView; every view access below uses safe calls, so view updates do nothing
     * while it is null.
     */
    private var binding: PlanPricingBaseBinding? = null
    /**
     * Assigned in setupRecyclerView; getInstalmentItems checks `isInitialized` before reading it.
     */
    lateinit var adapter: EmiItemAdapter
    /**
     * Assigned only by showEmis when the page has at least one item, so the pay button does
     * nothing until such a page arrives.
     */
    var emiData: EmiPageModel? = null
        private set
    private var courseId = ""
    private var planId = ""
    private var couponCode = ""

    companion object {

        /**
         * The bundle keys here must match the ones readArguments reads back.
         */
        fun newInstance(courseId: String, planId: String, couponCode: String) = EmiDeeplinkFragment().apply {
            arguments = Bundle().apply {
                putString("course_id", courseId)
                putString("plan_id", planId)
                putString("coupon_code", couponCode)
            }
        }
    }

    /**
     * A missing key becomes an empty string, and null arguments leave all three fields at their
     * empty defaults.
     */
    private fun readArguments() {
        arguments?.apply {
            courseId = getString("course_id") ?: ""
            planId = getString("plan_id") ?: ""
            couponCode = getString("coupon_code") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emi_deeplink, container, false)
        return binding?.root
    }

    /**
     * Invoked by EventBus on the main thread for posted `Event2<List<Any>>`. It rebuilds the
     * adapter list with the first `GenericModel` swapped for a new one tagged "second" that holds
     * the event's items. `peekContent` reads the items without consuming them. Because a new list
     * instance is submitted, ListAdapter diffs it instead of ignoring it as the same list.
     */
    fun onEventMainThread(hideShowListModel: Event2<List<Any>>) {
        val currentList = adapter.currentList.toMutableList()
        val newArrayList = hideShowListModel.peekContent().toMutableList()
        val someNewSecondGenericModel = GenericModel<Any>("second", newArrayList)
        val indexToReplace = currentList.indexOf(currentList.find { it is GenericModel<*> })
        currentList[indexToReplace] = someNewSecondGenericModel
        if (::adapter.isInitialized) adapter.submitList(currentList)
    }

    override fun onResume() {
        super.onResume()
        // The guard avoids registering twice. Registration then lasts until onStop, so events
        // still arrive while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * readArguments must run before loadEmis, which branches on planId. setupRecyclerView must run
     * before the observer is attached, because showEmis submits to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        setupToolbar()
        setupRecyclerView()
        initViewModelObservers()
        loadEmis()
        registerListeners()
        initNetworkContainer()
    }

    /**
     * A blank planId picks the student EMI request. For example, newInstance("c1", "", "") calls
     * getStudentEmi("c1"), and any non-blank plan calls getFirstEmi with the coupon.
     */
    private fun loadEmis() {
        if (planId.isNullOrBlank())
            viewModel.getStudentEmi(courseId)
        else
            viewModel.getFirstEmi(courseId, planId, couponCode)
    }

    private fun setupRecyclerView() {
        adapter = EmiItemAdapter()
        this.binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration())
            // Without an item animator, whole-list replacements from events and reloads redraw
            // without change animations.
            itemAnimator = null
            adapter = this@EmiDeeplinkFragment.adapter
        }
    }

    private fun setupToolbar() {
        val toolbar = binding?.toolbarActionbar?.findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        val textView = UiUtils.setupToolbarWithSubtitle(
            toolbar,
            getString(com.dornerio.tbapp.resource_module.R.string.emi_options),
            ""
        )
        // Tapping the toolbar title text acts as back navigation.
        textView.setOnClickListener(::onBackClick)
        (activity as? BaseActivity)?.setSupportActionBar(toolbar)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun handleResult(result: RequestResult<Any>?) {

        // Every result other than Loading hides the spinner and both empty states first. This
        // holds for Error too, and the error handlers then show the matching state again, and for
        // the null the view model holds before its first request.
        if (result is RequestResult.Loading) showLoading() else hideLoading()

        if (result is RequestResult.Error<*>)
            handleError(result)
        else if (result is RequestResult.Success<*>)
            // Only a Success carrying `EmiPageModel` data is expected; any other payload fails
            // this cast.
            showEmis(result.data as EmiPageModel)
    }

    /**
     * Connectivity is checked when the error is handled, not when the request failed. The message
     * falls back from `message` to `localizedMessage` to a generic string resource.
     */
    private fun handleError(errorResult: RequestResult.Error<*>) {
        val e = errorResult.error

        if (NetworkUtils2.isNetworkAvailable(context)) {
            onServerError(e.message ?: e.localizedMessage ?: getString(com.dornerio.tbapp.resource_module.R.string.something_went_wrong))
        } else {
            onNetworkError()
        }
    }

    /**
     * An empty page only shows a toast, so the previous list, prices and emiData stay as they
     * were.
     */
    private fun showEmis(e: EmiPageModel) {
        if (e.list.isNotEmpty()) {
            emiData = e
            adapter.submitList(e.list)
            updatePriceViews(e)
        } else ToastUtils.showToast(context, "EMIs Not available at the moment")
    }

    private fun updatePriceViews(data: EmiPageModel) {
        binding?.apply {
            // `toInt` truncates, so an emiToPay of 1499.9 shows as "₹ 1499". oldCost is shown
            // unchanged.
            newPriceTv.text = "₹ " + data.emiToPay.toInt()
            oldPriceTv.text = "₹ " + data.oldCost
            oldPriceTv.paintFlags = oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            offTv.text = getString(com.dornerio.tbapp.resource_module.R.string.perc_off).replace("{perc}", data.percentOff.toString())
            // The discount label needs both a positive percentage and a plan id, so the student
            // EMI path never shows it.
            offTv.visibility =
                if (data.percentOff > 0 && !planId.isNullOrBlank())
                    View.VISIBLE
                else View.GONE
            val strType = data.installmentType.typeToString()
            // The frequency placeholder in the string resource is filled from the instalment type.
            monthlyTv.text = getString(com.dornerio.tbapp.resource_module.R.string.emi).replace("{frequency}", strType)
        }
    }

    private fun sendPaymentAnalytics(
        courseResponse: CourseResponse?,
        paymentPlan: String,
        emiAmount: Double,
        paymentType: String,
        discount: Double,
    ) {
        // The call site already passes a non-null response, so this guard only covers other
        // callers.
        if (courseResponse == null) return
        val paymentAnalyticsEventAttrs = PaymentTypeSelectedEventAttributes(
            productName = courseResponse.data.product.titles,
            productID = courseResponse.data.product.id,
            screen = "EMI Standalone UI",
            category = paymentPlan,
            coupon = courseResponse.couponCode,
            discountValue = discount,
            amount = emiAmount,
            type = paymentType
        )
        val paymentAnalyticsEvent = PaymentTypeSelectedEvent(paymentAnalyticsEventAttrs)
        AnalyticsRouter.trackEvent(paymentAnalyticsEvent, context)
    }

    /**
     * Hides the spinner and both empty states together. handleResult runs this for every
     * non-Loading result before any error state is shown.
     */
    private fun hideLoading() {
        binding?.progressBarLayout?.rootLayout?.isGone = true
        binding?.emptyStateNoNetworkLayout?.retryLayout?.isGone = true
        binding?.emptyStateErrorLayout?.emptyStateRoot?.isGone = true
    }

    /**
     * Both retry buttons rerun loadEmis with the same arguments.
     */
    private fun initNetworkContainer() {

        binding?.emptyStateNoNetworkLayout?.retryButton?.apply {
            setOnClickListener(::onNetworkRetryClick)
        }

        binding?.emptyStateErrorLayout?.retryButton?.apply {
            setOnClickListener(::onServerRetryClick)
        }
    }

    private fun onNetworkRetryClick(view: View) = retry()

    private fun onServerRetryClick(view: View) = retry()

    private fun initViewModelObservers() {
        viewModel.result.observe(viewLifecycleOwner, ::handleResult)
    }

    /**
     * Shows only the no-network state, fades it in and adds an error snackbar.
     */
    private fun onNetworkError() {
        binding?.emptyStateNoNetworkLayout?.retryLayout?.isVisible = true
        binding?.emptyStateErrorLayout?.emptyStateRoot?.isGone = true
        binding?.progressBarLayout?.rootLayout?.isGone = true
        ViewAnimationUtils.fadeInIfPresent(binding?.emptyStateNoNetworkLayout?.retryLayout)
        SnackbarUtils.showError(requireActivity(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Mirrors onNetworkError, but with the server-error state and the given message.
     */
    private fun onServerError(message: String) {
        binding?.emptyStateErrorLayout?.emptyStateRoot?.isVisible = true
        binding?.emptyStateNoNetworkLayout?.retryLayout?.isGone = true
        binding?.progressBarLayout?.rootLayout?.isGone = true
        ViewAnimationUtils.fadeInIfPresent(binding?.emptyStateErrorLayout?.emptyStateRoot)
        SnackbarUtils.showError(requireActivity(), message)
    }

    private fun registerListeners() {
        // Inside `apply`, `courseResponse` is emiData's property, so nothing happens while either
        // one is null.
        binding?.payBtn?.setOnDebouncedClickListener {
            emiData?.apply {
                courseResponse?.let {
                    // The host must be a BasePaymentActivity, or this cast throws. Payment starts
                    // before the analytics call.
                    val activity = (activity as BasePaymentActivity)
                    activity.startPayment(it)
                    // Example discount: oldCost 5000 and cost 3999.5 give 5000 − 3999 = 1001.0,
                    // because cost is truncated first.
                    sendPaymentAnalytics(
                        courseResponse = it,
                        paymentPlan = "Installments-${countInstalments()}",
                        emiAmount = emiData?.emiToPay ?: 0.0,
                        paymentType = "Installment-${findSelectedInstalmentNumber()}",
                        discount = (it.data.product.oldCost - it.data.product.cost.toInt()).toDouble()
                    )
                }

            }
        }
    }

    // The selected instalment is the one drawn at the top of its group or standing alone
    private fun findSelectedInstalmentNumber(): Int {
        // Returns 1 when the list is missing or holds no matching Instalment.
        val res = getInstalmentItems()?.find {
            it is Instalment &&
                (it.strokeDirection == Instalment.StrokeEnum.TOP ||
                    it.strokeDirection == Instalment.StrokeEnum.ALONE)
        }
        return (res as? Instalment)?.installmentNumber ?: 1
    }

    /**
     * Returns the item count of the `GenericModel` list, which is 0 before the adapter exists.
     */
    private fun countInstalments() = getInstalmentItems()?.size

    /**
     * Reads the first `GenericModel` in the adapter list. onEventMainThread replaces this same
     * entry, so after an event these counts reflect the event's items.
     */
    private fun getInstalmentItems(): List<*>? = if (!::adapter.isInitialized) arrayListOf<Any>()
    else (adapter.currentList.find { it is GenericModel<*> } as? GenericModel<*>)?.mutableList

    private fun retry() = loadEmis()

    /**
     * Shows only the spinner, hiding both empty states.
     */
    private fun showLoading() {
        binding?.progressBarLayout?.rootLayout?.isVisible = true
        binding?.emptyStateNoNetworkLayout?.retryLayout?.isGone = true
        binding?.emptyStateErrorLayout?.emptyStateRoot?.isGone = true
    }
}
