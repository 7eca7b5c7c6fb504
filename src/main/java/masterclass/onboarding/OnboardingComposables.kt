/*
 * Holds two reusable composable content blocks with an AnimatedVisibilityScope receiver, so they
 * can be passed wherever animated-visibility content is expected. Both are stored as vals, so
 * callers get the same lambda instance each time.
 */
package masterclass.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.labelLarge
import com.dornerio.tbapp.masterclass.R

object OnboardingComposables {
    /**
     * Shows the explore-daily-live string in labelLarge style, padded 8dp horizontally and 12dp
     * vertically.
     */
    val textLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            text = stringResource(id = R.string.masterclass_explore_daily_live),
            style = labelLarge
        )
    }

    /**
     * Draws a 48dp arrow icon clipped to a circle. It is tinted with the theme's onPrimary color,
     * so it follows the active theme. The null content description means accessibility services
     * treat the icon as decorative.
     */
    val iconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            painter = painterResource(id = R.drawable.ic_right_arrow_24dp),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.onPrimary)
        )
    }
}
