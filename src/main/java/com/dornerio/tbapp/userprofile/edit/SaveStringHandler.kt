/*
 * Text-change callback that stores non-null input in the held state, then calls
 * toggleSaveVisibility on the fragment.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class SaveStringHandler(private val fragment: EditProfileFragment, private val mobileState: MutableState<String>) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // Null input changes nothing and skips the visibility call.
        if (p1 != null) {
            mobileState.value = p1
            fragment.toggleSaveVisibility()
        }
    }
}
