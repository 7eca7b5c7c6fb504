/*
 * Composables that post messages to a SnackbarHostState and draw them as dark, rounded snackbars
 * with a styled action button. The ShowSnackBar functions queue a message from a coroutine, and
 * the host composables draw whatever message that same state currently holds. A caller therefore
 * pairs one show call with one host composable that shares the same SnackbarHostState.
 */
package app.forms

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import com.dornerio.ui_kit.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun ShowSnackBar(text : String, actionLabel : String, scaffoldState: ScaffoldState) {
    // The effect is keyed only on the host state, so it runs once on entering composition and
    // relaunches only if a different state object is passed; changing text or actionLabel alone
    // does not post a new message.
    LaunchedEffect(scaffoldState.snackbarHostState){
        // showSnackbar suspends until the message is dismissed or its action is performed;
        // Indefinite means it never times out on its own.
        scaffoldState.snackbarHostState.showSnackbar(
            message     = text,
            actionLabel = actionLabel,
            duration    = SnackbarDuration.Indefinite
        )
    }
}

/**
 * Same behaviour as the ScaffoldState overload, but it takes the host state directly.
 */
@Composable
fun ShowSnackBar(text : String, actionLabel : String, snackbarHostState: SnackbarHostState) {
    LaunchedEffect(snackbarHostState){
        snackbarHostState.showSnackbar(
            message     = text,
            actionLabel = actionLabel,
            duration    = SnackbarDuration.Indefinite
        )
    }
}

@Composable
fun ShowSnackBarShort(text : String, actionLabel : String, snackbarHostState: SnackbarHostState) {
    LaunchedEffect(snackbarHostState){
        // Short duration lets the message dismiss itself after a brief timeout, unlike the
        // Indefinite variants above.
        snackbarHostState.showSnackbar(
            message     = text,
            actionLabel = actionLabel,
            duration    = SnackbarDuration.Short
        )
    }
}

@Composable
fun showSnackBarHost(
    snackBarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    clickAction : () -> Unit
){
    // Tapping the action runs clickAction only; nothing here calls performAction or dismiss on the
    // snackbar data.
    SnackbarHost(
        hostState = snackBarHostState,
        modifier  = modifier
    ) { data ->
        Snackbar(
            shape     = RoundedCornerShape(8.dp),
            backgroundColor = ThemeColors.black,
            modifier        = Modifier.padding(16.dp),
            action = {
                 data.actionLabel?.let {actionLabel->
                     TextButton(onClick = clickAction){
                        // The button appears whenever actionLabel is non-null, even if it is an
                        // empty string.
                        Text(
                            text  = actionLabel,
                            color = MaterialTheme.colors
                                  .secondaryVariant,
                            style = TypographyKt.labelMedium
                        )
                }
            }
        }
        ) {
            Text(
                    text  = data.message,
                    color = ThemeColors.Lime500,
                    style = TypographyKt.labelMedium
                )
            }

    }
}

@Composable
fun showSnackBarWithIcon(
    snackBarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    icon : Int = R.drawable.ic_grey_info,
    clickAction : () -> Unit
){
    // The body comes from CouponLabelContent, built from the icon, 0 and the current snackbar
    // data.
    SnackbarHost(
        hostState = snackBarHostState,
        modifier  = modifier
    ) { data ->
        Snackbar(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = ThemeColors.black,
            modifier = Modifier.padding(16.dp),
            action = {
                data.actionLabel?.let { actionLabel ->
                    if (actionLabel.isNotEmpty()){
                        // Unlike showSnackBarHost, an empty label shows no button at all.
                        TextButton(onClick = clickAction){
                        Text(
                            text = actionLabel,
                                color = MaterialTheme.colors.secondary,
                            style = TypographyKt.labelMedium
                        )
                            }
                    }
                }
            }
        ) {
            (CouponLabelContent(icon, 0, data) as @Composable () -> Unit)()
        }
    }
}
