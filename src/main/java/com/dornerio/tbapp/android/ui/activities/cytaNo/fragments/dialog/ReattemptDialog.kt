/*
 * Shows a confirmation card before a practice reattempt, with its texts set in code. Tapping
 * anywhere on the card sets the shared view model's summary event to Unit and dismisses. show
 * attaches the dialog without arguments. Unlike the other dialogs here it stays cancelable, so
 * back or an outside tap closes it without setting the event.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import com.dornerio.tbapp.resource_module.R
import app.databinding3.CardTextBinding

class ReattemptDialog : DialogFragment() {

    lateinit var binding: CardTextBinding

    lateinit var cytaNoSharedViewModel: CytaNoSharedViewModel

    companion object {

        fun show(fm: FragmentManager): ReattemptDialog {
            val fragment = ReattemptDialog()
            fragment.show(fm, "ReattemptDialog")

            return fragment
        }
    }

    private fun init() {
        placeholder()
        setupCloseButton()
        // The listener is wired before initViewModel, but the view model is read only on a tap, by
        // which time init has assigned it.
        initViewModel()
        setTexts()
        placeholderTwo()
    }

    private fun initViewModel() {
        cytaNoSharedViewModel = SharedViewModelProvider
            .getSharedViewModel(requireActivity())
    }

    private fun setupCloseButton() {
        // The whole card is the confirm control; no separate cancel button is wired in code.
        binding.cardView.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        cytaNoSharedViewModel.getOnSummaryEvent().value = Unit
        dismiss()
    }

    private fun setTexts() {
        binding.badgeView.text = resources.getString(R.string.confirm_to_reattempt)
        binding.subtitleView.text =resources.getString(R.string.all_the_progress_in_your_previous_attempt)
        binding.titleView.text =resources.getString(R.string.i_agree)
    }

    private fun placeholder() {
    }

    private fun placeholderTwo() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the card layout define the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_practice_reattempt_dialog,
            container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Same 92 percent width as the other dialogs, applied in onStart once the dialog window
        // exists.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.92).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
