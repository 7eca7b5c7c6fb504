/*
 * Shows a full-screen dialog when the network is missing during a test. Its arguments choose
 * between a pause message and a submit prompt, and decide whether the dialog can be closed. After
 * the view is created, init copies the arguments into fields, styles the window and views from
 * those fields, then attaches listeners. The submit button checks connectivity again and, only if
 * online, opens PauseTestFragment as a child dialog; otherwise it shows a toast and stays open.
 */
package com.dornerio.tbapp.revampedTest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.test.databinding.NoInternetCardBinding
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.revampedTest.pauseTest.PauseTestFragment
import com.dornerio.tbapp.test.R

class NoInternetAvailableDialogFragment: DialogFragment() {

    companion object {
        fun newInstance(id: String, isTimeCompleted: Boolean, isPause: Boolean): NoInternetAvailableDialogFragment {
            val args = Bundle()
            args.putString("id", id)
            args.putBoolean("is_time_completed", isTimeCompleted)
            args.putBoolean("is_pause", isPause)

            val fragment = NoInternetAvailableDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var entityId = ""
    /**
     * Both flags stay false when their keys are absent, which gives a closable dialog with a
     * visible submit button.
     */
    private var isTimeCompleted = false
    private var isPause = false
    private lateinit var binding: NoInternetCardBinding

    private fun init() {
        readArguments()
        applyDialogState()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.crossIcon.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            submitTestFromNoInternet()
        }
    }

    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("id")) {
                entityId = it.getString("id") ?: ""
            }
            if (it.containsKey("is_time_completed")) {
                isTimeCompleted = it.getBoolean("is_time_completed")
            }
            if (it.containsKey("is_pause")) {
                isPause = it.getBoolean("is_pause")
            }
        }
    }

    private fun applyDialogState() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Once time is up, the close icon is hidden and back-press and outside taps are ignored,
        // so submitting is the only way forward.
        if (isTimeCompleted) {
            binding.crossIcon.visibility = View.GONE
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        } else {
            binding.crossIcon.visibility = View.VISIBLE
        }
        // In pause mode only the message is shown; there is no submit button.
        if (isPause) {
            binding.submitButton.visibility = View.GONE
            binding.titleText.text = "Please check your network connection."
        } else {
            binding.submitButton.visibility = View.VISIBLE
            binding.titleText.text = "Please check your network connection and submit again."
        }
    }

    private fun submitTestFromNoInternet() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            val pauseTestFragment = PauseTestFragment.newInstance(1, true)
            // Because it is shown on childFragmentManager, the pause dialog belongs to this dialog
            // and is removed along with it.
            pauseTestFragment.show(childFragmentManager, "SubmitTestFromNoInternetAvailable")
        } else {
            Toast.makeText(context, "Internet Not Connected!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The inflated binding is kept for applyDialogState and initClickListeners, which run
        // later in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_no_internet, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog's window exists, to stretch it full-screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
