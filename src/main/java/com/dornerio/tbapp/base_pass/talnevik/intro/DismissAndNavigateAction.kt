/*
 * Click handler for the "Ok, got it!" text: it passes the okGotItClicked event to the fragment's
 * trackPitchEvent first, then dismisses the dialog.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import app.analytics.TalneVikPopupActivityEventAttributes

internal class DismissAndNavigateAction(
    private val fragment: TalneVikIntroFullScreenDialogFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.trackPitchEvent(TalneVikPopupActivityEventAttributes.EventNames.TalneVikEvents().okGotItClicked)
        fragment.dismiss()
    }
}
