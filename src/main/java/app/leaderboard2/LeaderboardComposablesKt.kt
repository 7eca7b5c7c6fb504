/*
 * Renders a weekly leaderboard card in Jetpack Compose, with a header, a three-place podium, a
 * growing ranked list and an empty state with a countdown. WeeklyLeaderboard is the entry point.
 * It passes leaderboardAvailableTime to actions.setTimerMillis. It then shows either the podium,
 * list and view-more row or LeaderboardEmptyState, depending on two availability flags. Entries
 * emitted on actions.leaderboardEntries are appended during composition to the MutableList in
 * uiData.bottomLeaders. The emitted list is then cleared and onMoreLeadersConsumed is called. The
 * small getters at the end each choose a colour or drawable from MaterialTheme.colors.isLight, so
 * every piece follows the current light or dark theme.
 */
package app.leaderboard2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import inputs.PrimaryButton
import app.ui.dividers.DashedDivider
import app.ui.typography.accent
import app.ui.typography.avatarBorderRankFourDark
import app.ui.typography.avatarBorderRankOneLight
import app.ui.typography.avatarBorderRankThreeDark
import app.ui.typography.avatarBorderRankThreeLight
import app.ui.typography.avatarBorderRankTwoDark
import app.ui.typography.avatarBorderRankTwoLight
import app.ui.typography.buttonBackgroundDark
import app.ui.typography.dividerDashed
import app.ui.typography.emptyStateBackground
import app.ui.typography.highlightDark
import app.ui.typography.highlightLight
import app.ui.typography.highlightTextStyle
import app.ui.typography.linkTextLight
import app.ui.typography.neutral
import app.ui.typography.outline
import app.ui.typography.primaryTextDark
import app.ui.typography.primaryTextLight
import app.ui.typography.rankOneBorder
import app.ui.typography.rankOneGradientEnd
import app.ui.typography.rankOneGradientStart
import app.ui.typography.rankText
import app.ui.typography.rankThreeBorder
import app.ui.typography.rankThreeGlowDark
import app.ui.typography.regularTextStyle
import app.ui.typography.rowBackgroundDark
import app.ui.typography.secondaryText
import app.ui.typography.selfHighlightLight
import app.ui.typography.smallTextStyle
import app.ui.typography.streakLight
import app.ui.typography.surfaceLight
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.analytics.ui.LeaderboardUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.WeeklyLeaderboardUiData
import com.dornerio.tbapp.resource_module.R
import dashboard.callbacks.ActionCallbacks
import dashboard.callbacks.LeaderboardActions

/**
 * Shows the cup icon beside the title and, only when weekLabel is neither null nor empty, a second
 * line with that label; a null or empty label leaves just the title, with no blank gap.
 */
@Composable
fun LeaderboardHeader(
    modifier: Modifier = Modifier,
    uiData: WeeklyLeaderboardUiData,
) {
    Row(
        modifier = modifier.padding(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(getLeaderboardCupIcon()),
            contentDescription = stringResource(R.string.weekly_leaderboard_title),
        )
        // fillMaxWidth lets the texts take all space right of the icon, so a long title wraps
        // instead of pushing the icon out.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 2.dp),
        ) {
            Text(
                text = stringResource(R.string.weekly_leaderboard_title),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                style = regularTextStyle,
            )
            if (!uiData.weekLabel.isNullOrEmpty()) {
                Text(
                    text = uiData.weekLabel.toString(),
                    modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
                    color = MaterialTheme.colors.secondaryText,
                    style = regularTextStyle,
                )
            }
        }
    }
}

/**
 * WeeklyLeaderboard shows this card whenever the leaderboard is not available or has no data. It
 * has a status row, a dashed divider, an explanatory message and a button that calls
 * callbacks.onPrimaryAction(). With null callbacks the button still draws, but a tap does nothing.
 */
