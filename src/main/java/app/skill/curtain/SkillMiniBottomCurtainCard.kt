/*
 * Renders a promotional offer card in Jetpack Compose. From top to bottom it shows a countdown
 * banner, a logo, a greeting to the stored student, an optional subtitle, a coupon-style tagline
 * strip, an optional "On" line and a claim button that forwards the caller's onClick. The
 * countdown lives in remembered state and is advanced by a LaunchedEffect keyed on the remaining
 * time, so each tick restarts the effect. LabeledText builds the two-colour greeting and "On"
 * lines.
 */
package app.skill.curtain

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.ui.modifiers.dashedBorder
import app.ui.typography.ThemeColors
import app.ui.typography.bodyLarge
import app.ui.typography.TypographyKt.getBodyMedium
import app.ui.typography.getBodySmall
import app.ui.typography.getHeadlineSmall
import app.auth.ui.OutlinedBadgedButton
import app.prefs.AppPrefs
import velvira.VelviRaViewModel
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import com.dornerio.tbapp.select.R as SelectR
import com.dornerio.tbapp.resource_module.R as ResourceR

/**
 * Each optional text that is null leaves out only its own Text; the ribbon icon in the tagline
 * strip is drawn even without a tagline, and imageRes is painted behind the whole column.
 */
@Composable
fun SkillMiniBottomCurtainCard(
    modifier: Modifier = Modifier,
    onText: String? = null,
    subtitle: String? = null,
    tagline: String? = null,
    @DrawableRes imageRes: Int,
    velviRaViewModel: VelviRaViewModel,
    onClick: () -> Unit
) {
    // Countdown starts at 30 minutes
    val remainingTimeMillis = remember { mutableStateOf(1800000L) }
    // Holds the formatted HH:MM:SS string; it is empty until the effect's first run sets it, so
    // the very first frame shows the banner without a time.
    val time = remember { mutableStateOf("") }
    val countdownMillis = remainingTimeMillis.value
    // Keying the effect on the remaining time makes a self-restarting loop: each run formats the
    // time, waits a second and writes a value 1000 lower, which changes the key and launches the
    // next run. Because the state is held by remember, the countdown starts over from 30 minutes
    // whenever the card leaves and re-enters composition.
    LaunchedEffect(countdownMillis) {
        val timeInMillis = remainingTimeMillis.value
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        // Whole hours are subtracted from total minutes to leave 0–59; at 1,800,000 ms that is 30
        // − 0 = 30.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(timeInMillis)
        )
        // Seconds likewise drop whole minutes: one tick in, at 1,799,000 ms, this is 1,799 − 29 ×
        // 60 = 59.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
        )
        // %02d pads each part to two digits, so 1,800,000 ms shows as 00:30:00 and 1,799,000 ms as
        // 00:29:59.
        val formattedTimeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        time.value = formattedTimeString
        // Delay for 1 second
        delay(1000L)
        // Decrement the countdown
        remainingTimeMillis.value = remainingTimeMillis.value - 1000
    }

    // Modifiers apply in order, so the clip affects only the children drawn inside the column; the
    // rounded top corners of the card colour come from the shape passed to background itself. With
    // sizeToIntrinsics set, the painter's intrinsic size takes part in measuring the column.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .paint(
                painter = painterResource(id = imageRes),
                sizeToIntrinsics = true,
                contentScale = ContentScale.Crop
            )
            .background(
                ThemeColors.CardBackground,
                RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            )
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val gradientColors = listOf(Color(0xFFF4707D), Color(0xFFE03141))
        // Show the timer while the countdown has not run out
        if (remainingTimeMillis.value >= 0L) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.horizontalGradient(gradientColors),
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading time.value here makes the banner text change each second as the effect
                // writes a new string.
                Text(
                    text = "Offer Expires in ${time.value} I Grab Now!",
                    modifier = Modifier.wrapContentSize(),
                    color = ThemeColors.Lime500,
                    style = getHeadlineSmall()
                )
            }
        }

        // This takes a fresh Modifier rather than the caller's modifier, so whatever the caller
        // passed is applied only to the outer column.
        Image(
            painter = painterResource(
                id = SelectR.drawable.skill_academy_light_iamge,
            ),
            contentDescription = "SkillLogo",
            modifier = Modifier
                .width(300.dp)
                .height(35.dp)
                .padding(top = 10.dp),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This is called in the composable body, so it runs again whenever this function
            // recomposes, which the countdown causes once a second.
            val studentData = AppPrefs.getStudent()

            // Produces "Hi, " in Lime500 followed by the name and the emoji with no space between
            // them; Color.Unspecified lets the name take its colour from the body style.
            LabeledText(
                prefix = "Hi, ",
                text = studentData.name,
                textStyle = getBodyMedium(),
                color = Color.Unspecified,
                suffix = "👋🏻"
            )

            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(),
                    color = ThemeColors.Lime500,
                    style = getBodyMedium()
                )
            }
        }

        // Padding comes before background and dashedBorder, so the tint and dashed outline cover
        // only the inner 52 dp of the 68 dp height. wrapContentWidth keeps the strip only as wide
        // as the ribbon plus the tagline.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(68.dp)
                .padding(vertical = 8.dp)
                .background(
                    ThemeColors.Lime500.copy(alpha = 0.1f),
                    RoundedCornerShape(8.dp)
                )
                .dashedBorder(
                    2.dp,
                    ThemeColors.DefaultPurple.copy(alpha = 0.25f),
                    RoundedCornerShape(8.dp),
                    5.dp,
                    3.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = ResourceR.drawable.ic_bow),
                contentDescription = "ribbon",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp)
            )
            if (tagline != null) {
                Text(
                    text = tagline,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(vertical = 8.dp, horizontal = 8.dp),
                    color = ThemeColors.DefaultPurple,
                    style = bodyLarge,
                )
            }
        }

        // The "On " prefix is coloured Lime500 by LabeledText, while onText is drawn in
        // DefaultPurple.
        if (onText != null) {
            LabeledText(
                prefix = "On ",
                text = onText,
                textStyle = getBodySmall(),
                color = ThemeColors.DefaultPurple
            )
        }

        // The label is read from string resources through LocalContext during composition. The
        // border and the background get the same colour.
        OutlinedBadgedButton(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = LocalContext.current.getString(ResourceR.string.claim_offer_now),
            icon = null,
            borderColor = ThemeColors.Pink100,
            backgroundColor = ThemeColors.Pink100,
            textColor = Color.Unspecified,
            onClick = onClick
        )
    }
}

/**
 * Builds one annotated string with two spans: the prefix always in Lime500, and then the text plus
 * any suffix in the given colour.
 */
@Composable
fun LabeledText(
    prefix: String = "",
    text: String = "",
    textStyle: TextStyle,
    color: Color = Color.Unspecified,
    suffix: String? = null
) {
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = ThemeColors.Lime500)) {
            append(prefix)
        }
        // The suffix is joined straight onto the text with no separator, so text "abc" with suffix
        // "!" renders as "abc!"; with a null suffix only the text is added.
        withStyle(SpanStyle(color = color)) {
            if(suffix != null) {
                append("$text$suffix")
            } else {
                append(text)
            }
        }
    }

    // textStyle supplies the font and the fallback colour for any span whose colour is
    // Unspecified.
    Text(text = annotatedString, style = textStyle)
}
