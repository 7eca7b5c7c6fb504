/*
 * Text-change callback that accepts non-null input up to ten characters, writing it to the held
 * state and the view model's screenName.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class PhoneNumberHandler(private val fragment: EditProfileFragment, private val categoryState: MutableState<String>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // An 11-character string is rejected whole, so the field keeps its prior value and save
        // visibility is not toggled.
        if (p1 != null && p1.length <= 10) {
            categoryState.value = p1
            fragment.editProfileViewModel.screenName.value = p1
            fragment.toggleSaveVisibility()
        }
    }
}
