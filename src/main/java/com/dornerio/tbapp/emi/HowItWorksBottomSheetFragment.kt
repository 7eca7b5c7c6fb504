package com.dornerio.tbapp.emi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.payment.R
import payment.databinding.ContestSectionBindingBase

/**
 * The "how it works" sheet of pay-in-parts (EMI) on the payment screen: the pay_in_parts_bottomsheet
 * layout with its emi_how_it_works steps. The close icon and the "understand" button close it.
 */
class HowItWorksBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: ContestSectionBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_in_parts_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imageView is close_iv, container is understand_cl (EmiHowItWorksBindingImpl).
        binding.imageView.setOnClickListener { dismiss() }
        binding.container.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = HowItWorksBottomSheetFragment()
    }
}
