package com.dornerio.tbapp.android.selvoLia.emiAccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.emi.EmiDetailsBottomSheetFragment
import app.prefs.AppPrefs
import viewmodels.EmiAccessViewModel

/**
 * Shown instead of a module when the course's instalment is pending or overdue. The bundle holds
 * the InstalmentDetails under "installmentDetails" and "isPremiumCourse". Paying asks the
 * activity-scoped EmiAccessViewModel for the course, whose result the host screen observes to open
 * the payment.
 */
class EmiAccessBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle): EmiAccessBottomSheetFragment {
            val fragment = EmiAccessBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: EmiAccessViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = EmiAccessViewModel(resources) as T
            }
        ).get(EmiAccessViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.dornerio.tbapp.R.layout.emi_access_bottomsheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val instalmentDetails = arguments?.getParcelable<InstalmentDetails>("installmentDetails")
        if (instalmentDetails == null) {
            dismiss()
            return
        }
        view.findViewById<TextView>(com.dornerio.tbapp.R.id.user_name_tv).text =
            getString(R.string.hi_student).replace("{studentName}", AppPrefs.getName())
        view.findViewById<TextView>(com.dornerio.tbapp.R.id.desc_tv).text = instalmentDetails.productName
        view.findViewById<TextView>(com.dornerio.tbapp.R.id.pay_tv).text =
            getString(R.string.pay_money).replace("{money}", instalmentDetails.pendingAmount.toString())

        view.findViewById<View>(com.dornerio.tbapp.R.id.cross_iv).setOnClickListener { dismiss() }
        view.findViewById<View>(com.dornerio.tbapp.R.id.details_cl).setOnClickListener {
            EmiDetailsBottomSheetFragment.newInstance(Bundle(arguments))
                .show(parentFragmentManager, "EmiDetails")
        }
        view.findViewById<View>(com.dornerio.tbapp.R.id.pay_cl).setOnClickListener {
            viewModel.processing = true
            viewModel.loadCourseForInstalment(instalmentDetails)
            dismiss()
        }
    }
}
