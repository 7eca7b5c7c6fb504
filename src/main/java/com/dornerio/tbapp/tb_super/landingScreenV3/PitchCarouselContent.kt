/*
 * Renders the pitch carousel banners through GoalPromoPitchCarousel and sends each banner tap to a
 * PitchCarouselClickHandler, which is created anew on every recomposition.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel
import app.obredex.promo.GoalPromoPitchCarousel

class PitchCarouselContent(
    private val pitchCarousels: List<PitchCarousel>,
    private val fragment: ObreDexLandingV3_1Fragment
) {
    @Composable
    operator fun invoke() {
        GoalPromoPitchCarousel(
            bannerList = pitchCarousels,
            onBannerClick = PitchCarouselClickHandler(fragment)
        )
    }
}
