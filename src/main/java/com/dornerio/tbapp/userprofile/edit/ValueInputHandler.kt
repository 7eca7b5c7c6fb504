/*
 * Text-change callback that copies non-null input into the held state and the view model's name,
 * then calls toggleSaveVisibility; null input changes nothing.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class ValueInputHandler(private val fragment: EditProfileFragment, private val textState: MutableState<String>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            textState.value = p1
            fragment.editProfileViewModel.name.value = p1
            fragment.toggleSaveVisibility()
        }
    }
}
