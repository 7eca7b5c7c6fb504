package app.courses.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.paging.ImageLoader as ImageUrlUtil
import app.ui.typography.cardShadow as cardShadowColor
import app.ui.modifiers.coloredShadow
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

/**
 * Lambda that defines the content of a list item showing a theme-dependent image.
 *
 * @param Boolean [currentSelected] when set, nothing is shown
 * @param String? [lightImage] URL for the light theme image
 * @param String? [darkImage] URL for the dark theme image
 */
class TagItemContent(
    private val currentSelected: Boolean,
    private val lightImage: String?,
    private val darkImage: String?
) {

    /**
     * Renders nothing at all when currentSelected is true, so the item takes no space in the list.
     */
    @Composable
    operator fun invoke(it: LazyItemScope) {
        if(currentSelected.not()) {
            // The image follows the current theme: lightImage in light colours, darkImage
            // otherwise; either may be null and goes through ImageUrlUtil as is.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(ImageUrlUtil.getImageUrl(if (MaterialTheme.colors.isLight) lightImage else darkImage))
                .scale(Scale.FILL)
                .build()

            // The empty content description marks the image as decorative for accessibility
            // services.
            Image(
                painter = rememberAsyncImagePainter(imageRequest),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .coloredShadow(MaterialTheme.colors.cardShadowColor, 0.12f, 3.dp, 8.dp, 4.dp, 0.dp),
                contentScale = ContentScale.FillWidth
            )

        }
    }
}
