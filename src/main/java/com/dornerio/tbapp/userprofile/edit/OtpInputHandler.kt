/*
 * Text-change callback that accepts non-null input of at most six characters, mirroring it into
 * the held state and the view model's appType.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class OtpInputHandler(private val fragment: EditProfileFragment, private val pincodeState: MutableState<String>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // A seventh typed character makes the whole string rejected, so the previous six stay.
        if (p1 != null && p1.length <= 6) {
            pincodeState.value = p1
            fragment.editProfileViewModel.appType.value = p1
            fragment.toggleSaveVisibility()
        }
    }
}
