/*
 * Dialog that tells the user what percentage of modules must be done before the certification
 * test. newInstance stores that percentage in the arguments; onCreateView inflates the binding;
 * onViewCreated then fills the message and wires the buttons. That order matters, because binding
 * is lateinit and only exists after inflation.
 */
package com.dornerio.tbapp.android.selvoLia.skillCourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding3.AlmostThereBinding
import com.dornerio.tbapp.R

class AlmostThereDialogFragment : DialogFragment() {

    private lateinit var binding: AlmostThereBinding

    companion object {
        /**
         * The value goes into the arguments bundle, which the framework keeps when it recreates
         * the fragment, and setRequiredPercentageText reads it back.
         */
        fun newInstance(requiredPer: String): AlmostThereDialogFragment {
            val args = Bundle()
            args.putString("REQ_PERC", requiredPer)
            val fragment = AlmostThereDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onNoOpClick(view: View) = Unit

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun init() {
        setRequiredPercentageText()
        initClickListeners()
    }

    private fun initClickListeners() {
        // Giving the container a listener that does nothing makes it clickable, so it absorbs taps
        // instead of passing them to views below.
        binding.container.setOnClickListener(::onNoOpClick)
        binding.actionButton.setOnClickListener(::onDismissClick)
    }

    private fun setRequiredPercentageText() {
        val bundle = arguments
        if (bundle != null && bundle.containsKey("REQ_PERC")) {
            // If the key holds null, toString turns it into the text "null". A value of "75" gives
            // "...atleast 75% of the modules...".
            val requiredPer = bundle.getString("REQ_PERC").toString()
            binding.subtitleText.text =
                "You need to complete atleast $requiredPer% of the modules to attempt the certification test."
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_registration_not_possible,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, so that binding is already assigned.
        init()
    }
}
