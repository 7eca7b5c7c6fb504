/*
 * Shows a bottom sheet listing a course's instalment payments and the pending amount, built from
 * an InstalmentDetails parcel passed in the arguments. All setup runs once from onViewCreated
 * through init. It wires the RecyclerView, reads the parcel, copies its amount and payment list
 * into fields, fills the title and subtitle, then submits the list to the adapter. The close
 * button only dismisses. The continue button hands instalmentDetails to an activity-scoped
 * EmiAccessViewModel and then dismisses, so the follow-up happens in that shared view model rather
 * than here.
 */
package com.dornerio.tbapp.select.emi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.select.R
import app.databinding2.TeacherListBaseBinding
import app.emi.InstalmentAdapter
import app.prefs.AppPrefs
import app.paging.ViewModelFactory
import viewmodels.EmiAccessViewModel

class EmiDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Callers must put an InstalmentDetails parcel under the key "installmentDetails" in the
         * bundle. Without it, init fails when loadInstalmentData reads the unset lateinit field.
         */
        fun newInstance(bundle: Bundle): EmiDetailsBottomSheetFragment {
            val fragment = EmiDetailsBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: TeacherListBaseBinding
    lateinit var instalmentDetails: InstalmentDetails
    private var pendingAmount: Double = 0.0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: InstalmentAdapter

    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments. Because it is lazy, it is first created only when the continue button is clicked.
     */
    private val viewModel: EmiAccessViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(EmiAccessViewModel::class) {
                EmiAccessViewModel(resources)
            }
        ).get(EmiAccessViewModel::class.java)
    }

    private var instalments: List<Instalment> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<TeacherListBaseBinding>(inflater, R.layout.emi_details_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Make the bottom sheet container transparent
        val view = requireView().parent as View
        view.setBackgroundColor(0)
    }

    /**
     * Order matters here: readArguments must run before loadInstalmentData, which must run before
     * bindDetails and submitInstalments, because each reads fields the step before it sets. The
     * adapter must also exist before submitInstalments.
     */
    fun init() {
        setupLayoutManager()
        initAdapter()
        readArguments()
        setupClickListeners()
        loadInstalmentData()
        bindDetails()
        submitInstalments()
    }

    private fun loadInstalmentData() {
        pendingAmount = instalmentDetails.pendingAmount
        instalments = instalmentDetails.instalmentPayments
    }

    private fun setupLayoutManager() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.emiDetailsRv.layoutManager = linearLayoutManager
    }

    private fun bindDetails() {
        binding.subtitleTv.text =
            instalmentDetails.interval?.let {
                getString(
                    com.dornerio.tbapp.resource_module.R.string.installment_type
                ).replace("{time}", it)
            }
        // The amount goes through Double.toString, so a pending amount of 1500 appears as "1500.0"
        // in place of {money}.
        binding.titleTv.text =
            getString(com.dornerio.tbapp.resource_module.R.string.pay_money).replace(
                "{money}",
                pendingAmount.toString()
            )

        // Theme mode 0 resolves the gradient from the current theme attribute
        if (AppPrefs.getTheme() == 0) {
            binding.bottomSheetCl.background = ContextCompat.getDrawable(
                requireContext(),
                ThemeUtils.resolveStyleResourceId(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.attr.detail_emi_orange_triple_color_gradient_bg
                )
            )
        } else {
            // Any theme value other than 0 gets this fixed dark gradient drawable.
            binding.bottomSheetCl.background = ContextCompat.getDrawable(
                requireContext(),
                com.dornerio.tbapp.resource_module.R.drawable.detail_emi_dark_triple_gradient_bg
            )
        }
    }

    private fun submitInstalments() {
        adapter.submitList(instalments)
    }

    private fun initAdapter() {
        adapter = InstalmentAdapter(requireContext())
        binding.emiDetailsRv.adapter = adapter
        val divider = DividerItemDecoration(
            binding.root.context,
            DividerItemDecoration.VERTICAL
        )
        // If this drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(
            binding.root.context,
            com.dornerio.tbapp.resource_module.R.drawable.drawable_divider_f3f3f3
        )?.also { divider.setDrawable(it) }
        binding.emiDetailsRv.addItemDecoration(divider)
    }

    private fun readArguments() {
        val bundle: Bundle? = arguments

        if (bundle != null) {
            if (bundle.containsKey("installmentDetails")) {
                // If the key is absent, instalmentDetails stays uninitialised. If the key is
                // present but holds null, the !! throws.
                instalmentDetails = bundle.getParcelable("installmentDetails")!!
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeIv.setOnDebouncedClickListener {
            dismiss()
        }

        binding.continueCl.setOnDebouncedClickListener {
            // The lazy view model is created here on first click, through requireActivity.
            viewModel.loadCourseForInstalment(instalmentDetails)
            dismiss()
        }
    }
}
