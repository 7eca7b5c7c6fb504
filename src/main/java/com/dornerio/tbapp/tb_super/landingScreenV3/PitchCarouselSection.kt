/*
 * Wraps the pitch carousel content in the app's ThemeContent so the banners compose inside that
 * theme; a new content object is built on every composition.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel
import app.ui.typography.ThemeContent

class PitchCarouselSection(
    private val pitchCarousels: List<PitchCarousel>,
    private val fragment: ObreDexLandingV3_1Fragment
) {
    @Composable
    operator fun invoke() {
        ThemeContent { PitchCarouselContent(pitchCarousels, fragment)() }
    }
}
