/*
 * Shows a full-screen dimmed overlay with a close icon and a remotely loaded image stacked at the
 * bottom. Taps on the image call onPopupClick, while taps anywhere else on the overlay, including
 * the close icon, call onBackPress.
 */
package app.giftbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.ThemeColors
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.base_tb_super.R
import app.paging.ImageLoader as ImageLinkUtils

@Composable
fun ShowImagePopup(
    imageLink: String,
    onBackPress: () -> Unit,
    onPopupClick: () -> Unit
) {
    // Tapping anywhere on the dimmed background dismisses the popup
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.grey100.copy(alpha = .88f))
            .composed {
                // Wrapped in composed so remember can run inside the modifier, and indication =
                // null removes the ripple that would otherwise cover the whole screen.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onBackPress() }
            },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no click handler of its own, so a tap on it reaches the background's
        // clickable and dismisses the popup.
        Image(
            painter = painterResource(R.drawable.ic_bottomsheet_close),
            contentDescription = "close icon"
        )
        // Coil loads the URL from ImageLinkUtils.getImageUrl asynchronously. FillWidth scales the
        // picture to the padded width and keeps its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(model = ImageLinkUtils.getImageUrl(imageLink)),
            contentDescription = "popup image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .composed {
                    // This clickable takes the tap, so tapping the image fires onPopupClick
                    // without also firing the background's onBackPress.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onPopupClick() }
                },
            contentScale = ContentScale.FillWidth
        )
    }
}
