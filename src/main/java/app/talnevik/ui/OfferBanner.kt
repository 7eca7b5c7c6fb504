/*
 * Parses the deal's end time once per endTime, seeds a millisecond count from it, and runs a
 * coroutine that re-reads the clock each second until the count reaches zero; each update
 * recomposes the row's hours, minutes and seconds line.
 */
package app.talnevik.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dornerio.tbapp.libs.AppUtils
import kotlinx.coroutines.delay
import java.util.Date

/**
 * A pass's lucky-deal strip: the prize image, the deal message and the time left until endTime (a
 * server time), ticking each second; a tap opens the deal's details (itemCallback). dealId names
 * the prize.
 */
@Composable
fun showOfferBanner(
    endTime: String,
    dealId: String,
    imageLink: String?,
    luckyDealMessage: String?,
    itemCallback: () -> Unit,
) {
    // An endTime that fails the validity check leaves end null, which pins the count at zero.
    val end = remember(endTime) { if (AppUtils.isValidServerDate(endTime)) AppUtils.parseServerTime(endTime) else null }
    // Clamped at zero, so an end time already past shows 00:00:00 rather than a negative time.
    val millisLeft = remember(endTime) { mutableStateOf(end?.let { it.time - Date().time }?.coerceAtLeast(0) ?: 0L) }
    LaunchedEffect(endTime) {
        // With a zero start (null or past end) the loop never runs, so nothing ticks.
        while (millisLeft.value > 0) {
            delay(1000)
            // Recomputed from the clock rather than decremented, so delay drift doesn't add up
            // across ticks.
            millisLeft.value = end?.let { it.time - Date().time }?.coerceAtLeast(0) ?: 0L
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { itemCallback() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!imageLink.isNullOrEmpty()) {
            AsyncImage(model = imageLink, contentDescription = dealId, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = luckyDealMessage.orEmpty(),
                style = MaterialTheme.typography.body2,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onSurface
            )
            // Whole seconds, with hours not wrapped at 24: 3,725,900 ms gives 3725 s, shown as
            // 01:02:05.
            val seconds = millisLeft.value / 1000
            Text(
                text = "Ends in %02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.secondary
            )
        }
    }
}
