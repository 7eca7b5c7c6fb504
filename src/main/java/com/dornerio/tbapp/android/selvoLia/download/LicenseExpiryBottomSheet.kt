/*
 * Shows a bottom sheet with the license expiry layout, at most while a stored popup counter
 * remains 0. onCreateView inflates the layout and onViewCreated wires the included icon to dismiss
 * the sheet. The caller invokes showIfEligible, which reads two counters from AppPrefs, shows the
 * sheet only on the first or second session, and then writes the popup count so later calls skip
 * it.
 */
package com.dornerio.tbapp.android.selvoLia.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding3.ImageOverlayBinding
import app.prefs.AppPrefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R

class LicenseExpiryBottomSheet : BottomSheetDialogFragment(){

    companion object Factory {
        fun newInstance(): LicenseExpiryBottomSheet {

            return LicenseExpiryBottomSheet()
        }
    }

    /**
     * This is assigned in onCreateView, so initViews must run after it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageOverlayBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.license_expiry_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.includedItem.icon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Set visibility of this bottom sheet and update popup count.
     */
    fun showIfEligible(fragmentManager: FragmentManager) {
        val videoLicenseSessionCount = AppPrefs.getVideoLicenseSessionCount()
        val videoLicensePopupCount = AppPrefs.getVideoLicensePopupCount()

        // For example, a session count of 2 with a popup count of 0 shows the sheet, while a
        // session count of 3, or a popup count of 1, does not.
        val eligibleForBottomSheet = ((videoLicenseSessionCount == 1 &&
                videoLicensePopupCount == 0) ||
                (videoLicenseSessionCount == 2 &&
                videoLicensePopupCount == 0))

        if (eligibleForBottomSheet) {
            show(fragmentManager, "LicenseExpiryBottomSheet")

            // The count is written right after show is queued, which makes both conditions false
            // while the stored value stays 1.
            AppPrefs.setVideoLicensePopupCount(1)
        }
    }
}
