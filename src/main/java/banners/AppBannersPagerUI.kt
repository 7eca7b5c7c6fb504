package banners

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dornerio.tbapp.models.misc.AppBannerData
import kotlinx.coroutines.delay

/**
 * The app's banner carousel: one page per banner image, swiped by hand and, with infiniteCarousal,
 * moved on every pagerScrollTimeInMills (back to the first after the last). A tap reports the
 * banner's index, each page shown reports its index to onImpression and the pager's state to
 * onBannerChange once per showing, and each loaded image reports its banner's index to onImageDownload.
 */
@Composable
fun AppBannersPagerUI(
    modifier: Modifier = Modifier,
    appBannerData: AppBannerData,
    infiniteCarousal: Boolean = false,
    pagerScrollTimeInMills: Long = 5000L,
    strokeColor: Color = Color.Transparent,
    bannerImageModifier: Modifier = Modifier.fillMaxWidth(),
    contentScale: ContentScale = ContentScale.FillWidth,
    contentShape: Shape = RoundedCornerShape(16.dp),
    onBannerClick: (Int) -> Unit = {},
    onImageDownload: ((Int) -> Unit)? = null,
    onImpression: ((Int) -> Unit)? = null,
    onBannerChange: ((PagerState) -> Unit)? = null,
) {
    val banners = appBannerData.data
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState { banners.size }

    if (infiniteCarousal && banners.size > 1) {
        LaunchedEffect(pagerState.currentPage) {
            delay(pagerScrollTimeInMills)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % banners.size)
        }
    }
    LaunchedEffect(pagerState.currentPage) {
        onImpression?.invoke(pagerState.currentPage)
        onBannerChange?.invoke(pagerState)
    }

    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        AsyncImage(
            model = banners[page].image_url,
            contentDescription = banners[page].title,
            contentScale = contentScale,
            placeholder = ColorPainter(Color.LightGray), // a plain grey band while the banner's image loads, or where it fails
            error = ColorPainter(Color.LightGray),
            onSuccess = { onImageDownload?.invoke(page) },
            modifier = bannerImageModifier
                .clip(contentShape)
                .border(BorderStroke(1.dp, strokeColor), contentShape)
                .clickable { onBannerClick(page) }
        )
    }
}
