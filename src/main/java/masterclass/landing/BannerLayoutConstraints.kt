package masterclass.landing

import com.dornerio.tbapp.models.misc.AppBannerData
import l2.h_2
import n2.f_2
import n2.g_2
import n2.l0_2
import n2.w_2
import n2.z_2

/**
 * Places the element horizontally between start 14 and the end, and picks its top anchor from
 * which siblings are visible.
 */
internal class BannerLayoutConstraints(
    private val title: String,
    private val banner: AppBannerData?,
    private val bannerRef: g_2,
    private val hasSecondary: Boolean,
    private val secondaryRef: g_2,
    private val fallbackRef: g_2,
    private val hasEndOverlay: Boolean,
    private val hasOtherEndOverlay: Boolean,
    private val topRef: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        l0_2.a_2.a(constrainAs.g(), constrainAs.f().d(), h_2.m(14f), 0.0f, 4, null)
        // The top anchor depends on which of the sibling elements are shown.
        if (!isNotBlankText(title) && banner != null && banner.data.size > 0) {
            z_2.a_2.a(constrainAs.i(), bannerRef.a(), h_2.m(6f), 0.0f, 4, null)
        } else if (hasSecondary) {
            z_2.a_2.a(constrainAs.i(), constrainAs.f().e(), h_2.m(16f), 0.0f, 4, null)
        } else if (!isNotBlankText(title)) {
            z_2.a_2.a(constrainAs.i(), secondaryRef.a(), h_2.m(8f), 0.0f, 4, null)
        } else {
            z_2.a_2.a(constrainAs.i(), fallbackRef.a(), h_2.m(8f), 0.0f, 4, null)
        }
        // The bottom is always tied to the parent bottom, whatever top anchor was chosen.
        z_2.a_2.a(constrainAs.c(), constrainAs.f().a(), 0.0f, 0.0f, 6, null)
        // With no end overlay the end keeps a 14 margin from the parent; otherwise it runs 48 past
        // topRef's end, overlapping it.
        if (!hasEndOverlay && !hasOtherEndOverlay) {
            l0_2.a_2.a(constrainAs.d(), constrainAs.f().b(), h_2.m(14f), 0.0f, 4, null)
        } else {
            l0_2.a_2.a(constrainAs.d(), topRef.d(), h_2.m(-48f), 0.0f, 4, null)
        }
        constrainAs.r(w_2.a_5.a())
    }
}
