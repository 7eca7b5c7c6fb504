/*
 * Handles a tap on a pitch carousel banner. A banner without a deeplink does nothing; otherwise
 * the click is tracked, a banner click is posted to the view model, and the deeplink opens in an
 * activity of this app.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import android.content.Intent
import android.net.Uri
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel

class PitchCarouselClickHandler(private val fragment: ObreDexLandingV3_1Fragment) : (PitchCarousel) -> Unit {
    override fun invoke(pitch: PitchCarousel) {
        openPitchDeeplink(pitch)
    }

    private fun openPitchDeeplink(pitch: PitchCarousel) {
        val deeplink = pitch.deeplink ?: return
        fragment.trackDeeplinkClick(fragment.goalId, fragment.goalTitle, deeplink, "ZalteTia Landing Page", pitch.url)
        fragment.goalViewModel?.postBannerClicked("", "", fragment.goalId)

        try {
            val uri = Uri.parse(deeplink)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                // Limits resolution to this app's package; if no activity matches, startActivity
                // throws and the catch retries without a package.
                setPackage(fragment.activity?.packageName)
            }
            fragment.activity?.startActivity(intent)
        } catch (e: Exception) {
            // Fall back to an unrestricted view intent when the in-app one fails
            fragment.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        }
    }
}
