/*
 * Shows a faculty profile in a bottom sheet, driven entirely by the uiState of
 * EducatorProfileViewModel. A LaunchedEffect keyed on the faculty name asks the view model to
 * load, and collectAsState redraws the sheet as that state changes. The close icon and the action
 * buttons only call back to the host. Until a facultyBio is present, the sheet shows a
 * fixed-height loading or error area instead of the profile.
 */
package app.course.landing2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.faculty.pitch.PurchaseState
import app.paging.ImageLoader
import app.qna.composables.RenderScreenLoading
import coil.compose.rememberAsyncImagePainter
import educator.profile.EducatorProfileViewModel

/**
 * Content of the course page's faculty sheet: loads the profile of the faculty picked on the page
 * (each new pick loads again) and shows photo, name, designation and bio, a button for the intro
 * video when there is one, and, while the selected goal is not bought, a subscribe button for it.
 */
@Composable
fun showFacultyProfileBottomSheet(
    facultyName: String?,
    goalId: String?,
    educatorProfileViewModel: EducatorProfileViewModel,
    onClickWatchIntro: (String) -> Unit,
    onSubscribeNowClick: (String, String) -> Unit,
    closeBottomSheet: () -> Unit,
) {
    // Keyed on facultyName, so a new load starts only when a different name arrives. A null or
    // empty name sends no request, and whatever state the view model already holds stays on
    // screen.
    LaunchedEffect(facultyName) {
        if (!facultyName.isNullOrEmpty()) {
            educatorProfileViewModel.loadEducatorProfile(facultyName, "course")
        }
    }
    // collectAsState keeps collecting for as long as the sheet is composed, and each new state
    // recomposes the whole sheet.
    val uiState = educatorProfileViewModel.uiState.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = closeBottomSheet) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.Black)
            }
        }
        val profile = uiState.facultyBio
        // Either condition keeps the placeholder. A profile already loaded is hidden while
        // showLoading is true, and an error without a profile shows only its text, with no
        // spinner.
        if (uiState.showLoading == true || profile == null) {
            // A sheet needs some height to show; the loader fills it until the profile arrives.
            Column(modifier = Modifier.fillMaxWidth().height(200.dp)) {
                if (uiState.showLoading == true) RenderScreenLoading()
                uiState.error?.let { Text(text = it, color = Color.Black) }
            }
            // This returns only from the Column's content lambda. The close row drawn above stays,
            // and nothing below it is drawn.
            return@Column
        }
        Image(
            painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(profile.image)),
            contentDescription = profile.name,
            modifier = Modifier.size(72.dp).clip(CircleShape)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = profile.name, style = MaterialTheme.typography.h6, color = Color.Black)
        if (profile.designation.isNotEmpty()) {
            Text(text = profile.designation, style = MaterialTheme.typography.body2, color = Color.DarkGray)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = profile.shortBio, style = MaterialTheme.typography.body2, color = Color.Black)
        Spacer(modifier = Modifier.height(16.dp))
        // An empty URL counts as having no intro video, so the button is left out rather than
        // shown with nothing to play.
        profile.introVideoUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            OutlinedButton(onClick = { onClickWatchIntro(url) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Watch Intro")
            }
        }
        val goalMeta = uiState.goalMeta
        // Subscribing needs both a NotPurchased state and goal metadata. The goalId passed in
        // takes priority over goalMeta's id, but the title always comes from goalMeta.
        if (uiState.purchaseState is PurchaseState.NotPurchased && goalMeta != null) {
            Button(
                onClick = { onSubscribeNowClick(goalId ?: goalMeta.goalId, goalMeta.goalTitle) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Subscribe Now")
            }
        }
    }
}
