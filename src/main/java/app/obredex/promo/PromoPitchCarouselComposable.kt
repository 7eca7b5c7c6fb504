/*
 * Shows banners in a 230 dp tall horizontal pager, one cropped image per page, loaded from the
 * banner url through ImageLoader.getImageUrl; tapping a page hands its banner to onBannerClick.
 * With more than one banner it adds a page indicator and auto-advance: each change of the current
 * page restarts an effect that waits three seconds and then scrolls to the next page, wrapping to
 * the first after the last.
 */
package app.obredex.promo

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.course.landing2.PagerIndicator
import app.paging.ImageLoader
import app.ui.typography.ThemeColors

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GoalPromoPitchCarousel(modifier: Modifier = Modifier, bannerList: List<PitchCarousel>, onBannerClick: (PitchCarousel) -> Unit) {
    Box(modifier = modifier
        .fillMaxWidth()
        .height(230.dp)
        ) {
        val pagerState = rememberPagerState()

        HorizontalPager(
            count = bannerList.size,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            state = pagerState
        ) {
            // it is the page index, from 0 to bannerList.size minus 1; the click handler below
            // captures the same index, so each page reports its own banner.
            val bannerUrl = bannerList[it].url

            // A null url gives the painter null without calling ImageLoader.
            Image(
                painter = rememberAsyncImagePainter(
                    bannerUrl?.let { url -> ImageLoader.getImageUrl(url) }
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onBannerClick(bannerList[it])
                    }
            )
        }

        // With one banner, or none, there is no indicator and no auto-scroll.
        if (bannerList.size > 1) {
            PagerIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(6.dp),
                count = pagerState.pageCount,
                selected = pagerState.currentPage,
                selectedColor = MaterialTheme.colors.primary,
                activeColor = MaterialTheme.colors.primary.copy(alpha = 0.4f),
                inactiveColor = ThemeColors.getGrey100().copy(alpha = 0.7f),
            )

            // Keyed on currentPage, so a swipe or the automatic scroll changes the key, cancels
            // the pending wait and starts a new three-second one.
            LaunchedEffect(pagerState.currentPage) {
                launch {
                    delay(3000)
                    // With four banners pageCount is 4: from page 1 the next page is 2, and from
                    // page 3 it wraps to 0.
                    val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) {
                        pagerState.currentPage + 1
                    } else {
                        0
                    }
                    // The spec is built but not passed on; the pager scrolls with its default animation
                    tween<Float>(durationMillis = 500, easing = LinearOutSlowInEasing)
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
    }
}
