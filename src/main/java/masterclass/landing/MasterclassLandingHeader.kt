/*
 * Lays out the head of the masterclass landing page from top to bottom: a title row for the chosen
 * tag or an explore-all-goals button, a horizontal strip of banner images, the day switcher, a row
 * with the joined-series switch and the view-all button, and an optional divider. Each tap is
 * passed out through a callback rather than handled here, and the day arrows and the date hand
 * onDateChange to small wrapper objects. Two rows report their layout coordinates so the caller
 * can place things against them.
 */
package masterclass.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.resource_module.R

/**
 * The landing's head section (LandingSectionContent): the selected group tag with a "For you" button
 * (onSelectedTagAction picks the For You tag) or the explore-goals call, the group's banners, the day switcher (a day back, the date opening the
 * calendar, a day forward), the switch to the user's joined series once any is joined, and "view
 * all" (onPrimaryAction; the screen opens the full group list) when there are enough lessons. selectedIndex is the tag's place in the tag list; the day row and
 * the switch report where they were laid out. subtitle is the goal id that the day switcher reloads
 * with (LandingSectionContent hands the same value to DateSwitchListener); it is not shown.
 */
@Composable
internal fun MasterclassLandingHeader(
    date: String,
    selectedTag: MasterclassGroupingTag?,
    subtitle: String,
    showDivider: Boolean,
    selectedIndex: Int,
    isEnrolled: Boolean,
    hasAnyEnrolledClasses: Boolean,
    hasSelectedTag: Boolean,
    banner: AppBannerData?,
    hasLessons: Boolean,
    onPrimaryAction: () -> Unit,
    onSelectedTagAction: () -> Unit,
    onExplore: () -> Unit,
    onBannerAction: (NorveRaDeeplinkParams, AppBanner) -> Unit,
    onDateChange: (BottomSheetOption) -> Unit,
    onGoalChange: (Boolean) -> Unit,
    onIndexChange: (LayoutCoordinates) -> Unit,
    onPositionChange: (LayoutCoordinates) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The tag row needs both the selected-tag flag and an index of 0 or more. An index below
        // 0, such as -1, falls back to the explore button even when hasSelectedTag is true.
        if (hasSelectedTag && selectedIndex >= 0) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take the row's spare width, so the For you button
                // keeps its own size at the end.
                Text(text = selectedTag?.title.orEmpty(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.h6)
                // The For you button is hidden only when the title contains the exact text "For
                // You". A null tag or null title makes the check not true, so the button shows.
                if (selectedTag?.title?.contains("For You") != true) {
                    TextButton(onClick = onSelectedTagAction) { Text(text = stringResource(R.string.for_you)) }
                }
            }
        } else {
            TextButton(onClick = onExplore, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(text = stringResource(R.string.explore_all_goals))
            }
        }
        // Both checks are needed: a banner object whose data list is empty draws no strip at all.
        if (banner != null && banner.data.isNotEmpty()) {
            // Built once per composition and shared by every banner item, and each item calls it
            // with its own index in banner.data.
            val onBannerClick = BannerClickHandler(banner, onBannerAction)
            LazyRow(contentPadding = PaddingValues(8.dp)) {
                itemsIndexed(banner.data) { index, item ->
                    Image(
                        painter = rememberAsyncImagePainter(item.image_url),
                        contentDescription = item.title,
                        modifier = Modifier.padding(end = 8.dp).width(280.dp).height(96.dp).clickable { onBannerClick(index) },
                    )
                }
            }
        }
        // onGloballyPositioned hands this row's coordinates to onIndexChange after each layout
        // pass.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).onGloballyPositioned(onIndexChange),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val onSideSelected = SideSelectionCallback(onDateChange)
            // The left arrow passes true and the right arrow passes false to the same wrapper
            // around onDateChange.
            IconButton(onClick = { onSideSelected(true) }) {
                Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = stringResource(R.string.previous))
            }
            Text(
                text = date,
                modifier = Modifier.clickable(onClick = CalendarSelectAction(onDateChange)).padding(8.dp),
                fontWeight = FontWeight.Bold,
            )
            IconButton(onClick = { onSideSelected(false) }) {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.next))
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The switch is left out until hasAnyEnrolledClasses is true. When it is shown, it
            // reports its coordinates through onPositionChange.
            if (hasAnyEnrolledClasses) {
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.onGloballyPositioned(onPositionChange)) {
                    Text(text = stringResource(R.string.enrolled_live_series))
                    Switch(checked = isEnrolled, onCheckedChange = onGoalChange)
                }
            }
            // View all appears only when hasLessons is true, so this space-between row may hold
            // just the switch, just the button, both, or nothing.
            if (hasLessons) {
                TextButton(onClick = onPrimaryAction) { Text(text = stringResource(R.string.view_all)) }
            }
        }
        // Drawn last, with 8 dp of top padding, so it separates the head from whatever follows it.
        if (showDivider) Divider(modifier = Modifier.padding(top = 8.dp))
    }
}
