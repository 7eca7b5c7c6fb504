/*
 * Provides two Compose text helpers. drawStyledText shrinks its font until the text fits. It keeps
 * the text hidden while any layout overflows the height that maxLines and the constraints allow,
 * and each such overflow multiplies the font size by scaleFactor and lays the text out again. Once
 * a layout fits, drawing is enabled. gradientText draws text on a rounded background filled with a
 * horizontal gradient.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.typography.DefaultTextColor
import app.ui.typography.DefaultTextStyle

@Composable
fun drawStyledText(
   modifier: Modifier = Modifier,
   text: String,
   color: Color = Color.Unspecified,
   letterSpacing: TextUnit = TextUnit.Unspecified,
   textAlign: TextAlign? = null,
   lineHeight: TextUnit = TextUnit.Unspecified,
   overflow: TextOverflow = TextOverflow.Clip,
   softWrap: Boolean = true,
   maxLines: Int = 2,
   style: TextStyle = LocalTextStyle.current,
   scaleFactor: Float = 0.75f,
) {
   // Both values are remembered without keys, so once the text has shrunk and is shown, later
   // changes to text or style neither reset the size nor hide the text again.
   var readyToDraw by remember { mutableStateOf(false) }
   var textStyle by remember { mutableStateOf(style) }

   Text(
      text = text,
      modifier = modifier.drawWithContent {
         // Nothing is drawn until the text fits
         if (readyToDraw) {
            drawContent()
         }
      },
      color = color,
      letterSpacing = letterSpacing,
      textAlign = textAlign,
      lineHeight = lineHeight,
      overflow = overflow,
      softWrap = softWrap,
      maxLines = maxLines,
      style = textStyle,
      onTextLayout = { textLayoutResult ->
         if (textLayoutResult.didOverflowHeight) {
            // Shrink the font and lay the text out again
            textStyle = style.copy(fontSize = textStyle.fontSize * scaleFactor)
         } else {
            // Example: a 16sp style with scaleFactor 0.75 is tried at 16sp, then 12sp, then 9sp,
            // and the first size whose layout does not overflow is kept and drawn. Each shrink
            // copies the original style, so only fontSize changes.
            readyToDraw = true
         }
      },
   )
}

@Composable
fun gradientText(
   modifier: Modifier,
   text: String,
   color: Color = DefaultTextColor,
   style: TextStyle = DefaultTextStyle,
   gradientColors: List<Color>,
   cornerRadius: Dp = 2.dp,
   verticalPadding: Dp = 1.5.dp,
   horizontalPadding: Dp = 4.dp,
) {
   // A gradient needs at least two colors
   val colors = gradientColors.toMutableList()
   // An empty list becomes two default text colors, and a one-color list repeats its color to give
   // a plain fill; longer lists are used as given.
   if (gradientColors.isEmpty()) {
      colors.addAll(listOf(DefaultTextColor, DefaultTextColor))
   } else if (gradientColors.size == 1) {
      colors.add(gradientColors[0])
   }
   val brush = Brush.horizontalGradient(colors)
   // Background comes before padding in the modifier chain, so the gradient also fills the padded
   // area around the text.
   val shape = RoundedCornerShape(cornerRadius)

   Text(
      text = text,
      modifier = modifier
         .background(brush, shape)
         .padding(horizontal = horizontalPadding, vertical = verticalPadding),
      color = color,
      style = style,
   )
}
