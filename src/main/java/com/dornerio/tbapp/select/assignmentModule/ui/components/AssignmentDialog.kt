package com.dornerio.tbapp.select.assignmentModule.ui.components

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity

/**
 * Asks before leaving an assignment that is still pending; exiting marks the dialog as shown on
 * the activity and closes it, cancelling keeps the user on the assignment.
 */
class AssignmentDialog : DialogFragment() {

    companion object {
        fun newInstance() = AssignmentDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.exit)
            .setPositiveButton(R.string.exit) { _, _ ->
                (activity as? AssignmentModuleActivity)?.let {
                    it.exitDialogShown = true
                    it.finish()
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }
}
