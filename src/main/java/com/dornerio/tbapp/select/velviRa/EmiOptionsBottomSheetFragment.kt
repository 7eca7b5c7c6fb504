/*
 * Shows a course's instalment plans in a bottom sheet, lets the user pay in full or by the chosen
 * plan, and sends a payment-type analytics event for either choice. The selected plan id travels
 * through the activity-scoped EmiAccessViewModel's message. The list adapter posts to it, the
 * observer here marks the matching emi, and onStop resets it to "-1". The course arrives in the
 * arguments, and the emi objects are changed in place before being handed to the parent fragment
 * or to the hosting payment activity.
 */
package com.dornerio.tbapp.select.velviRa

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PaymentTypeSelectedEventAttributes
import app.analytics.events.PaymentTypeSelectedEvent
import app.paging.nonNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.payment.BasePaymentActivity
import payment.databinding.EmiPlanBinding
import payment.ui.EmiPartsAdapter
import viewmodels.EmiAccessViewModel

class EmiOptionsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the same EmiAccessViewModel and its message outlive this sheet
     * and are shared with whatever else in that activity reads it.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EmiAccessViewModel(resources) as T
            }
        }).get(EmiAccessViewModel::class.java)
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: EmiPartsAdapter
    lateinit var binding: EmiPlanBinding

    /**
     * Optional plan id from the arguments that should start selected.
     */
    private var emiId: String? = null
    var courseResponse: CourseResponse? = null
        private set

    companion object {
        fun newInstance(arg: Bundle): EmiOptionsBottomSheetFragment {
            return EmiOptionsBottomSheetFragment().apply {
                arguments = arg
            }
        }
    }

    /**
     * Only keys that are present are read, so missing keys leave the fields null and initAdapter
     * falls back to its default selection.
     */
    private fun readArguments() {
        if (arguments != null) {
            val bundle = requireArguments()

            if (bundle.containsKey("courseResponse")) {
                courseResponse = bundle.getParcelable<CourseResponse>("courseResponse")!!
            }
            if (bundle.containsKey("emiId")) {
                emiId = bundle.getString("emiId")
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeIV.setOnDebouncedClickListener {
            dismiss()
        }

        binding.payInFullCL.setOnDebouncedClickListener {
            // Full payment goes out with every emi unselected
            val deepCopyList = ArrayList<Emi>()
            // Copies with isSelected = false replace the list, so every plan is unselected before
            // the response is handed on.
            courseResponse?.data?.product?.emis?.forEach { emiObj ->
                deepCopyList.add(emiObj.copy(isSelected = false))
            }
            courseResponse?.data?.product?.emis = deepCopyList
            startPaymentFlow(courseResponse)
            // A missing cost is tracked as 0.
            val amount = courseResponse?.data?.product?.cost ?: 0

            trackPaymentEvent(courseResponse, "FullPayment", amount.toDouble(), "FullPayment")
        }

        binding.payInEmiCL.setOnDebouncedClickListener {
            val response = courseResponse
            var selectedAmount = 0.0
            var noOfInstallments = 1
            // With no message posted, or only the "-1" a stopped sheet leaves, nothing marked a
            // selection, so the first plan is chosen to keep the payment from going out with no
            // emi selected.
            if (viewModel.message.value == null || viewModel.message.value == "-1") {
                courseResponse?.data?.product?.emis?.firstOrNull()?.isSelected = true
            }
            startPaymentFlow(response)
            // If several plans are marked, the last one wins. If none is marked, the event carries
            // 0.0 and 1 instalment. For example, a selected plan with three payment structures is
            // tracked as "Installments-3".
            response?.data?.product?.emis?.forEach { emiObj ->
                if (emiObj.isSelected) {
                    selectedAmount = emiObj.totalAmount.toDouble()
                    noOfInstallments = emiObj.emiPaymentStructures.size
                }
            }

            trackPaymentEvent(
                response,
                "Installments-$noOfInstallments",
                selectedAmount,
                "Installment-1"
            )
        }
    }

    private fun setupLayoutManager() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.optionsRV.layoutManager = linearLayoutManager
    }

    private fun observeViewModel() {
        // LiveData delivers only once the view lifecycle is started, which is after onViewCreated
        // has read the arguments and built the adapter. A posted id therefore always finds the
        // list and the adapter ready.
        viewModel.message.nonNull().observe(viewLifecycleOwner) {
            markSelectedEmi(it)
            adapter.notifyDataSetChanged()
        }
    }

    fun init() {
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.payment.R.layout.emi_options_bottomsheet,
                container,
                false
            )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet() }

    override fun onStart() {
        super.onStart()
        // While started, each layout pass forces the sheet open again; onStop removes the
        // listener, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
    }

    /**
     * The observer is registered before readArguments, but no value can arrive until the view has
     * started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observeViewModel()
        readArguments()
        setupLayoutManager()
        initAdapter()
    }

    override fun onStop() {
        // Marks that nothing is selected, so a later payInEmi falls back to the first plan unless
        // a new id is posted.
        viewModel.setMessage("-1")
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
    }

    /**
     * Setting the peek height to the sheet's full height keeps a collapse from shrinking the
     * sheet, and every layout pass while started re-expands it.
     */
    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = bottomSheet.height
    }

    private fun trackPaymentEvent(
        response: CourseResponse?,
        paymentType: String,
        amount: Double,
        installmentNumber: String
    ) {
        // Without a response, no event is sent.
        if (response == null) return

        val testSeriesName = response.data.product.titles
        val testSeriesId = response.data.product.id

        val coupon = response.couponCode ?: ""
        // For example, an old cost of 5000 and a cost of 4000 give a discount of 1000.0.
        val discountAmount =
            (response.data.product.oldCost - response.data.product.cost).toDouble()
        val screenNameWithTestSeriesName =
            "Specific Select Course - {courseName}".replace("{courseName}", testSeriesName)

        val paymentTypeSelectedEventAttributes =
            PaymentTypeSelectedEventAttributes(
                productName = testSeriesName,
                productID = testSeriesId,
                screen = screenNameWithTestSeriesName,
                category = paymentType,
                coupon = coupon,
                discountValue = discountAmount,
                amount = amount,
                type = installmentNumber
            )
        AnalyticsRouter.trackEvent(
            PaymentTypeSelectedEvent(paymentTypeSelectedEventAttributes),
            context
        )
    }

    /**
     * Only an emi whose id equals the posted id stays selected, and every other emi is cleared.
     */
    private fun markSelectedEmi(selectedEmiId: String?) {
        courseResponse?.data?.product?.emis?.forEach {
            it.isSelected = it.emiId == selectedEmiId
        }
    }

    /**
     * Nothing happens for a null response. Otherwise the sheet is dismissed even when the parent
     * matches none of the cases below and no payment starts.
     */
    private fun startPaymentFlow(response: CourseResponse?) {
        response?.let {
            val fragment = parentFragment
            val context = context

            when {
                fragment is VelviRaEnrollDialogFragment -> {
                    fragment.startPaymentWithEmis(it)
                }
                fragment is VelviRaFragment -> {
                    fragment.startPaymentWithEmis(it)
                }
                // The activity is used only when the sheet has no parent fragment.
                fragment == null && context is BasePaymentActivity -> {
                    context.startPayment(it)
                }
            }
            dismiss()
        }
    }

    private fun initAdapter() {
        adapter = EmiPartsAdapter(requireContext(), viewModel)
        binding.optionsRV.adapter = adapter
        val emisList = courseResponse?.data?.product?.emis
        emisList?.let { list ->
            for (i in list.indices) {
                val isSelectedCondition = emiId == list[i].emiId
                if (isSelectedCondition) {
                    list[i].isSelected = true
                    viewModel.setMessage(emiId)
                } else {
                    list[i].isSelected = i == 0 && emiId.isNullOrBlank()
                }
            }
            courseResponse?.data?.product?.emis = list
        }
        // The cast lets the adapter take the emi list as a list of Any.
        adapter.submitList(courseResponse?.data?.product?.emis as List<Any>?)
    }

}
