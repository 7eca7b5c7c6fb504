/*
 * newInstance makes a dialog with no arguments, and onCreateDialog builds a one-button alert whose
 * OK only dismisses it, with no callback to the caller.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.onBoarding

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.resource_module.R

/**
 * Confirms that the call request for new batches was registered.
 */
class NewBatchesSuccessCallRequestDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = NewBatchesSuccessCallRequestDialogFragment()
    }

    /**
     * Built from resources alone on each creation, so no state has to be saved.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.thank_you)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }
}
