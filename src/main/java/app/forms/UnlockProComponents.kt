package app.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.FormText
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors.BorderGrey
import app.ui.typography.ThemeColors.BorderLight
import theme.ButtonBackgroundColor as ButtonBackground
import app.ui.typography.buttonTextStyle
import app.ui.typography.highlightedText as headingHighlight
import theme.tagTextStyle
import shape.DividerShape
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.resource_module.R

/**
 * Draws the "Also Includes" tag centred on a thin horizontal rule, padded 16dp from each side. It
 * is used as the separator between the pass logo and the feature grid in RenderUnlockProSection.
 */
@Composable
fun RenderAlsoIncludes() {
    // A Box stacks its children in order, so the rule is drawn first and the label is drawn over
    // its middle.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The 1dp-tall rule spans the full width, and its colour follows isDarkSurface.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    if (isDarkSurface()) Color(0xFF3B3D40) else Color(0xFFECE8D6),
                    DividerShape(10.dp)
                )
        )

        // The label's own rounded background covers the rule behind the text, with 6dp of extra
        // horizontal padding. On dark surfaces it uses the same colour as the rule.
        FormText(
            modifier = Modifier
                .background(
                    if (isDarkSurface()) Color(0xFF3B3D40) else BorderLight,
                    RoundedCornerShape(24.dp)
                )
                .padding(horizontal = 6.dp),
            text = "Also Includes",
            color = BorderGrey,
            textAlign = TextAlign.Center,
            style = tagTextStyle
        )
    }
}

/**
 * Builds the promotional card. From top to bottom it shows a one-line heading, the pass logo, the
 * "Also Includes" separator, a two-column feature grid and a full-width button. The three caption
 * arguments are type keys that RenderCaptionsGrid maps to icons and text. feature4Id is a string
 * resource id used for the button label. onViewAllClick is called unchanged when the button is
 * pressed.
 */
@Composable
fun RenderUnlockProSection(
    onViewAllClick: () -> Unit,
    headingText: String,
    captionText1: String,
    captionText2: String,
    captionText3: String,
    feature4Id: Int
) {
    /* Gradient Box Start */
    val gradientColor = arrayOf(
        0.0f to Color.White,
        1.37f to Color(0xFFFFF8D1)
    )
    // Dark-surface gradient stops, used instead of gradientColor when isDarkSurface is true.
    val gradientColorDark = arrayOf(
        0.0f to Color(0xFF252219),
        1.0f to Color(0xFF1E2022)
    )

    // The brush is chosen once per composition and fills the whole row behind the column, so the
    // gradient spans the full card width.
    val brush = if (!isDarkSurface()) {
        Brush.linearGradient(*gradientColor)
    } else {
        Brush.linearGradient(*gradientColorDark)
    }

    // Picks the logo drawable by surface: one resource for dark surfaces, another for light ones.
    val monthlyLogo = if (isDarkSurface()) {
        R.drawable.ic_pass_pro_logo_dark
    } else {
        R.drawable.ic_testbook_pass_pro_dark
    }

    Surface {
        // The Row centres the single Column horizontally within the full-width background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush),
            horizontalArrangement = Arrangement.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(16.dp))

                // The heading size is held in remembered state, starting at 16sp, so reductions
                // made during layout survive recomposition.
                var headingFontSize by remember { mutableStateOf(16.sp) }
                // Builds the heading as three spans of equal size and weight: "Unlock all ", then
                // headingText in the highlight colour, then " with". Only the middle span differs
                // in colour.
                val styledHeading = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = headingFontSize,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append("Unlock all ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colors.headingHighlight,
                            fontSize = headingFontSize,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(headingText)
                    }
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = headingFontSize,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(" with")
                    }
                }

                // With maxLines = 1, a heading that is too long overflows rather than wrapping.
                // onTextLayout reports this after every layout pass.
                Text(
                    text = styledHeading,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        // Shrink the heading until it fits on one line
                        if (textLayoutResult.hasVisualOverflow) {
                            // Each overflow cuts the size by 10%, which changes state and triggers
                            // another layout. This repeats until the text fits, for example 16sp,
                            // then 14.4sp, then 12.96sp.
                            headingFontSize = headingFontSize * 0.9f
                        }
                    }
                )
                Spacer(modifier = Modifier.height(6.dp))
                Image(
                    painter = painterResource(id = monthlyLogo),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                RenderAlsoIncludes()
                Spacer(modifier = Modifier.height(12.dp))
                // The caption keys pass straight through to the grid, which turns each one into an
                // icon and two-part text.
                RenderCaptionsGrid(captionText1, captionText2, captionText3)
                Spacer(modifier = Modifier.height(12.dp))
                // feature4Id becomes the button label's string resource id.
                RenderViewAllButton(onViewAllClick, feature4Id)
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Full-width button with 16dp side padding. It forwards clicks to onViewAllClick and shows the
 * string resource viewAllTestResourceId in white.
 */
@Composable
fun RenderViewAllButton(onViewAllClick: () -> Unit, viewAllTestResourceId: Int) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = { onViewAllClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = ButtonBackground)
        ) {
            // stringResource resolves the id at composition, so viewAllTestResourceId must be a
            // valid string resource.
            FormText(
                text = stringResource(id = viewAllTestResourceId),
                color = Color.White,
                style = buttonTextStyle
            )
        }
    }
}

