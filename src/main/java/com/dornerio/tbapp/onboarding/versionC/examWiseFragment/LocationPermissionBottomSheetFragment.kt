/*
 * Shows the location_permission_bottomsheet layout as a bottom sheet and reports the user's choice
 * through the activity-scoped OnboardingSharedViewModel. Both buttons dismiss the sheet: the close
 * button sets loadingState to false and the allow button sets it to true. onViewCreated runs init,
 * which gets the shared view model before setupButtons wires the buttons that use it.
 */
package com.dornerio.tbapp.onboarding.versionC.examWiseFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.onboarding.binding.PermissionDialogBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.onboarding.R
import app.onboarding2.OnboardingSharedViewModel

class LocationPermissionBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: PermissionDialogBaseBinding
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel

    companion object {}

    private fun initViewModel() {
        // Uses the activity scope, so when AllExamsFragment has already created the shared view
        // model, this returns that same instance.
        onboardingSharedViewModel = ViewModelProvider(requireActivity()).get(OnboardingSharedViewModel::class.java)
    }

    private fun setupButtons() {
        // with(UiUtils) brings the setThrottledClickListener extension into scope for both
        // buttons.
        with(UiUtils) {
            binding.closeButton.setThrottledClickListener {
                dismiss()
                onboardingSharedViewModel.loadingState.value = false
            }

            binding.allowCta.setThrottledClickListener {
                dismiss()
                onboardingSharedViewModel.loadingState.value = true
            }
        }
    }

    private fun initViews() {}

    private fun initDefaults() {}

    fun init() {
        initViewModel()
        initDefaults()
        initViews()
        setupButtons()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)

        val dialog = this.dialog!!
        val touchOutsideView =
            dialog.window
                ?.decorView
                ?.findViewById<View>(com.google.android.material.R.id.touch_outside)
        // Removing the touch_outside listener stops a tap outside the sheet from closing it, so
        // the sheet closes only through its two buttons or other dialog dismissal.
        touchOutsideView?.setOnClickListener(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.location_permission_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