@Composable
fun LeaderboardEmptyState(
    modifier: Modifier = Modifier,
    uiData: WeeklyLeaderboardUiData,
    callbacks: ActionCallbacks?,
    actions: LeaderboardActions?,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            modifier = Modifier.background(getLeaderboardIconTint()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(getTimerIconRes()),
                    contentDescription = stringResource(R.string.weekly_leaderboard_title),
                    modifier = Modifier.size(18.dp),
                )
                // When isLeaderboardAvailable is false, the row shows the live value of
                // actions.title2. When it is true, this card was reached only because
                // isLeaderboardDataAvailable is false, and the available-soon label is shown
                // instead.
                if (!uiData.isLeaderboardAvailable) {
                    // collectAsState subscribes to title2 and recomposes this text on each new
                    // value. If actions is null, the chain yields null and the text falls back to
                    // "NA".
                    val timerText = actions?.title2?.collectAsState()?.value
                    Text(
                        text = timerText ?: "NA",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = highlightTextStyle,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.leaderboard_available_soon_label),
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = highlightTextStyle,
                    )
                }
            }
            DashedDivider(
                thickness = 0.5.dp,
                color = dividerDashed,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(
                text = stringResource(R.string.leaderboard_empty_label),
                modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                color = MaterialTheme.colors.secondaryText,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                style = regularTextStyle,
            )
            PrimaryButton(
                modifier = Modifier.padding(bottom = 5.dp),
                text = stringResource(R.string.go_to_courses),
                onClick = { callbacks?.onPrimaryAction() },
            )
        }
    }
}

/**
 * Lays out every leader in a plain Column, not a lazy list, so all rows are composed at once; the
 * outer screen must supply any scrolling. A null list composes an empty Column.
 */
@Composable
fun LeaderboardList(
    modifier: Modifier = Modifier,
    leaders: List<LeaderboardUiData>?,
) {
    Column(modifier = modifier.wrapContentHeight()) {
        leaders?.forEachIndexed { index, leader ->
            LeaderboardRow(leader, index)
            // Dividers go only between rows. With three leaders, rows 0, 1 and 2 are drawn, with
            // dividers after rows 0 and 1 but none after row 2.
            if (index < leaders.lastIndex) {
                Divider(color = getBorderColor(), thickness = 1.dp)
            }
        }
    }
}

/**
 * Draws the podium only when at least three leaders are present. Entries past index 2 are ignored.
 * With fewer than three, just the padded empty Row remains.
 */
@Composable
fun TopLeadersPodium(
    modifier: Modifier = Modifier,
    leaders: List<LeaderboardUiData>?,
) {
    // Bottom alignment lines the three columns up at their base. The first-place column has the
    // larger glow and avatar from PodiumAvatar, so it stands taller in the middle.
    Row(
        modifier = modifier.padding(bottom = 30.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (leaders != null && leaders.size >= 3) {
            // Podium order: second, first, third.
            PodiumItem(leaders[1])
            PodiumItem(leaders[0])
            PodiumItem(leaders[2])
        }
    }
}

/**
 * A 42dp circular button with an up arrow, aligned to the bottom start of the area given by
 * modifier. Its border, fill and icon colours come from the subtitle, title and divider getters.
 */
@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .clip(CircleShape)
                .border(1.dp, getSubtitleTextColor(), CircleShape)
                .size(42.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getTitleTextColor(),
                contentColor = getDividerColor(),
            ),
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}

/**
 * Lays out one list row with ConstraintLayout: rank on the left, then a 24dp avatar, a name and
 * streak column, and the hours text pinned to the right. The caller's own row gets a distinct
 * background from getTimeSpentColor.
 */
