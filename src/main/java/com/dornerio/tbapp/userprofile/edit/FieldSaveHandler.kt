/*
 * Text-change callback that stores non-null input in the held state, then calls
 * toggleSaveVisibility on the fragment.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class FieldSaveHandler(private val fragment: EditProfileFragment, private val emailState: MutableState<String>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // Null input leaves the state unchanged and skips the visibility call.
        if (p1 != null) {
            emailState.value = p1
            fragment.toggleSaveVisibility()
        }
    }
}
