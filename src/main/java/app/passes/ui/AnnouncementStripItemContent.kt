package app.passes.ui

import com.dornerio.tbapp.models.pageScreen.PassesPageData
import app.forms.CouponHeader
import s.b1_2
import s.l0_2
import unnamed.`r2$l`

// Announcement strip item
internal class AnnouncementStripItemContent(
    private val data: PassesPageData
) : (`r2$l`, i0.j, Int) -> Unit {
    override fun invoke(itemScope: `r2$l`, composer: i0.j, layout: Int) {
        if (layout and 0x51 != 16 || !composer.j()) {
            // Adds 16 of top padding above the strip, since the mask 13 leaves only the top
            // argument in effect.
            b1_2.a(
                l0_2.m(u0.g_2.W, 0.0f, l2.h_2.m(16), 0.0f, 0.0f, 13, null),
                composer,
                6
            )
            CouponHeader.AnnouncementStrip(
                data.getAnnouncementStripText(),
                composer,
                0
            )
        } else {
            composer.F()
        }
    }
}