@Composable
fun LeaderboardRow(
    student: LeaderboardUiData,
    index: Int = 0,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(if (student.isSelf) getTimeSpentColor() else getCardBackgroundColor())
            .padding(vertical = 5.dp),
    ) {
        val (rankRef, imageRef, nameRef, timeRef) = createRefs()
        // remember has no key, so the rank text is captured on the first composition of this slot.
        // Later recompositions keep it even if a different student is passed in.
        val rankText = remember { student.rankText }
        Text(
            text = rankText,
            modifier = Modifier.constrainAs(rankRef) {
                start.linkTo(parent.start, 15.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = MaterialTheme.colors.onSurface,
            style = regularTextStyle,
        )
        val painter = if (student.studentImage.isEmpty()) {
            painterResource(R.drawable.ic_super_profile_image)
        } else {
            val studentImage = student.studentImage
            rememberAsyncImagePainter(
                model = if (!studentImage.startsWith("https://") && !studentImage.startsWith("http://")) {
                    "https://$studentImage"
                } else {
                    studentImage
                },
            )
        }
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(imageRef) {
                    start.linkTo(rankRef.end, 10.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(24.dp)
                .clip(CircleShape)
                .border(0.5.dp, getRankBadgeColor(if (student.isSelf) 4 else 5), CircleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // fillToConstraints makes the column span exactly from 10dp after the avatar to 10dp
        // before the hours text. With maxLines = 1 on the name, a long name is cut off instead of
        // overlapping the hours.
        Column(
            modifier = Modifier.constrainAs(nameRef) {
                start.linkTo(imageRef.end, 10.dp)
                end.linkTo(timeRef.start, 10.dp)
                // Tying top and bottom to the rank text centres the column on the same line as the
                // rank. The hours text below uses the same links.
                top.linkTo(rankRef.top)
                bottom.linkTo(rankRef.bottom)
                width = Dimension.fillToConstraints
            },
        ) {
            Text(
                text = student.studentName,
                color = MaterialTheme.colors.onSurface,
                maxLines = 1,
                style = regularTextStyle,
            )
            Row(
                modifier = Modifier.offset(y = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_max_streak_fire),
                    contentDescription = "",
                    modifier = Modifier.width(10.dp).padding(1.dp),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
                Text(
                    text = student.maxStreakText,
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = smallTextStyle,
                )
            }
        }
        // The hours label is timeSpent's string form followed by " Hrs", so a value of 3.5 shows
        // as "3.5 Hrs".
        Text(
            text = "${student.timeSpent} Hrs",
            modifier = Modifier.constrainAs(timeRef) {
                end.linkTo(parent.end, 15.dp)
                top.linkTo(rankRef.top)
                bottom.linkTo(rankRef.bottom)
            },
            color = MaterialTheme.colors.secondaryText,
            style = regularTextStyle,
        )
    }
}

/**
 * Stacks, in a 240dp box, a themed background image, the podium and a 1dp highlight line. Box
 * draws later children on top, so the podium and the line sit above the background.
 */
@Composable
fun TopLeadersSection(
    modifier: Modifier = Modifier,
    uiData: WeeklyLeaderboardUiData,
    isDarkTheme: Boolean,
) {
    Box(modifier = modifier.fillMaxWidth().height(240.dp)) {
        // Only the light theme adds a 0.5dp card with 2dp elevation along the top edge, giving a
        // thin shadowed rule above the background.
        if (!isDarkTheme) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(outline)
                    .height(0.5.dp)
                    .align(Alignment.TopCenter),
                elevation = 2.dp,
            ) {}
        }
        Image(
            painter = painterResource(getLeaderboardBackgroundRes()),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // The podium's 30dp bottom padding keeps its content clear of the divider drawn at the
        // same bottom edge.
        TopLeadersPodium(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            leaders = uiData.topLeaders,
        )
        Divider(
            modifier = Modifier
                .background(color = getHighlightColor(), shape = RectangleShape)
                .height(1.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        )
    }
}

/**
 * Stacks the avatar, name, streak and hours for one podium place. The negative offsets pull the
 * texts up into the glow area below the avatar. Offsets do not shrink the measured size, so the
 * column still reserves the full height.
 */
@Composable
fun PodiumItem(leaderboardUiData: LeaderboardUiData) {
    Column(
        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PodiumAvatar(leaderboardUiData)
        // Each space becomes a line break and only two lines are kept. "Ann Marie Lee" becomes
        // "Ann", "Marie" and "Lee", and only "Ann" and "Marie" show.
        Text(
            text = leaderboardUiData.studentName.replace(" ", "\n", ignoreCase = true),
            modifier = Modifier.offset(y = (-10).dp),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = regularTextStyle,
        )
        Row(
            modifier = Modifier.offset(y = (-2).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_max_streak_fire),
                contentDescription = "",
                modifier = Modifier.padding(2.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            Text(
                text = leaderboardUiData.maxStreakText,
                modifier = Modifier.padding(horizontal = 3.dp),
                color = getStreakColor(),
                textAlign = TextAlign.Center,
                style = smallTextStyle,
            )
        }
        Text(
            text = "${leaderboardUiData.timeSpent} Hrs",
            modifier = Modifier.offset(y = 1.dp),
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = smallTextStyle,
        )
    }
}

/**
 * Layers three circles in a Box: a gradient glow, the avatar with a rank-coloured border, and a
 * small numbered badge at the top end. The Box takes its size from the glow, its largest child.
 */
@Composable
fun PodiumAvatar(leaderboardUiData: LeaderboardUiData) {
    // The rank is remembered without a key. The sizes and text style below are derived from it
    // once and kept for this slot.
    val rank = remember { leaderboardUiData.rank }
    Box(contentAlignment = Alignment.Center) {
        val painter = if (leaderboardUiData.studentImage.isEmpty()) {
            painterResource(R.drawable.ic_super_profile_image)
        } else {
            val studentImage = leaderboardUiData.studentImage
            rememberAsyncImagePainter(
                model = if (!studentImage.startsWith("https://") && !studentImage.startsWith("http://")) {
                    "https://$studentImage"
                } else {
                    studentImage
                },
            )
        }
        // The first place gets a larger avatar, badge and glow.
        val rankTextStyle = remember { if (rank == 1) regularTextStyle else smallTextStyle }
        val badgeOffset = remember { if (rank == 1) 20.dp else 16.dp }
        val badgeSize = remember { if (rank == 1) 25.dp else 20.dp }
        val avatarSize = remember { if (rank == 1) 80.dp else 50.dp }
        val glowSize = remember { if (rank == 1) 120.dp else 90.dp }
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(glowSize)
                .clip(CircleShape)
                .background(Brush.verticalGradient(getRankShadowColors(rank))),
        )
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(avatarSize)
                .clip(CircleShape)
                .border(1.5.dp, getRankBadgeColor(rank), CircleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // Padding comes before background, so the badge circle is drawn inset by badgeOffset from
        // the top and end of the glow box. It overlaps the avatar's upper-right edge.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = badgeOffset, end = badgeOffset)
                .background(
                    Brush.verticalGradient(getRankGradientColors(rank), tileMode = TileMode.Clamp),
                    CircleShape,
                )
                .size(badgeSize)
                .clip(CircleShape)
                .border(1.5.dp, getRankBorderColor(rank), CircleShape),
        ) {
            Text(
                text = rank.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = getRankColor(rank),
                textAlign = TextAlign.Center,
                lineHeight = 0.sp,
                style = rankTextStyle,
            )
        }
    }
}

/**
 * Draws a divider and a centred "view more" label. A tap anywhere in the column calls
 * actions.refreshLeaderboard(), and does nothing when actions is null.
 */
@Composable
fun ViewMoreButton(
    modifier: Modifier = Modifier,
    actions: LeaderboardActions? = null,
) {
    Column(modifier = modifier.clickable { actions?.refreshLeaderboard() }) {
        Divider(color = getBorderColor(), thickness = 1.dp)
        Text(
            text = stringResource(R.string.view_more_cap),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 12.dp)
                .align(Alignment.CenterHorizontally),
            color = getSecondaryLabelColor(),
            textAlign = TextAlign.Center,
            style = regularTextStyle,
        )
    }
}

@Composable
fun WeeklyLeaderboard(
    uiData: WeeklyLeaderboardUiData,
    callbacks: ActionCallbacks?,
    actions: LeaderboardActions?,
) {
    // This call runs during composition, so it repeats on every recomposition while
    // leaderboardAvailableTime is non-null, not just once.
    uiData.leaderboardAvailableTime?.let { availableTime ->
        actions?.setTimerMillis(availableTime)
    }
    val isDarkTheme = !MaterialTheme.colors.isLight
    Card(
        modifier = Modifier.fillMaxWidth().padding(1.dp),
        shape = RoundedCornerShape(10.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(getContentColor()),
            ) {
                // addFocusSemantics only redraws the header content as is, so the header looks the
                // same as without it.
                LeaderboardHeader(Modifier.addFocusSemantics(), uiData)
                // Both flags must be true for the podium and list. If either is false, the empty
                // state is shown instead.
                if (uiData.isLeaderboardAvailable && uiData.isLeaderboardDataAvailable) {
                    if (!uiData.topLeaders.isNullOrEmpty()) {
                        TopLeadersSection(uiData = uiData, isDarkTheme = isDarkTheme)
                    }
                    // The order matters. The new entries are copied into bottomLeaders before the
                    // emitted list is cleared, and only then is the consumer notified. If
                    // bottomLeaders is null, the safe call skips the append, but the entries are
                    // still cleared and lost.
                    val moreLeaders = actions?.leaderboardEntries?.collectAsState()?.value
                    // Newly loaded leaders are appended to the list and the buffer is consumed.
                    if (!moreLeaders.isNullOrEmpty()) {
                        uiData.bottomLeaders?.addAll(moreLeaders)
                        moreLeaders.clear()
                        actions?.onMoreLeadersConsumed()
                    }
                    // LeaderboardList reads bottomLeaders after the append in this same pass, so
                    // the new rows appear without another recomposition.
                    LeaderboardList(leaders = uiData.bottomLeaders)
                    // The view-more row appears only when the loading state is exactly false and
                    // the end of the list has not been reached. A null actions gives null here,
                    // which hides the row.
                    val isLoadingMore = actions?.getLoadingMoreState()?.collectAsState()?.value
                    if (isLoadingMore == false && !uiData.isEndOfList) {
                        ViewMoreButton(actions = actions)
                    }
                } else {
                    LeaderboardEmptyState(Modifier, uiData, callbacks, actions)
                }
            }
            // The button is placed over the column at the bottom start of the card. It appears
            // once the list holds more than 25 entries, so 26 shows it and 25 does not. The click
            // hands the current list to the actions.
            uiData.bottomLeaders?.let { bottomLeaders ->
                if (bottomLeaders.size > 25) {
                    ScrollToTopButton(
                        modifier = Modifier
                            .padding(start = 10.dp, bottom = 10.dp)
                            .align(Alignment.BottomStart),
                        onClick = { actions?.onScrollToTopClicked(bottomLeaders) },
                    )
                }
            }
        }
    }
}

/**
 * Wraps the content in a draw step that only calls drawContent, so the output is unchanged and no
 * semantics are added.
 */
private fun Modifier.addFocusSemantics(): Modifier =
    this.then(Modifier.drawWithContent { drawContent() })

@Composable
fun getContentColor(): Color =
    if (!MaterialTheme.colors.isLight) MaterialTheme.colors.surface
    else surfaceLight

/**
 * The dark theme uses a fixed grey instead of a theme token; the light theme uses outline.
 */
@Composable
fun getBorderColor(): Color =
    if (!MaterialTheme.colors.isLight) Color(0xFF3B3D40)
    else outline

@Composable
fun getCardBackgroundColor(): Color =
    if (!MaterialTheme.colors.isLight) rowBackgroundDark
    else surfaceLight

/**
 * Used as the background of the caller's own list row: accent in the dark theme and
 * selfHighlightLight in the light theme.
 */
@Composable
fun getTimeSpentColor(): Color =
    if (!MaterialTheme.colors.isLight) accent
    else selfHighlightLight

@Composable
fun getLeaderboardCupIcon(): Int =
    if (!MaterialTheme.colors.isLight) R.drawable.ic_leaderboard_cup_dark
    else R.drawable.ic_leaderboard_cup_light

@Composable
fun getStreakColor(): Color =
    if (!MaterialTheme.colors.isLight) neutral
    else streakLight

@Composable
fun getLeaderboardIconTint(): Color =
    if (!MaterialTheme.colors.isLight) MaterialTheme.colors.emptyStateBackground
    else outline

/**
 * Only rank 2 gets accent; rank 3 and every other rank share rankText.
 */
private fun getRankColor(rank: Int): Color =
    when (rank) {
        2 -> accent
        3 -> rankText
        else -> rankText
    }

/**
 * Ranks 2 and 3 get fixed two-colour badge gradients. Every other rank, including 1, gets the
 * rank-one gradient.
 */
private fun getRankGradientColors(rank: Int): List<Color> =
    when (rank) {
        2 -> listOf(Color(0xFFC6CCDA), Color(0xFFE8E8E8))
        3 -> listOf(Color(0xFFD79874), Color(0xFFDC9F67))
        else -> listOf(rankOneGradientStart, rankOneGradientEnd)
    }

/**
 * As with the gradients, any rank other than 2 or 3 gets the rank-one border.
 */
private fun getRankBorderColor(rank: Int): Color =
    when (rank) {
        2 -> outline
        3 -> rankThreeBorder
        else -> rankOneBorder
    }

/**
 * Returns four colours for the glow's vertical gradient, spread evenly at 0, 1/3, 2/3 and 1 of its
 * height. The dark stops fade through falling alpha to transparent. The light stops stay solid for
 * the top third, fade to transparent by two thirds, and stay clear below.
 */
@Composable
private fun getRankShadowColors(rank: Int = 1): List<Color> =
    if (!MaterialTheme.colors.isLight) {
        when (rank) {
            2 -> listOf(
                accent,
                accent.copy(alpha = 0.5f),
                accent.copy(alpha = 0.1f),
                Color.Transparent,
            )
            3 -> listOf(
                rankThreeGlowDark.copy(alpha = 0.24f),
                rankThreeGlowDark.copy(alpha = 0.2f),
                rankThreeGlowDark.copy(alpha = 0.1f),
                Color.Transparent,
            )
            else -> listOf(
                Color(0xFFF69809).copy(alpha = 0.24f),
                Color(0xFFF69809).copy(alpha = 0.2f),
                Color(0xFFF69809).copy(alpha = 0.1f),
                Color.Transparent,
            )
        }
    } else {
        when (rank) {
            2 -> listOf(neutral, neutral, Color.Transparent, Color.Transparent)
            3 -> listOf(rankThreeBorder, rankThreeBorder, Color.Transparent, Color.Transparent)
            else -> listOf(selfHighlightLight, rankOneBorder, Color.Transparent, Color.Transparent)
        }
    }

/**
 * Maps ranks 1 to 3 to podium avatar borders, and 4 to the border of the caller's own list row.
 * Any other rank, such as the 5 used for other rows, falls back to neutral. In the light theme, 4
 * and the fallback are both neutral.
 */
@Composable
private fun getRankBadgeColor(rank: Int = 1): Color =
    if (!MaterialTheme.colors.isLight) {
        when (rank) {
            1 -> rankOneGradientEnd
            2 -> avatarBorderRankTwoDark
            3 -> avatarBorderRankThreeDark
            4 -> avatarBorderRankFourDark
            else -> neutral
        }
    } else {
        when (rank) {
            1 -> avatarBorderRankOneLight
            2 -> avatarBorderRankTwoLight
            3 -> avatarBorderRankThreeLight
            4 -> neutral
            else -> neutral
        }
    }

/**
 * Used as the fill colour of the scroll-to-top button.
 */
@Composable
fun getTitleTextColor(): Color =
    if (!MaterialTheme.colors.isLight) buttonBackgroundDark else surfaceLight

@Composable
fun getSubtitleTextColor(): Color =
    if (!MaterialTheme.colors.isLight) accent
    else neutral

@Composable
fun getDividerColor(): Color =
    if (!MaterialTheme.colors.isLight) primaryTextDark
    else primaryTextLight

/**
 * Chooses the timer drawable for the empty-state row: white for the dark theme, black for the
 * light theme.
 */
@Composable
fun getTimerIconRes(): Int =
    if (!MaterialTheme.colors.isLight) R.drawable.ic_timer_new_white
    else R.drawable.ic_timer_new_black

@Composable
fun getLeaderboardBackgroundRes(): Int =
    if (!MaterialTheme.colors.isLight) R.drawable.bg_weekly_leaderboard_dark
    else R.drawable.bg_weekly_leaderboard_light

/**
 * The dark theme uses highlightDark at 24% alpha for the line under the podium.
 */
@Composable
fun getHighlightColor(): Color =
    if (!MaterialTheme.colors.isLight) highlightDark.copy(alpha = 0.24f)
    else highlightLight

/**
 * Text colour of the view-more label.
 */
@Composable
fun getSecondaryLabelColor(): Color =
    if (!MaterialTheme.colors.isLight) primaryTextDark
    else linkTextLight
