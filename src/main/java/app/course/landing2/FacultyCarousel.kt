/*
 * Shows a course's faculty banners as a sideways-scrolling LazyRow of images that all have the
 * same size and crop. Each banner's image address is resolved through ImageLoader and loaded
 * asynchronously by Coil. The only output is the faculty id handed to the caller's click lambda.
 */
package app.course.landing2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.paging.ImageLoader
import coil.compose.rememberAsyncImagePainter
import daltevia.model.FacultyBannerList

/**
 * The course's faculty banners in a sideways row; a tap on a banner hands its faculty id to
 * onFacultyClick (the page opens that faculty's profile sheet). A null list draws nothing.
 */
@Composable
fun FacultyCarousel(
    facultyBanners: FacultyBannerList,
    manager: FragmentManager,
    onFacultyClick: (String) -> Unit
) {
    // The Elvis return leaves before the LazyRow is emitted, so a missing list adds nothing to the
    // layout. An empty list still emits the row, with its 16dp padding but no items.
    val banners = facultyBanners.list ?: return
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are addressed by position and carry no key, so a reordered list rebinds each slot
        // by index.
        items(banners.size) { index ->
            val banner = banners[index]
            // A banner with a null facultyId is still clickable, but the tap does nothing because
            // let skips the callback.
            Image(
                painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(banner.image)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .width(280.dp)
                    .height(160.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { banner.facultyId?.let(onFacultyClick) }
            )
        }
    }
}
