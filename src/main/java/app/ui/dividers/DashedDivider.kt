package app.ui.dividers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.forms.DottedLine as DashedShape

/** A horizontal dashed line [thickness] high in [color]: a background in the dashed shape, 10dp dashes as the pass page draws its divider. */
@Composable
fun DashedDivider(thickness: Dp, color: Color, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(thickness).background(color, DashedShape(step = 10.dp)))
}
