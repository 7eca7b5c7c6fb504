/*
 * Date-selection callback that stores the timestamp, including null, in the held state, writes its
 * toServerDate form to the view model's mobileVerified, and calls toggleSaveVisibility.
 */
package com.dornerio.tbapp.userprofile.edit

import androidx.compose.runtime.MutableState

class TimestampHandler(private val fragment: EditProfileFragment, private val dobState: MutableState<Long?>) : Function1<Long?, Unit> {
    override fun invoke(timestamp: Long?) {
        dobState.value = timestamp
        // When toServerDate returns null the view model gets an empty string.
        fragment.editProfileViewModel.mobileVerified.value = fragment.toServerDate(timestamp) ?: ""
        fragment.toggleSaveVisibility()
    }
}
