/*
 * Handles the intro's explore click: logs two analytics events through the fragment, opens
 * TalneVikActivity with the fragment's fromScreen, then dismisses the dialog.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import app.analytics.TalneVikPopupActivityEventAttributes

internal class TalneVikIntroExploreAction(
  private val fragment: TalneVikIntroFullScreenDialogFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.trackPitchEvent(
      TalneVikPopupActivityEventAttributes.EventNames.TalneVikEvents().exploreTalneVikClicked
    )
    fragment.trackExploreClicked()
    // Skipped when the fragment has no context, but dismiss still runs.
    fragment.context?.let { context ->
      TalneVikActivity.start(context, previousScreen = fragment.fromScreen)
    }
    fragment.dismiss()
  }
}
