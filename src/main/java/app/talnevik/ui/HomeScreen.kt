/*
 * Draws a fixed placeholder layout for a home screen. A ShimmerBox wraps a centred column holding
 * a short bar, one wide empty card, a bar pushed left, and three empty Banner cards. Nothing here
 * holds state, and every size is a fixed dp value.
 */
package app.talnevik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms.ShimmerBox
import androidx.compose.runtime.currentComposer
import app.ui.typography.ThemeColors

object HomeScreen {
@Composable
fun ScreenBody(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its settings apply before the full width,
    // rounded background and 2 dp start padding added here.
    ShimmerBox(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ThemeColors.placeholderColor(MaterialTheme.colors, currentComposer, 0), RoundedCornerShape(4.dp))
            .padding(start = 2.dp),
        4.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because the top padding comes before the height in the chain, the column slot is 30
            // dp tall. The background is applied last, so it paints only the inner 18 by 180 dp
            // bar.
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(18.dp)
                    .width(180.dp)
                    .background(ThemeColors.placeholderColor(MaterialTheme.colors, currentComposer, 0), RoundedCornerShape(4.dp)),
            )

            Spacer(modifier = Modifier.height(24.dp))
            // A width of 328 dp plus 16 dp of padding on each side makes the slot 360 dp wide.
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .wrapContentHeight()
                    .width(328.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(12.dp),
            ) {}

            Spacer(modifier = Modifier.height(48.dp))
            // The offset moves the drawn bar 80 dp left without changing its measured slot. The
            // column still centres the 155 dp space, so the bar appears left of centre.
            Spacer(
                modifier = Modifier
                    .height(18.dp)
                    .width(155.dp)
                    .offset(x = (-80).dp)
                    .background(ThemeColors.placeholderColor(MaterialTheme.colors, currentComposer, 0), RoundedCornerShape(4.dp)),
            )

            Spacer(modifier = Modifier.height(20.dp))
            Banner()
            Spacer(modifier = Modifier.height(20.dp))
            Banner()
            Spacer(modifier = Modifier.height(20.dp))
            Banner()
        }
    }
}

/**
 * Banner has no align of its own, so its card is centred by the column's CenterHorizontally.
 */
@Composable
fun Banner() {
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .wrapContentHeight()
            .width(328.dp),
        shape = RoundedCornerShape(12.dp),
    ) {}
}
}
