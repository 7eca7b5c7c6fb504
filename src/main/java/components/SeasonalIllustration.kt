package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A screen's header illustration ([drawableRes], picked by the caller for the theme). */
@Composable
fun showSantaInWinters(modifier: Modifier, @DrawableRes drawableRes: Int) {
    Image(painter = painterResource(drawableRes), contentDescription = null, modifier = modifier)
}
