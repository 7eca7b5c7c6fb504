/*
 * Full-screen dialog that asks for a mobile number and requests a call about new batches for one
 * course. The number field is prefilled from the verified number in AppPrefs. The request button
 * sends courseId and the typed number to the view model only when exactly ten characters have been
 * entered. A success result opens the success dialog and closes this one, an error shows a toast,
 * and any other state changes nothing.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.onBoarding.NewBatchesSuccessCallRequestDialogFragment
import app.databinding2.MobileNumberBaseBinding
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.viewmodels.NewBatchesRequestACallViewModel

class NewBatchesRequestACallDialogFragment : DialogFragment() {
    lateinit var binding: MobileNumberBaseBinding
    /**
     * Replaced in readArguments. If the "course_id" key is missing, toString turns the null into
     * the text "null" rather than keeping this empty default.
     */
    private var courseId: String = ""

    companion object {
        /**
         * Stores the id under "course_id", the key that readArguments reads back.
         */
        fun newInstance(courseId: String): NewBatchesRequestACallDialogFragment {
            val bundle = Bundle()
            val f = NewBatchesRequestACallDialogFragment()
            bundle.putString("course_id", courseId)
            f.arguments = bundle
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.new_batch_mobile_number_request,
            container,
            false
        )
        // Runs while the dialog exists but before it receives its content view, which
        // requestFeature requires.
        configureDialogWindow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied each time the dialog starts, so the window fills the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        fillMobileNumber()
        observeResult()
        initClickListeners()
    }

    private fun observeResult() {
        with(viewModel) {
            result.observe(viewLifecycleOwner) {
                handleResult(it)
            }
        }
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Success -> {
                // The success dialog is shown on the parent manager, so it stays open after this
                // dialog dismisses itself.
                NewBatchesSuccessCallRequestDialogFragment.newInstance()
                    .show(parentFragmentManager, "SuccessDialog")
                dismiss()
            }

            is RequestResult.Error<*> -> {
                // Covers any error the view model reports. The dialog stays open so the user can
                // try again.
                ToastUtils.showLongToast(context, "Something went wrong, Please try again later.")
            }

            else -> {}
        }
    }

    private fun configureDialogWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun fillMobileNumber() {
        val mobileNumber = AppPrefs.getVerifiedMobileNumber()
        if (!mobileNumber.isNullOrEmpty())
            // Drops the first two characters of the stored number, so a 12-character value leaves
            // the 10 characters the request button accepts.
            binding.mobNumberEt.setText(mobileNumber.substring(2))
    }

    private fun initClickListeners() {
        binding.closeIv.setOnClickListener { dismiss() }
        binding.requestNewBatchButton.setOnClickListener {
            // The length must be exactly 10: 9 or 11 characters only shows the toast, and nothing
            // is posted.
            if (binding.mobNumberEt.text.length == 10) {
                val mobileNumber = binding.mobNumberEt.text.toString()
                viewModel.postMobileNumber(courseId, mobileNumber)
            } else {
                ToastUtils.showLongToast(requireContext(), "Please enter valid mobile number.")
            }
        }
    }

    private fun readArguments() {
        arguments?.apply {
            courseId = getString("course_id").toString()
        }
    }

    private val viewModel: NewBatchesRequestACallViewModel by viewModels {
        ViewModelFactory(NewBatchesRequestACallViewModel::class) {
            // The resources are read only when the view model is first accessed in observeResult,
            // after the view is created.
            NewBatchesRequestACallViewModel(resources)
        }
    }
}
