/*
 * Shows a non-cancellable bottom sheet about one pass, with its prize icon, a buy button labelled
 * with the pass title, and its rules in a spaced vertical list. The pass arrives as a Parcelable
 * argument set by newInstance. onViewCreated first binds the view model it shares with the parent
 * fragment, then setupView reads the pass, builds and attaches the adapter, fills it and wires the
 * header. Buying refreshes the coupon state for the pass id, notifies the shared view model and
 * dismisses; tapping the card view only dismisses.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import payment.ui.PaymentPartnerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.payment.R as PaymentR
import payment.databinding.ItemsListBindingBase
import decoration.SpacingItemDecoration
import app.paging.loadImage
import pass.ui.TBPassBottomSheetViewModel

class PassPromotionKnowMoreFragment : BottomSheetDialogFragment() {

    lateinit var binding: ItemsListBindingBase
    lateinit var viewModel: TBPassBottomSheetViewModel
    internal lateinit var adapter: PaymentPartnerAdapter
    /**
     * Assigned only when the arguments carry "tb_pass"; reading it before then throws, so the
     * sheet should be created through newInstance.
     */
    lateinit var passInfo: TBPass

    companion object {
        fun newInstance(pass: TBPass): PassPromotionKnowMoreFragment {
            val instance = PassPromotionKnowMoreFragment()
            val bundle = Bundle()
            bundle.putParcelable("tb_pass", pass)
            instance.arguments = bundle
            return instance
        }
    }

    private fun loadPassFromArguments() {
        arguments?.let {
            if (it["tb_pass"] != null) {

                passInfo = it.getParcelable("tb_pass")!!
            }
        }
    }

    private fun setupHeader() {

        passInfo.apply {
            // The icon load is skipped when the prize icon or its max image is null; the button
            // label swaps the {pass_name} placeholder for the pass title.
            val image = testPassOffersMetadata.prizeIcon?.max

            image?.let { binding.iconImage.loadImage(it) }
            binding.actionButton.text =
                getString(R.string.buy_pass_cta).replace("{pass_name}", title)
        }

        binding.actionButton.setOnClickListener(onBuyClick)
        binding.cardView.setOnClickListener(onCloseClick)
    }

    private fun setupRecyclerView() {

        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.itemsRecyclerView.adapter = adapter
        context?.let {
            binding.itemsRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    it
                )
            )
        }
    }

    private fun setupView() {
        // Order matters: the rules and header read passInfo, and the adapter must exist before
        // setupRecyclerView attaches it and submitRules fills it.
        loadPassFromArguments()
        initAdapter()
        setupRecyclerView()
        submitRules()
        setupHeader()
    }

    private fun submitRules() {
        adapter.submitList(passInfo.testPassOffersMetadata.rules as List<Any>)
    }

    private fun initAdapter() {
        adapter = PaymentPartnerAdapter()
    }

    private fun initViewModel() {
        // Scoped to the parent fragment, so this sheet and its parent share one
        // TBPassBottomSheetViewModel instance.
        val requireParentFragment = requireParentFragment()
        viewModel = ViewModelProvider(requireParentFragment).get(TBPassBottomSheetViewModel::class.java)
    }

    // Handle User Interactions
    private val onBuyClick = { view: View ->
        val id = passInfo._id

        viewModel.refreshCouponState(id)
        viewModel.onKnowMoreBuyPassClicked()
        dismiss()
    }

    private val onCloseClick = { view: View ->
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AllPaymentSheetDialog)
        // Back presses and outside taps do not close the sheet; only the buy action and the card
        // view dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            PaymentR.layout.pass_promotion_know_more_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupView()
    }
}
