/*
 * Builds the opt-in confirmation dialog: a card pinned to the bottom of the screen, plus a
 * confetti animation that plays once. The dialog keeps a username state that starts as a fallback
 * name and is replaced once by the listener's performAction result. That state, the two texts, the
 * colour lists, the dialog and the listener all go to OptInDialogContent, which fills the card
 * inside the ConstraintLayout scope. A tap on the backdrop closes the dialog and reports
 * screenType, in the same order as DismissAndNotifyButtonAction.
 */
package app.weldezo

import android.app.Dialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.weldezo.listener.WeldeZoActions
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerio.tbapp.dialog_fragments_module.R

@Composable
fun CheckWithConfettiAnimation(
    modifier: Modifier = Modifier,
) {
    // The composition is null until the raw resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.check_with_confetti))
    // With one iteration, progress runs from 0 to 1 once and then stays at 1, so the animation
    // rests on its last frame.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = 1,
    )
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
        alignment = Alignment.Center,
    )
}

/**
 * Lays out the sheet for dialogFragment; screenType goes to OptInDialogContent and back to
 * clickListener when the backdrop is tapped.
 */
@Composable
fun WeldeZoConfirmationDialog(
    dialogFragment: Dialog,
    screenType: String,
    clickListener: WeldeZoActions
) {

    // These fixed message texts are remembered, so OptInDialogContent gets the same instances on
    // every recomposition.
    val thanks = remember {"You'll receive a copy of your report card "}
    val youWillReceive = remember {"You'll receive a notification when this test goes live "}

    // These two-stop lists fade from a tint to transparent and are handed to OptInDialogContent
    // for its backgrounds.
    val colors = listOf(Color(0xFFE4FEEF),Color.Transparent)
    val backgroundGradient= listOf(Color(0x3D057846),Color.Transparent)

    // "Aspirant" shows at once and stays until performAction returns. It also stays if performAction returns
    // an empty name.
    val username = remember {mutableStateOf("Aspirant")}
    // Keyed on Unit, so it runs once when the dialog enters composition and is cancelled if it
    // leaves, not rerun on recomposition.
    LaunchedEffect(Unit){
        // orEmpty turns a null result into an empty string, so null also falls back to the default
        // name.
        val name = clickListener.performAction().orEmpty()
        username.value = name.ifEmpty {"Aspirant"}
    }

    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }


        Column(
            // Tapping outside the card dismisses the dialog without a ripple.
            Modifier.fillMaxWidth().fillMaxHeight().composed {
                // Inside composed, the remembered interaction source belongs to each place this
                // modifier is used.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The dialog is dismissed before the listener is told the screen type.
                    dialogFragment.dismiss()
                    clickListener.setScreenType(screenType)
                }
            },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(8.dp),
                shape = RoundedCornerShape(12.dp),
            ) {
                // The layout fills the card's width, so the content's parent links span the whole
                // card.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // The content object is built over this scope and run at once; the source-form
                    // ConstraintLayout does the layout-change notification itself.
                    OptInDialogContent(
                        this,
                        0,
                        {},
                        colors,
                        backgroundGradient,
                        username,
                        screenType,
                        thanks,
                        youWillReceive,
                        dialogFragment,
                        clickListener,
                    )()
                }
            }

            // Adds a 16 dp gap between the card and the bottom edge, on top of the card's own 8 dp
            // padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