/**
 * Lays out four cells in a fixed two-column grid, so they form two rows. The first cell holds the
 * two pass icons side by side. The other three show features derived from the caption keys, in
 * argument order.
 */
@Composable
fun RenderCaptionsGrid(
    captionText1: String,
    captionText2: String,
    captionText3: String
) {
    // Both icon pairs are chosen by isDarkSurface, so they switch together with the rest of the
    // card.
    val unlockProIcon = if (isDarkSurface()) {
        R.drawable.ic_unlockpro_tbpass_dark
    } else {
        R.drawable.ic_unlockpro_tbpass
    }
    val passIcon = if (isDarkSurface()) {
        R.drawable.ic_testbook_pass_dark_theme
    } else {
        R.drawable.ic_testbook_pass_light_theme
    }

    // The 24dp horizontal content padding and 12dp spacing apply between cells in both directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This fixed first cell is the only one not built from a caption key.
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = unlockProIcon),
                    contentDescription = null
                )
                Image(
                    painter = painterResource(id = passIcon),
                    contentDescription = null
                )
            }
        }
        // Each feature cell looks up the key twice. It gets the icon resource from
        // getUnlockProIconRes and the text pair from createUnlockProItem.
        item {
            RenderFeatureGrid(
                getUnlockProIconRes(captionText1, isDarkSurface()),
                createUnlockProItem(captionText1)
            )
        }
        item {
            RenderFeatureGrid(
                getUnlockProIconRes(captionText2, isDarkSurface()),
                createUnlockProItem(captionText2)
            )
        }
        item {
            RenderFeatureGrid(
                getUnlockProIconRes(captionText3, isDarkSurface()),
                createUnlockProItem(captionText3)
            )
        }
    }
}

/**
 * Draws one feature cell, 142dp wide: a 24dp icon, an 8dp gap, then up to two lines of text. The
 * text is pitchStringData.boldText in medium weight and pitchStringData.subText in normal weight,
 * separated by a space.
 */
@Composable
fun RenderFeatureGrid(
    imageCountLeft: Int,
    pitchStringData: PitchStringData
) {
    Row(
        modifier = Modifier.width(142.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // imageCountLeft is a drawable resource id. It is loaded through Coil's
        // rememberAsyncImagePainter rather than painterResource.
        Image(
            painter = rememberAsyncImagePainter(imageCountLeft),
            contentDescription = "pitch image",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))

        // Both spans use boldFontSize, starting at 12sp.
        var boldFontSize by remember { mutableStateOf(12.sp) }
        // subTextFontSize is used only as the Text's lineHeight, starting at 18sp. It is not a
        // span size.
        var subTextFontSize by remember { mutableStateOf(18.sp) }
        val styledText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = boldFontSize,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.25.sp
                )
            ) {
                append(pitchStringData.boldText)
            }
            // The space is added even when boldText is empty, as in the fallback from
            // createUnlockProItem. In that case subText follows a single leading space.
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = boldFontSize,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.25.sp
                )
            ) {
                append(pitchStringData.subText)
            }
        }

        // maxLines = 2 makes longer text overflow. onTextLayout then shrinks the font and line
        // height together, and the state change causes a new layout, repeating until the text
        // fits.
        Text(
            text = styledText,
            lineHeight = subTextFontSize,
            maxLines = 2,
            onTextLayout = { textLayoutResult ->
                // Shrink font size and line height until the text fits
                if (textLayoutResult.hasVisualOverflow) {
                    // The font shrinks by 10% and the line height by 15%. After one overflow, 12sp
                    // becomes 10.8sp and 18sp becomes 15.3sp.
                    boldFontSize = boldFontSize * 0.9f
                    subTextFontSize = subTextFontSize * 0.85f
                }
            }
        )
    }
}

/**
 * Maps a caption key to a feature icon, returning the dark variant when dark is true. Any
 * unrecognised key gets the same icons as "dalbeNex".
 */
fun getUnlockProIconRes(type: String, dark: Boolean): Int {
    return when (type) {
        "reattemptMode" -> if (!dark) R.drawable.ic_unlockpro_reattempt else R.drawable.ic_unlockpro_reattempt_dark
        "dalbeNex" -> if (!dark) R.drawable.ic_unlockpro_livetest else R.drawable.ic_unlockpro_livetest_dark
        "previousYearPapers" -> if (!dark) R.drawable.ic_unlockpro_pyp else R.drawable.ic_unlockpro_pyp_dark
        "practice" -> if (!dark) R.drawable.ic_unlockpro_practice else R.drawable.ic_unlockpro_practice_dark
        else -> if (!dark) R.drawable.ic_unlockpro_livetest else R.drawable.ic_unlockpro_livetest_dark
    }
}

/**
 * Maps a caption key to the bold and sub text pair shown in a feature cell. Any unrecognised key
 * yields an empty bold part and "And Much More", so unknown keys still render a cell.
 */
fun createUnlockProItem(type: String): PitchStringData {
    return when (type) {
        "reattemptMode" -> PitchStringData("Unlimited","Re-Attempt for All Tests")
        "dalbeNex" -> PitchStringData("Access to","Pro Live Tests")
        "previousYearPapers" -> PitchStringData("17000+","Prev. Year Paper Tests")
        "practice" -> PitchStringData("Access to","Practice Pro Questions")
        else -> PitchStringData("", "And Much More")
    }
}
