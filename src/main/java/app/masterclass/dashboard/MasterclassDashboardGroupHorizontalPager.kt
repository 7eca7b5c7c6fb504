/*
 * Shows one pager page per dashboard group, with an ImageRow indicator beneath it. Each page picks
 * a header painter from the group's logo or title and hands the group's lesson state to
 * LiveClassSections.liveClassGroup. It wraps that section's callbacks so they also carry the page
 * index. One pager state is shared by the pager, the indicator and a coroutine that reports page
 * changes through onPageChange.
 */
package app.masterclass.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.ImageRow
import app.auth.ui.isDarkSurface
import app.paging.ImageLoader as ImageUrlHelper
import kotlinx.coroutines.flow.onEach
import theme.Teal300
import app.ui.typography.Teal400
import theme.unselectedIndicatorColor

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MasterclassDashboardGroupHorizontalPager(
    groups: List<MasterclassDashboardGroupWithLesson>,
    onExploreClick: (groupId: String, pageNo: Int, isRecommendation: Boolean) -> Unit,
    onLessonClick: (lesson: MasterclassUILessonItem, groupItem: MasterclassDashboardGroupWithLesson, pagerPosition: Int) -> Unit,
    onRemindMeClick: (lesson: MasterclassUILessonItem, pagerPosition: Int, index: Int) -> Unit,
    onPageChange: (pageNo: Int) -> Unit,
) {
    val pagerState = rememberPagerState()

    // Listen to changes in the current page using LaunchedEffect
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.onEach { }.collect { currentPage ->
            // Invoke the callback when the page changes
            onPageChange(currentPage)
        }
    }

    Column(
        modifier = Modifier
            .padding(
                bottom = 6.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            count = groups.size,
            state = pagerState,
            itemSpacing = 10.dp,
            contentPadding = PaddingValues(16.dp),
        ) { page ->
            val groupItem = groups[page]
            val lessonUiState = groupItem.lessonsUiState
            val lessons = lessonUiState?.lessons

            // With no logo, a title such as "Picks for you" matches "For You" regardless of case
            // and gets the sparkles icon. A null title becomes "" and gets the banking category
            // icon.
            val painter =
                if (groupItem.logo.isNullOrEmpty()) {
                    if (groupItem.title.orEmpty().contains("For You", ignoreCase = true)) {
                        painterResource(id = R.drawable.ic_sparkles_24dp)
                    } else {
                        painterResource(id = R.drawable.ic_course_category_banking_insurance)
                    }
                } else {
                    // A non-empty logo is passed through ImageUrlHelper.getImageUrl and loaded
                    // asynchronously.
                    rememberAsyncImagePainter(model = groupItem.logo?.let { ImageUrlHelper.getImageUrl(it) })
                }

            // A null lessonsUiState gives an empty, non-loading list with no explore button, and
            // isSingleLiveClass is true only for exactly one group. The wrapped callbacks look up
            // groups[page] again, send a null _id as "", and forward liveClassGroup's Boolean as
            // the isRecommendation argument.
            LiveClassSections.liveClassGroup(
                painter = painter,
                title = groupItem.title.orEmpty(),
                lessons = lessons.orEmpty(),
                isLoading = lessonUiState?.isLoading ?: false,
                showExploreButton = lessonUiState?.exploreText?.isNotEmpty() ?: false,
                isSingleLiveClass = groups.size == 1,
                onExploreClick = { isLoadMore ->
                    onExploreClick(groups[page]._id.orEmpty(), page, isLoadMore)
                },
                onLessonClick = { lessonItem ->
                    onLessonClick(lessonItem, groups[page], page)
                },
                onRemindMeClick = { lessonItem, index ->
                    onRemindMeClick(lessonItem, page, index)
                },
            )
        }

        // Has one entry per group, so an empty list gives a zero-item row. Its selection follows
        // pagerState.currentPage, shown in Teal300 on dark surfaces and Teal400 otherwise.
        ImageRow(
            modifier = Modifier.padding(top = 10.dp),
            itemCount = groups.size,
            selectedColor = if (isDarkSurface()) {
                Teal300
            } else {
                Teal400
            },
            unselectedColor = MaterialTheme.colors.unselectedIndicatorColor,
            selectedIndex = pagerState.currentPage,
        )
    }
}
