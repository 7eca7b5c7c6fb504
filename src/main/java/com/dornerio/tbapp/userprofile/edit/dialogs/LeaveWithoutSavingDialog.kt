package com.dornerio.tbapp.userprofile.edit.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.userprofile.edit.EditProfileViewModel
import com.dornerio.tbapp.resource_module.R

/**
 * Asked when the user leaves the profile editor with unsaved changes. Saving posts
 * saveRequested to the activity's EditProfileViewModel (EditProfileFragment saves and finishes);
 * leaving finishes the activity without saving.
 */
class LeaveWithoutSavingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(requireActivity())[EditProfileViewModel::class.java]
        return AlertDialog.Builder(requireContext())
            .setMessage("You have unsaved changes. Save them before leaving?")
            .setPositiveButton(R.string.save_profile) { _, _ -> viewModel.saveRequested.value = true }
            .setNegativeButton(R.string.exit) { _, _ -> activity?.finish() }
            .create()
    }
}
