/*
 * Draws the call-to-action label inside a button row. The text comes from the renewal state's cta
 * and is set in the labelMedium style. It is black on a dark theme and lime500 otherwise.
 */
package app.postpurchase.renewal

import a0.j3_2
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import app.ui.typography.AppTheme

internal class CtaButtonContent(
    private val state: GoalRenewalUIState
) : (RowScope, Composer?, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer?, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer?.skipping == true) {
            composer.skipToGroupEnd()
            return
        }
        val typography = TypographyKt.labelMedium()
        // The theme is read on every run that is not skipped, so switching themes changes the
        // label color.
        val color = if (AppTheme.isDarkTheme(composer, 0)) ThemeColors.black else ThemeColors.lime500
        j3_2.c(
            state.cta, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, typography,
            composer!!, 0, 0, 32762
        )
    }
}
