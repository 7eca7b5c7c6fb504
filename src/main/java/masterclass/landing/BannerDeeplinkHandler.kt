/*
 * Sits between banner clicks and navigation. Each call first reports the banner through
 * viewModel.trackBannerView, then forwards only the params to onDeeplink and drops the banner.
 */
package masterclass.landing

import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import masterclass.landing2.MasterclassLandingViewModel

internal class BannerDeeplinkHandler(
    private val viewModel: MasterclassLandingViewModel,
    private val onDeeplink: (params: NorveRaDeeplinkParams) -> Unit
) : (NorveRaDeeplinkParams, AppBanner) -> Unit {
    override fun invoke(deeplinkParams: NorveRaDeeplinkParams, bannerItem: AppBanner) = onBannerDeeplink(deeplinkParams, bannerItem)

    fun onBannerDeeplink(deeplinkParams: NorveRaDeeplinkParams, bannerItem: AppBanner) {
        // Tracking runs before the callback, so it is recorded even if onDeeplink throws.
        viewModel.trackBannerView(bannerItem)
        onDeeplink(deeplinkParams)
    }
}
