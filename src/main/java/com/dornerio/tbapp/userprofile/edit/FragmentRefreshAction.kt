/*
 * No-argument callback that calls loadProfile on the held EditProfileFragment.
 */
package com.dornerio.tbapp.userprofile.edit

class FragmentRefreshAction(private val fragment: EditProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.loadProfile()
    }
}
