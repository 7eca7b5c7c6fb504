/*
 * Draws one instructor's card: a photo on the left, then a column with an optional LinkedIn icon,
 * the name, an info icon, the short bio and an optional company logo. Tapping the LinkedIn icon
 * passes the profile URL to the caller's openLinkedin callback rather than opening it here.
 * Tapping the info icon sets the expanded state, and this composition then adds a popup with the
 * full bio. A coroutine launched from the remembered scope clears that state after a delay. The
 * info icon's root position, captured on each layout pass, places the popup and its pointer
 * triangle horizontally.
 */
package app.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.auth.ui.isDarkSurface
import app.forms.DownTriangleShape
import app.ui.typography.ThemeColors
import app.ui.typography.headlineSmall
import app.ui.typography.titleSmall
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller's modifier is chained after the card's own fillMaxWidth and wrapContentHeight, so its
 * padding or size limits apply on top of those.
 */
@Composable
fun InstructorProfileUiComponent(
    modifier: Modifier,
    instructor: Instructor,
    openLinkedin: (String) -> Unit
) {
    // The scope is tied to this composable, so a pending hide timer is cancelled when the card
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Whether the bio popup exists at all; the info tap sets it, and the timer or a popup
    // dismissal clears it.
    var expanded by remember { mutableStateOf(false) }
    // Holds the latest hide timer so that a new tap can cancel it before starting another.
    var hideJob by remember { mutableStateOf<Job?>(null) }
    var size by remember { mutableStateOf(IntSize.Zero) }
    // The info icon's top-left position in root pixels, written by onGloballyPositioned; it stays
    // at zero until the first layout pass.
    var offset by remember { mutableStateOf(Offset.Zero) }
    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidth = context.resources.displayMetrics.widthPixels

    // Photo URLs on cdn.dornerio.com pass through ensureHttpsUrl; any other URL is used as given,
    // and a null photo becomes the string "null".
    val circlePainter = rememberAsyncImagePainter(
        model = if (instructor.photo?.contains("cdn.dornerio.com") == true)
            UiUtils.ensureHttpsUrl(instructor.photo.toString())
        else
            instructor.photo.toString()
    )

    val linkedInPainter = painterResource(id = R.drawable.ic_linkedin_icon)
    val infoPainter = painterResource(id = R.drawable.ic_grey_info)

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = circlePainter,
            contentDescription = "Instructor ${instructor.name}'s Image",
            modifier = Modifier
                .height(76.dp).width(56.dp)
                .background(ThemeColors.green50, RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its trailing 4dp spacer appear only for a non-empty LinkedIn URL,
                // so without one the name starts flush left.
                if (!instructor.linkedInProfile.isNullOrEmpty()) {
                    Image(
                        painter = linkedInPainter,
                        contentDescription = "${instructor.name}'s linkedin profile",
                        modifier = Modifier
                            .width(12.dp).height(12.dp)
                            .clickable {
                                if (!instructor.linkedInProfile.isNullOrEmpty()) {
                                    // The check is repeated inside the click handler so the
                                    // non-null assertion is checked again at the moment of the
                                    // tap.
                                    openLinkedin(instructor.linkedInProfile!!)
                                }
                            }
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit
                    )

                    Spacer(modifier = Modifier.width(4.dp))
                }

                // A null name renders nothing, so the 6dp spacer and the info icon follow the
                // LinkedIn icon directly.
                instructor.name?.let { instructorName ->
                    Text(
                        instructorName, modifier = Modifier.wrapContentWidth(),
                        color = if (isDarkSurface()) Color.White else Color.Black,
                        style = titleSmall
                    )
                }

                Spacer(modifier = Modifier.width(6.dp))
                // Any non-null full bio gets an info icon; an empty string still shows it and
                // opens an empty bubble.
                if (instructor.fullBio != null) {
                    Image(
                        painter = infoPainter,
                        contentDescription = "More information of ${instructor.name}",
                        contentScale = ContentScale.Fit, modifier = Modifier
                            .width(16.dp).height(16.dp)
                            .onGloballyPositioned { coordinates ->
                                size = coordinates.size
                                // positionInRoot is in pixels relative to the window root, and the
                                // popup later reuses its x as its own offset.
                                offset = coordinates.positionInRoot()
                            }
                            .clickable {
                                // Repeated taps leave expanded true and only restart the timer.
                                expanded = true
                                // Hide the bio popup again after five seconds
                                hideJob?.cancel()
                                hideJob = scope.launch {
                                    // Each tap cancels the earlier timer, so only the latest tap
                                    // decides when the popup closes.
                                    delay(5000)
                                    // If the popup was already dismissed, this assignment changes
                                    // nothing.
                                    expanded = false
                                }
                            }
                            .align(Alignment.CenterVertically)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            instructor.shortBio?.let { shortBio ->
                Text(
                    shortBio, modifier = Modifier.wrapContentWidth(),
                    color = ThemeColors.textPrimary, style = headlineSmall
                )
            }

            // With a null or empty logo, the spacer and image are skipped, so no logo request is
            // made.
            if (!instructor.companyLogo.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                // Uses the same host check and HTTPS handling as the photo; the painter is
                // remembered only while this branch stays in composition.
                val companyLogo = rememberAsyncImagePainter(
                    model = if (instructor.companyLogo?.contains("cdn.dornerio.com") == true)
                        UiUtils.ensureHttpsUrl(instructor.companyLogo.toString())
                    else
                        instructor.companyLogo.toString()
                )
                Image(
                    painter = companyLogo, contentDescription = "company logo",
                    contentScale = ContentScale.Fit, modifier = Modifier
                        .width(64.dp).height(30.dp)
                )
            }
        }

        // Popup draws in its own window, so although it is declared inside the Row it takes no
        // space in the card's layout.
        if (expanded) {
            instructor.fullBio?.let { fullBio ->
                Popup(
                    alignment = Alignment.BottomCenter,
                    offset = IntOffset(offset.x.toInt(), with(density) { (-78).dp.roundToPx() }),
                    onDismissRequest = { expanded = false }
                ) {
                    // The triangle Box sits under the text and is shifted by the icon's x plus 12
                    // raw pixels, so at x=300 it starts 312 px from the Column's left edge.
                    Column {
                        Text(
                            text = fullBio,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = 20.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(ThemeColors.surfacePurple)
                                .padding(8.dp),
                            color = ThemeColors.purple700,
                            textAlign = TextAlign.Center,
                            style = headlineSmall
                        )
                        // Pointer triangle below the bio bubble, aligned with the info icon
                        Box(
                            modifier = Modifier
                                .offset { IntOffset(offset.x.toInt() + 12, 0) }
                                .background(ThemeColors.surfacePurple, DownTriangleShape())
                                .size(8.dp)
                        )
                    }
                }
            }
        }
    }
}
