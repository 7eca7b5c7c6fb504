/*
 * Draws a full-width banner with a light green horizontal gradient, a WhatsApp icon, a two-colour
 * prompt and an accent-coloured button. setWhatsAppContent lets a view-based screen host it in a
 * ComposeView. The banner holds no state, and the caller's onClick reaches the button through both
 * functions.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTheme
import app.ui.theme.accentColor
import app.ui.theme.bodyTextStyle
import com.dornerio.tbapp.ui.R

@Composable
fun WhatsAppButton(
    onClick: () -> Unit,
) {
    // Padding comes before clip and background in the chain, so the outer 16dp stays transparent.
    // Only the inset area gets the rounded corners and gradient.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFD1FCE3),
                        Color(0xFFEFFFF6),
                    )
                ),
            ),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_whatsapp_hollow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(12.dp),
            )

            // weight(1f) gives the text whatever width the icon and button leave. Text longer than
            // two lines is cut off.
            Text(
                text = buildAnnotatedString {
                    // Two spans colour the sentence black and its last word in the accent colour
                    // that the button also uses.
                    withStyle(SpanStyle(color = Color.Black)) {
                        append("Want to receive report card on your ")
                    }
                    withStyle(SpanStyle(color = accentColor)) {
                        append("whatsapp?")
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                maxLines = 2,
                style = bodyTextStyle,
            )

            // The resting elevation is zero, so the button casts no shadow on the gradient.
            Button(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(12.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                onClick = { onClick() },
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = accentColor),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 4.dp),
            ) {
                Text(
                    text = "Yes I want!",
                    color = Color(0xFFFFFFFF),
                )
            }
        }
    }
}

/**
 * Sets the banner, wrapped in AppTheme, as the content of the given view. Calling this again on
 * the same view replaces the banner with one that uses the new onClick.
 */
fun setWhatsAppContent(composeView: ComposeView, onClick: () -> Unit) {
    composeView.setContent {
        AppTheme {
            WhatsAppButton(onClick = { onClick() })
        }
    }
}
