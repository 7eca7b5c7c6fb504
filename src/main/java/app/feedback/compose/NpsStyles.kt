/*
 * Maps an NPS type string to the visuals of its card: background image, start and end gradient
 * colours, a vertical brush and a logo. Each function checks the same four strings ("npsPass",
 * "npsSkill", "npsSuper", "npsGlobal"), and any other value gets the same result as "npsGlobal".
 * The functions that call painterResource are marked @Composable, so they must run in composition.
 * npsStartGradient and npsEndGradient are plain functions and can be called anywhere.
 */
package app.feedback.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.feedback.R
import gradient.toGradiantPair

/**
 * "npsPass" and unknown types reuse the global background, so only "npsSkill" and "npsSuper" get
 * their own drawables.
 */
@Composable
fun npsBackground(type: String) = when (type) {
    "npsPass" -> painterResource(R.drawable.bg_global_nps)
    "npsSkill" -> painterResource(R.drawable.bg_skill_nps)
    "npsSuper" -> painterResource(R.drawable.bg_super_nps)
    "npsGlobal" -> painterResource(R.drawable.bg_global_nps)
    else -> painterResource(R.drawable.bg_global_nps)

}

/**
 * "npsSkill" and "npsSuper" share the dark 0xFF161625 start colour; the others use blue700.
 */
fun npsStartGradient(type: String) = when (type) {
    "npsPass" -> ThemeColors.blue700.toGradiantPair()
    "npsSkill" -> Color(0xFF161625).toGradiantPair()
    "npsSuper" -> Color(0xFF161625).toGradiantPair()
    "npsGlobal" -> ThemeColors.blue700.toGradiantPair()
    else -> ThemeColors.blue700.toGradiantPair()
}

/**
 * Uses the same type groups as npsStartGradient, ending on 0xFF25253A or blue400, so changing one
 * side without the other breaks the pairing.
 */
fun npsEndGradient(type: String) = when (type) {
    "npsPass" -> ThemeColors.blue400.toGradiantPair()
    "npsSkill" -> Color(0xFF25253A).toGradiantPair()
    "npsSuper" -> Color(0xFF25253A).toGradiantPair()
    "npsGlobal" -> ThemeColors.blue400.toGradiantPair()

    else -> ThemeColors.blue400.toGradiantPair()
}

@Composable
fun npsTintColor() = when {
    // Ignores the NPS type: dark surfaces get a near-black tint and light ones lime500.
    isDarkSurface() -> Color(0xFF191B1E)
    else -> ThemeColors.lime500
}


/**
 * Every branch fades to white at the bottom, and only the top colour varies. Dark surfaces use a
 * shade at 24% alpha. "npsSuper" is the one case where the light and dark hues differ in family:
 * orange400 on light, cyan300 on dark.
 */
@Composable
fun npsBrush(type: String) = when (type) {
    "npsPass" -> Brush.verticalGradient(
        listOf(
            if (isDarkSurface()) ThemeColors.blue900.copy(alpha = 0.24f) else ThemeColors.blue50,
            Color.White
        )
    )
    "npsSkill" -> Brush.verticalGradient(
        listOf(
            if (isDarkSurface()) ThemeColors.green900.copy(alpha = 0.24f) else Color(0xFFE4FEEF),
            Color.White
        )
    )
    "npsSuper" -> Brush.verticalGradient(
        listOf(
            if (isDarkSurface()) ThemeColors.cyan300.copy(alpha = 0.24f) else ThemeColors.orange400,
            Color.White
        )
    )
    "npsGlobal" -> Brush.verticalGradient(
        listOf(
            if (isDarkSurface()) ThemeColors.blue900.copy(alpha = 0.24f) else ThemeColors.blue50,
            Color.White
        )
    )
    else -> Brush.verticalGradient(
        listOf(
            if (isDarkSurface()) ThemeColors.blue900.copy(alpha = 0.24f) else ThemeColors.blue50,
            Color.White
        )
    )


}

/**
 * The dark logo is picked when isDarkTheme is true or isDarkSurface() is true, so passing false
 * still gives the dark variant on a dark surface.
 */
@Composable
fun npsLogo(type: String, isDarkTheme: Boolean = false) = when (type) {
    "npsPass" -> painterResource(
        if (isDarkTheme || isDarkSurface()) R.drawable.ic_pass_logo_dark
        else R.drawable.ic_testbook_pass_dark
    )

    "npsSkill" -> painterResource(
        if (isDarkTheme || isDarkSurface()) R.drawable.ic_skill_academy_logo
        else R.drawable.ic_black_skill_academy_logo
    )

    "npsSuper" -> painterResource(
        if (isDarkTheme || isDarkSurface()) R.drawable.ic_super_coaching_dark
        else R.drawable.ic_super_coaching
    )

    "npsGlobal" -> painterResource(
        if (isDarkTheme || isDarkSurface()) R.drawable.ic_testbook_logo_white_text
        else R.drawable.ic_testbook_logo
    )

    else -> painterResource(
        if (isDarkTheme || isDarkSurface()) R.drawable.ic_testbook_logo_white_text
        else R.drawable.ic_testbook_logo
    )

}

/**
 * Background of the NPS card, its rating row and each rating cell: the theme's surface colour.
 */
@Composable
fun cardBackgroundColor(): Color = MaterialTheme.colors.surface
