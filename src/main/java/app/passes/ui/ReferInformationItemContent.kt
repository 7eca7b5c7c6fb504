/*
 * Renders one referral entry as a lazy-list item by calling renderReferralCard with the held item,
 * unless the composer can skip the group.
 */
package app.passes.ui

import app.pass.offer.renderReferralCard
import com.dornerio.tbapp.models.referral.ReferInformationItem
import androidx.compose.foundation.lazy.LazyItemScope

// Refer item
internal class ReferInformationItemContent(
    private val item: ReferInformationItem
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            val card: @androidx.compose.runtime.Composable () -> Unit = { renderReferralCard(item) }
            @Suppress("UNCHECKED_CAST")
            (card as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        } else {
            // Reached when the masked flags equal 16 and the composer is skipping, so
            // renderReferralCard is not called.
            composer.skipToGroupEnd()
        }
    }
}
