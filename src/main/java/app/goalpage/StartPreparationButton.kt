package app.goalpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import app.ui.typography.labelLarge

internal class StartPreparationButton(private val title: String, private val viewModel: PostGoalEnrollmentViewModel) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Falls back to the view model's goal title when no title was passed in
        val title =
            if (this.title.isEmpty()) viewModel.goalTitle else this.title
        // Blue on dark surfaces; otherwise white.
        val tbPrimaryColor = if (isDarkSurface()) ThemeColors.defaultBlue else Color.White
        // With an empty title and no goal title loaded yet, this reads "Start Your
        // Preparation" with a double space.
        Text(
            "Start Your $title Preparation",
            color = tbPrimaryColor,
            textAlign = TextAlign.Center,
            style = labelLarge,
        )
    }
}
