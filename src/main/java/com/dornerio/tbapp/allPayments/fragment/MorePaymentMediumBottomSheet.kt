package com.dornerio.tbapp.allPayments.fragment

import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.models.payment.PaymentMedium
import payment.ui.PaymentUiAdapter
import payment.databinding.SearchBaseBinding
import app.payment.PaymentMediumCodes

/**
 * Bottom sheet that lists the extra payment items for one payment UI type and lets the user filter
 * them by a search query. It reads from the activity's shared view model and shows only the items
 * from the index given by PaymentMediumCodes.getPaymentMediumCode onward.
 */
class MorePaymentMediumBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    lateinit var binding: SearchBaseBinding

    /**
     * Scoped to the activity, so the sheet shares state with the hosting screen. The cast means
     * the sheet must be hosted by an AllPaymentsActivity, or the first access throws
     * ClassCastException.
     */
    private val viewModel: AllPaymentsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AllPaymentsViewModelFactory(requireActivity() as AllPaymentsActivity)
        ).get(AllPaymentsViewModel::class.java)
    }

    /**
     * Holds "netbanking" or "wallet" and picks both the observed source and the list used when
     * filtering. Any other value leaves the list empty and makes searches do nothing.
     */
    private lateinit var paymentUiType: String

    /**
     * @param dialog that received the onShowListener
     */
    override fun onShow(dialog: DialogInterface?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.AllPaymentSheetDialog)

        // Create the sheet through newInstance so the arguments exist. With no arguments this
        // field stays unset, and the first read in setupViews throws.
        arguments?.let {
            paymentUiType = it.getString(PAYMENT_UI_TYPE)
                ?: throw IllegalArgumentException("More Payment partner payment UI type missing, either netbanking or wallet required")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.payment.R.layout.more_payment_partner_sheet,
            container,
            false
        )


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeMedium()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        LoaderUtils.hideKeyboard(this)
        binding.searchSuggestionsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter must be assigned here, before the text listener below can use it and
            // before observeMedium submits data.
            extraPPAdapter = PaymentUiAdapter(viewModel, paymentUiType, viewLifecycleOwner)
            setHasFixedSize(true)
            adapter = extraPPAdapter
        }

        // The helper returns false, so the search view still handles the touch itself, including
        // focus and cursor.
        binding.searchView.setOnTouchListener { view, event ->
            onSearchTouch(this, view, event)
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty query shows the full list of extra items again
                if (s == null || s.isEmpty()) {
                    if (paymentUiType == "netbanking") {
                        val paymentMedium = viewModel.paymentMedium.value
                        paymentMedium?.let {
                            // Uses the same slice as submitMedium. For example, with 10 card items
                            // and a start index of 4, items 4 to 9 are shown.
                            extraPPAdapter.submitList(
                                it.cardItems.toMutableList().subList(
                                    PaymentMediumCodes.getPaymentMediumCode(
                                        paymentMedium
                                    ), it.cardItems.size
                                ).toList()
                            )
                        }
                    } else if (paymentUiType == "wallet") {
                        val paymentMedium = viewModel.paymentMediumItems.value
                        paymentMedium?.let {
                            extraPPAdapter.submitList(
                                it.cardItems.toMutableList().subList(
                                    PaymentMediumCodes.getPaymentMediumCode(
                                        paymentMedium
                                    ), it.cardItems.size
                                ).toList()
                            )
                        }
                    }
                }

                // After the reset above, the empty query still flows into filterCards. An empty
                // string matches every item, so the result is the same slice with the heading
                // hidden.
                if (::extraPPAdapter.isInitialized) {
                    val query = s.toString()
                    onQueryChanged(query)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.searchIcon.setOnClickListener { view -> onCloseClick(this, view) }
    }

    private fun observeMedium() {
        // Only one source is observed: netbanking reads paymentMedium, wallet reads
        // getPaymentMediumItems. Any other type shows an empty list.
        if (paymentUiType == "netbanking") {
            // Each emission goes through a companion helper that drops null values before calling
            // submitMedium. Only the branch matching paymentUiType registers an observer.
            viewModel.paymentMedium.observe(this) { paymentMedium ->
                onNetbankingChanged(
                    this,
                    paymentMedium
                )
            }
        }
        if (paymentUiType == "wallet") {
            viewModel.paymentMediumItems.observe(this) { paymentMedium ->
                onWalletChanged(
                    this,
                    paymentMedium
                )
            }
        }
    }

    /**
     * An empty card list is skipped, so the adapter keeps whatever it showed before. subList
     * throws IndexOutOfBoundsException if the start index is larger than the list size.
     */
    private fun submitMedium(paymentMedium: PaymentMedium) {
        if (paymentMedium.cardItems.size > 0) {
            extraPPAdapter.submitList(
                paymentMedium.cardItems.toMutableList()
                    .subList(
                        PaymentMediumCodes.getPaymentMediumCode(
                            paymentMedium
                        ), paymentMedium.cardItems.size
                    ).toList()
            )
        }
    }

    /**
     * Reads the current value only and does not wait for data. If the source has not emitted yet,
     * the query is ignored.
     */
    fun onQueryChanged(query: String) {
        if (paymentUiType == "netbanking") {
            val paymentMedium = viewModel.paymentMedium.value
            paymentMedium?.let { filterCards(query, it) }
        } else if (paymentUiType == "wallet") {
            val paymentMedium = viewModel.paymentMediumItems.value
            paymentMedium?.let { filterCards(query, it) }
        }
    }

    fun filterCards(query: String, paymentMedium: PaymentMedium) {
        // Filtering starts at the same index as the full list, so items before it can never match
        // a search.
        val filteredItems = paymentMedium.cardItems.subList(
            PaymentMediumCodes.getPaymentMediumCode(paymentMedium),
            paymentMedium.cardItems.size
        ).filter {
            // Matching is case-insensitive on either title or shortTitle. For example, the query
            // "hd" matches the title "HDX Bank".
            it.title.contains(query, true) || it.shortTitle.contains(
                query,
                true
            )
        }
        // The heading is shown only when nothing matches and is hidden otherwise.
        binding.suggestionsHeading.visibility = if (filteredItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (::extraPPAdapter.isInitialized) {
            extraPPAdapter.submitList(filteredItems)
        }
    }

    /**
     * The helpers here receive the sheet instance explicitly, so the listeners and observers set
     * up in the class can call them.
     */
    companion object Factory {

        private const val PAYMENT_UI_TYPE = "payment_ui_type"
        /**
         * This is the only place that stores the UI type in the arguments read by onCreate.
         */
        fun newInstance(paymentUiType: String): MorePaymentMediumBottomSheet =
            MorePaymentMediumBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(PAYMENT_UI_TYPE, paymentUiType)
                }
            }


        private fun onWalletChanged(
            customDetailsSheet: MorePaymentMediumBottomSheet,
            wallets: PaymentMedium?
        ) {
            wallets?.let {
                customDetailsSheet.submitMedium(it)
            }
        }

        private fun onNetbankingChanged(
            customDetailsSheet: MorePaymentMediumBottomSheet,
            wallets: PaymentMedium?
        ) {
            wallets?.let {
                customDetailsSheet.submitMedium(it)
            }
        }

        private fun onSearchTouch(
            customDetailsSheet: MorePaymentMediumBottomSheet,
            view: View,
            motionEvent: MotionEvent
        ): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds while
                // the dialog is showing. The design_bottom_sheet container is the view the
                // behavior is attached to.
                val bottomSheetDialog = customDetailsSheet.dialog as BottomSheetDialog
                val sheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )
                val bsb: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheet!!)
                // Expanding the sheet fully on the first touch keeps the search field and results
                // in view once the keyboard opens.
                bsb.state = BottomSheetBehavior.STATE_EXPANDED
                customDetailsSheet.binding.searchView.requestFocus()
            }
            // Returning false lets the touch continue to the search view.
            return false
        }

        private fun onCloseClick(
            customDetailsSheet: MorePaymentMediumBottomSheet,
            view: View
        ) {
            // The sheet is dismissed first, then the keyboard opened for the search field is
            // hidden.
            customDetailsSheet.dismiss()
            LoaderUtils.hideKeyboard(customDetailsSheet)
        }
    }


    /**
     * Assigned in setupViews. The isInitialized checks elsewhere guard reads that could happen
     * before that assignment.
     */
    lateinit var extraPPAdapter: PaymentUiAdapter
}
