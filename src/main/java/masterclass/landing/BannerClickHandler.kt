/*
 * Turns a banner tap at a list index into a deeplink callback. It looks the banner up in
 * data.data, copies its deeplink into new NorveRaDeeplinkParams, and passes both to onDeeplink.
 */
package masterclass.landing

import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams

internal class BannerClickHandler(
    private val data: AppBannerData,
    private val onDeeplink: (
        params: NorveRaDeeplinkParams,
        item: AppBanner
    ) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) = onBannerClick(index)

    fun onBannerClick(index: Int) {
        // An index outside the list gives null, so the tap is ignored.
        val banner = data.data.getOrNull(index) ?: return
        // Banners without a deeplink also stop here, which is why the !! below cannot fail.
        if (banner.deeplink.isNullOrEmpty()) return
        val params = NorveRaDeeplinkParams()
        params.deeplink = banner.deeplink!!
        onDeeplink(params, banner)
    }
}
