/*
 * Holds composable lambdas that callers pass in as slot content. Each non-empty slot draws
 * fixed-size rounded blocks filled with MaterialTheme.colors.placeholderColor where text and
 * images would go. The slots share no state and can be called in any order. Each one reads the
 * colour from whatever MaterialTheme wraps the call site when it composes.
 */
package app.masterclass.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.placeholderColor

/**
 * As an object, each lambda is created once, and every caller gets the same instance.
 */
object CalendarRowSlots {

    /**
     * Emits nothing, for call sites that require a slot but should show no content there;
     * headerRow below is identical.
     */
    val emptyPlaceholder: @Composable () -> Unit = {}

    val headerRow: @Composable () -> Unit = {}

    /**
     * Puts a 70 by 136 dp block beside a column of five bars. Each bar's top padding sits outside
     * its height, so the column totals 16 + (12+13) + (6+13) + (16+10) + (18+32) = 136 dp. That
     * matches the block, so neither side makes the row taller.
     */
    val subtitleRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(136.dp)
                    .width(70.dp)
                    .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(8.dp))
            )
            // weight(1f) gives the column the width the row has left. On a 360 dp row that is 360
            // − 32 padding − 70 block − 16 spacing = 242 dp, which the fillMaxWidth bars span.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
            ) {
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(80.dp)
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(13.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(13.dp)
                        .width(74.dp)
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(10.dp)
                        .width(79.dp)
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .height(32.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
            }
        }
    }

    /**
     * Row height comes from the 36 dp square, because the text column is only 13 + 10 + 10 = 33
     * dp. With 12 dp padding the row is 60 dp tall, and CenterVertically centres the column and
     * the 16 dp square within it.
     */
    val footerRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(8.dp))
            )
            // The bars take fractions of this weighted width. A 360 dp row leaves 360 − 24 − 36 −
            // 16 − 24 = 260 dp, giving bars of 195 dp and 104 dp.
            Column(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .height(13.dp)
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(0.4f)
                        .height(10.dp)
                        .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
                )
            }
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colors.placeholderColor, RoundedCornerShape(4.dp))
            )
        }
    }
}
