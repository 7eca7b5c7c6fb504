package app.goalpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import app.ui.typography.labelLarge

internal class StartPreparationButton(private val title: String, private val viewModel: PostGoalEnrollmentViewModel) :
    (RowScope, Composer, Int) -> kotlin.Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Redraws unless nothing changed and the composer allows skipping.
        if (changed and 81 != 16 || !composer.skipping) {
            // Falls back to the view model's goal title when no title was passed in
            val title =
                if (this.title.isEmpty()) viewModel.goalTitle else this.title
            // Blue on dark surfaces; otherwise Color.h() is used.
            val tbPrimaryColor = if (isDarkSurface(composer, 0)) ThemeColors.defaultBlue else Color.h()
            // With an empty title and no goal title loaded yet, this reads "Start Your
            // Preparation" with a double space.
            Text(
                "Start Your $title Preparation",
                color = tbPrimaryColor,
                textAlign = TextAlign.a(),
                style = labelLarge,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
