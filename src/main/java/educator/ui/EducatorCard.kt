/*
 * Draws an educator's profile card and a row of teaching stats in Compose. EducatorCard stacks,
 * top to bottom, the photo, the name, optional text, facts, subject chips, social pages and an
 * intro button. Each optional block is left out when its text or list is empty. Two remembered
 * states, popupVisible and popupSize, are handed to the actions that open, close and measure the
 * subjects dropdown. Social and intro taps log an event through SuperTeacherUi first, then call
 * the caller's callback. EducatorFact and FacultyStats both use a centred value-over-label column.
 */
package educator.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.faculty.pitch.FacultyProfile
import app.paging.ImageLoader
import app.ui.typography.secondaryTextColor
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.faculty.Links
import theme.captionStyle
import theme.countStyle
import theme.titleStyle

/** Subjects shown as chips before the rest fold into a "+N" that opens the full list. */
private const val SHOWN_SUBJECTS = 2

/**
 * The educator's card on the profile: photo (larger in the expanded style), name with the
 * verified mark, headline and bio, language and students taught, subjects, social pages and the
 * intro video. Social and video taps go to the callers with the page's link or the educator's id.
 */
@Composable
fun EducatorCard(
    name: String,
    imageUrl: String,
    headline: String,
    bio: String,
    isVerified: Boolean,
    links: Links,
    subjects: List<String>,
    studentCount: String,
    language: String,
    isFollowing: Boolean,
    index: Int,
    modifier: Modifier = Modifier,
    style: SectionStyle,
    onSocialClick: (String) -> Unit,
    goalTitle: String,
    facultyId: String,
    context: Context,
    onVideoClick: (String) -> Unit,
) {
    // Remembered across recompositions so the dropdown stays open while the card redraws; it is
    // the DropdownMenu's expanded flag and is shared with its click and dismiss actions.
    val popupVisible = remember { mutableStateOf(false) }
    // Starts at (0, 0) and is handed only to the size listener on the "+N" box.
    val popupSize = remember { mutableStateOf(IntOffset(0, 0)) }
    // 96 dp for ExpandedStyle and 64 dp for any other style.
    val imageSize = if (style == SectionStyle.ExpandedStyle) 96.dp else 64.dp
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The URL goes through ImageLoader.getImageUrl before Coil loads it; size is applied
        // before clip, so the crop is a full circle of imageSize.
        Image(
            painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(imageUrl)),
            contentDescription = name,
            modifier = Modifier.size(imageSize).clip(CircleShape)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = name, color = MaterialTheme.colors.onSurface, style = titleStyle)
            // The 4 dp gap is inside the check, so an unverified name has no trailing space.
            if (isVerified) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Verified",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
        if (headline.isNotEmpty()) {
            Text(
                text = headline,
                color = MaterialTheme.colors.secondaryTextColor,
                style = captionStyle,
                textAlign = TextAlign.Center
            )
        }
        // The 8 dp spacer is inside the check, so an empty bio leaves no gap under the headline.
        if (bio.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = bio, color = MaterialTheme.colors.onSurface, style = captionStyle, textAlign = TextAlign.Center)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // With both language and studentCount empty this row is empty, but the 12 dp spacer above
        // it still shows.
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            if (language.isNotEmpty()) {
                EducatorFact(language, "Language")
            }
            if (studentCount.isNotEmpty()) {
                EducatorFact(studentCount, "Students Taught")
            }
        }
        if (subjects.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only the first SHOWN_SUBJECTS subjects become chips.
                subjects.take(SHOWN_SUBJECTS).forEach { subject ->
                    SubjectLabel(subject)
                }
                // With five subjects, two chips and "+3" show; with two or fewer, more is zero or
                // negative and no "+N" appears.
                val more = subjects.size - SHOWN_SUBJECTS
                if (more > 0) {
                    // The size listener is attached to the box that holds both the "+N" text and
                    // the menu.
                    Box(modifier = Modifier.onGloballyPositioned(SizeChangeListener(popupSize))) {
                        Text(
                            text = "+$more",
                            modifier = Modifier.clickable(onClick = TrackAdditionalSubjectsAction(facultyId, name, context, more, popupVisible)),
                            color = MaterialTheme.colors.primary,
                            style = captionStyle
                        )
                        // Dismissing the menu and tapping any item both go through ResetFlagAction
                        // on the same popupVisible state.
                        DropdownMenu(expanded = popupVisible.value, onDismissRequest = ResetFlagAction(popupVisible)) {
                            // The menu lists every subject, including the two already shown as
                            // chips.
                            subjects.forEach { subject ->
                                DropdownMenuItem(onClick = ResetFlagAction(popupVisible)) {
                                    Text(text = subject, style = captionStyle)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The pages keep this fixed order; any whose link is null or empty is dropped. With only
        // Instagram and Telegram set, two labels show.
        val pages = listOf(
            "YouTube" to links.youtube,
            "Instagram" to links.instagram,
            "LinkedIn" to links.linkedin,
            "Telegram" to links.telegram
        ).filter { !it.second.isNullOrEmpty() }
        if (pages.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                pages.forEach { (label, url) ->
                    Text(
                        text = label,
                        modifier = Modifier.clickable {
                            // Logged with title "social_media_clicked" and the page label as
                            // description; the subtitle joins facultyId and name with "~".
                            SuperTeacherUi.logSocialClick(facultyId, name, context, "social_media_clicked", label)
                            // The action is built with the page's link and invoked at once. The
                            // filter above means the link is non-empty here, though its type is
                            // nullable.
                            NullSafeStringAction(url, onSocialClick)()
                        },
                        color = MaterialTheme.colors.primary,
                        style = captionStyle
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Logged with the educator's name and goalTitle, then onVideoClick receives the educator's
        // id rather than a video link.
        OutlinedButton(onClick = {
            SuperTeacherUi.logSocialClickAlt(name, goalTitle, context, "WatchIntro", "watch intro")
            onVideoClick(facultyId)
        }) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "Watch Intro")
        }
    }
}

@Composable
private fun EducatorFact(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = MaterialTheme.colors.onSurface, style = titleStyle)
        Text(text = label, color = MaterialTheme.colors.secondaryTextColor, style = captionStyle)
    }
}

/** The educator's experience, selections and students taught, side by side; empty ones left out. */
@Composable
fun FacultyStats(faculty: FacultyProfile) {
    // An empty value drops its stat. If experience is empty, only Selections and Students Taught
    // show.
    val stats = listOf(
        faculty.experience to "Experience",
        faculty.selections to "Selections",
        faculty.studentTaught to "Students Taught"
    ).filter { it.first.isNotEmpty() }
    // SpaceEvenly spreads however many stats remain across the full width.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        stats.forEach { (value, label) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = value, color = MaterialTheme.colors.onSurface, style = countStyle)
                Text(text = label, color = MaterialTheme.colors.secondaryTextColor, style = captionStyle)
            }
        }
    }
}
