/*
 * Constraint block for an element whose start follows the parent's start and whose bottom follows
 * the parent's bottom. Its width fills the space between its start and end anchors. The title,
 * banner and hasSecondary values pick the top anchor: bannerRef, the parent, secondaryRef or
 * fallbackRef. The two overlay flags choose whether the end follows the parent or topRef.
 */
package masterclass.landing

import com.dornerio.tbapp.models.misc.AppBannerData
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class BannerLayoutConstraints(
    private val title: String,
    private val banner: AppBannerData?,
    private val bannerRef: ConstrainedLayoutReference,
    private val hasSecondary: Boolean,
    private val secondaryRef: ConstrainedLayoutReference,
    private val fallbackRef: ConstrainedLayoutReference,
    private val hasEndOverlay: Boolean,
    private val hasOtherEndOverlay: Boolean,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, h_2.m(14f), 0.0f, 4, null)
        // The top anchor depends on which of the sibling elements are shown.
        if (!title.isNotBlank() && banner != null && banner.data.size > 0) {
            // Blank title and a non-null banner with at least one item, e.g. title "" and two
            // banners, places the top under bannerRef with h_2.m(6f).
            z_2.a_2.a(constrainAs.top, bannerRef.bottom, h_2.m(6f), 0.0f, 4, null)
        } else if (hasSecondary) {
            // Reached whenever hasSecondary is true and the first case failed, whatever the title
            // is.
            z_2.a_2.a(constrainAs.top, constrainAs.parent.top, h_2.m(16f), 0.0f, 4, null)
        } else if (!title.isNotBlank()) {
            // Blank title, no banner items and no secondary: the top goes under secondaryRef.
            z_2.a_2.a(constrainAs.top, secondaryRef.bottom, h_2.m(8f), 0.0f, 4, null)
        } else {
            // Non-blank title and no secondary, e.g. title "Yoga" with hasSecondary false, anchors
            // the top under fallbackRef.
            z_2.a_2.a(constrainAs.top, fallbackRef.bottom, h_2.m(8f), 0.0f, 4, null)
        }
        z_2.a_2.a(constrainAs.bottom, constrainAs.parent.bottom, 0.0f, 0.0f, 6, null)
        // Setting either overlay flag moves the end to topRef.start with h_2.m(-48f) instead of
        // the parent's end.
        if (!hasEndOverlay && !hasOtherEndOverlay) {
            l0_2.a_2.a(constrainAs.end, constrainAs.parent.end, h_2.m(14f), 0.0f, 4, null)
        } else {
            l0_2.a_2.a(constrainAs.end, topRef.start, h_2.m(-48f), 0.0f, 4, null)
        }
        constrainAs.width = Dimension.fillToConstraints
    }
}
