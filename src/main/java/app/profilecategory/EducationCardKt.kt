/*
 * Shows an image with a small camera button pinned to its bottom-right corner, in two variants.
 * One variant draws a fixed drawable and the other loads an image through Coil. Each stacks the
 * image and an ElevatedActionButton in a Box and passes the caller's onClick to the button, so
 * only the button reacts to taps.
 */
package app.profilecategory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.userprofile.R
import app.ui.typography.ThemeColors
import app.auth.ui.ElevatedActionButton

/**
 * Draws the bundled profile background drawable at 128dp square, with the camera button inset 20dp
 * from the right edge and 14dp from the bottom.
 */
@Composable
fun ProfileImagePlaceholder(modifier: Modifier, onClick: () -> Unit = {}) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_profile_background),
            contentDescription = "",
            modifier = Modifier.size(128.dp)
        )
        ElevatedActionButton(
            content = {
                Icon(painter = painterResource(id = R.drawable.ic_phone_camera), contentDescription = null)
            },
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 20.dp, bottom = 14.dp),
            onClick = { onClick() },
            backgroundColor = ThemeColors.grey100,
            shape = RoundedCornerShape(8.dp),
            elevation = 0.dp
        )
    }
}

/**
 * The title is not shown as text: it is the model handed to Coil's rememberAsyncImagePainter, so
 * it must be something Coil can load, such as an image URL.
 */
@Composable
fun LabeledActionButton(title: String = "", modifier: Modifier, onClick: () -> Unit = {}) {
    Box(modifier = modifier) {
        // The required size ignores the parent's constraints, so the image is always 108x128dp.
        // FillBounds stretches the picture to that box without keeping its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(title),
            modifier = Modifier
                .requiredWidth(108.dp)
                .requiredHeight(128.dp)
                .clip(RoundedCornerShape(36.dp)),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        // The end inset is 10dp here rather than 20dp, which keeps the button in the corner of the
        // narrower 108dp image.
        ElevatedActionButton(
            content = {
                Icon(painter = painterResource(id = R.drawable.ic_phone_camera), contentDescription = null)
            },
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 10.dp, bottom = 14.dp),
            onClick = { onClick() },
            backgroundColor = ThemeColors.grey100,
            shape = RoundedCornerShape(8.dp),
            elevation = 0.dp
        )
    }
}
