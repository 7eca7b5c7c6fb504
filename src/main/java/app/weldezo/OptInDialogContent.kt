/*
 * Builds the body of an opt-in dialog inside a ConstraintLayout: a gradient header strip, a
 * check-with-confetti animation placed against it, and a column with a greeting, a message chosen
 * by screenType with an accent-colored suffix, a confirm button and a decline link. invoke must
 * run inside that layout's content so constraintScope is live; the three refs come from it, and
 * each constraint helper is given another ref to position against. The decline text dismisses the
 * dialog and reports false via DismissModifier, while the button hands dialog, actions and
 * screenType to DismissAndNotifyButtonAction.
 */
package app.weldezo

import android.app.Dialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.ShapedIconButton
import app.auth.ui.isDarkSurface
import app.weldezo.listener.WeldeZoActions
import app.ui.theme.accentColor
import app.ui.typography.bodySmall
import app.ui.typography.titleBold

class OptInDialogContent(
    private val constraintScope: ConstraintLayoutScope,
    private val changed: Int,
    private val onLayoutChanged: () -> Unit,
    private val lightColors: List<Color>,
    private val darkColors: List<Color>,
    private val userName: MutableState<String>,
    private val screenType: String,
    private val reportCardText: String,
    private val registerText: String,
    private val dialog: Dialog,
    private val actions: WeldeZoActions
) {
    @Composable
    operator fun invoke() {
        // Runs as the content of a source-form ConstraintLayout, which resets the scope's refs and
        // relayouts on helper changes itself.
        val (imageRef, confettieRef, buttonRef) = constraintScope.createRefs()
        val modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
        // Padding comes before clip, so the 8dp inset lies outside the rounded top corners and the
        // gradient is drawn only inside the clipped shape.
        val backgroundModifier = modifier.padding(8.dp).clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        // The palette follows the surface darkness; verticalGradient needs at least two colors in
        // whichever list is chosen.
        val colorList = if (!isDarkSurface()) lightColors else darkColors
        // constrainAs exists only on ConstraintLayoutScope, hence with(constraintScope); the
        // header is constrained using buttonRef.
        val imageModifier = with(constraintScope) {
            backgroundModifier.background(
                brush = Brush.verticalGradient(colorList)
            ).constrainAs(confettieRef, TopSectionConstraints(buttonRef))
        }

        Spacer(modifier = imageModifier)
        val titleModifier = Modifier.width(160.dp)
        // The animation is limited to 160dp wide and positioned against the header ref.
        CheckWithConfettiAnimation(modifier = with(constraintScope) { titleModifier.constrainAs(imageRef, BottomSectionConstraints(confettieRef)) })

        val centerHorizontally = Alignment.CenterHorizontally
        // The text and button column is positioned against the header ref as well.
        val columnModifier = with(constraintScope) { Modifier.constrainAs(buttonRef, RowItemConstraints(confettieRef)) }

        Column(modifier = columnModifier, horizontalAlignment = centerHorizontally) {
            // Reading userName.value inside composition makes this greeting recompose whenever the
            // name state changes.
            Text(
                text = stringResource(R.string.hi_username, userName.value),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            val textModifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)
            val title = buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                    append(
                        text = when {
                            screenType == "live_test_report_card" -> reportCardText
                            screenType == "live_test_register" -> registerText
                            else -> stringResource(R.string.receive_an_update_when_class_go_live)
                        }
                    )
                }
                // Appended after the message in accentColor, so the sentence ends in the accent
                // tone while the rest uses onSurface.
                withStyle(style = SpanStyle(color = accentColor)) {
                    append(stringResource(R.string.on_whatsapp))
                }
            }
            Text(text = title, modifier = textModifier, textAlign = TextAlign.Center, style = bodySmall)

            val buttonModifier = Modifier
                .padding(top = 18.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
            // Zero default elevation keeps the button flat against the dialog surface.
            ShapedIconButton(
                modifier = buttonModifier,
                text = stringResource(R.string.ok_got_it),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(10.dp),
                onClick = DismissAndNotifyButtonAction(dialog, actions, screenType)
            )
            // composed defers building DismissModifier to composition, since its invoke is
            // @Composable and calls remember.
            Text(
                text = stringResource(R.string.i_dont_want_update),
                modifier = (Modifier
                    .padding(top = 14.dp, start = 16.dp, end = 16.dp, bottom = 22.dp))
                    .composed(factory = { DismissModifier(dialog, actions)(this) }),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = titleBold
            )
        }

    }
}
