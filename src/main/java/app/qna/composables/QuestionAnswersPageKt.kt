/*
 * Builds the question page as one LazyColumn with a row per section key, and QnaItemsContent draws
 * each row. The page owns the scroll state, a coroutine scope and three integer toggle holders.
 * All of them are remembered across recompositions and handed to every row, so toggle actions can
 * change them and scroll the list. Coupon and urgency-strip state are looked up once, at first
 * composition. The small helpers at the end read and write these holders.
 */
package app.qna.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.models.questionAnswersPage.RelatedMcq
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun QuestionAnswersPage(
    uiModel: QuestionSpecificDetails,
    modifier: Modifier = Modifier,
    keyIndex: Int,
    selectedLang: String,
    isLoading: Boolean,
    questionPosition: Int,
    sectionsPrimary: List<TestSeriesSectionTest>?,
    sectionsSecondary: List<TestSeriesSectionTest>?,
    moreRelatedMcq: List<RelatedMcq>,
    norveRa: QnaNorveRaTemp?,
    isAnswered: Boolean,
    toolbarTitle: String,
    isSubmitted: Boolean,
    onExploreGoalClicked: (goalId: String, goalTitle: String) -> Unit,
    onReportQuesClicked: (quesId: String) -> Unit,
    onSaveQuesClicked: (quesId: String) -> Unit,
    onLanguageFilterClicked: () -> Unit,
) {
    val listScroll = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the list read at first composition is kept even if sectionKeys
    // later changes.
    val sectionOrder: List<String> = remember { sectionKeys }

    // 2 is the collapsed value ViewAllToggleAction tests for; it expands to 5.
    val viewAll = remember { mutableStateOf(2) }
    // Same 2 and 5 scheme, flipped by ScrollToggleAction.
    val scrollToViewAll = remember { mutableStateOf(2) }
    // 4 is the collapsed value PaginationToggleAction tests for; it expands to 10.
    val paginationRelatedMcq = remember { mutableStateOf(4) }

    // Looked up once, since remember has no keys; later changes in the repository are not picked
    // up on recomposition.
    val urgencyStrip = remember {
        mutableStateOf(
            ComponentStateRepo.findComponentState(
                itemType = "goalPageUrgencyStrip"
            )
        )
    }

    // Holds null when norveRa is null. Otherwise it holds the cached coupon for that goal id,
    // fetched once and not refreshed on recomposition.
    val topCoupon = remember {
        mutableStateOf(
            norveRa?.let {
                CouponCache.getCouponForGoal(goalId = it.goalId)
            }
        )
    }

    // Row keys join keyIndex, row index and language, as in 3.1.en. Switching selectedLang gives
    // every row a new key, so Compose recreates the rows instead of reusing their state.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listScroll,
        content = {
            itemsIndexed(
                items = sectionOrder,
                key = { index, _ ->
                    "$keyIndex.$index.$selectedLang"
                }
            ) { sectionIndex, _ ->

                // The section row in the item content's own parameter order; isSubmitted (more
                // than one page language) shows the language button, selectedLang is its label.
                QnaItemsContent(
                    sectionOrder,
                    uiModel,
                    isAnswered,
                    toolbarTitle,
                    0,
                    norveRa,
                    sectionsPrimary,
                    sectionsSecondary,
                    moreRelatedMcq,
                    questionPosition,
                    keyIndex,
                    isSubmitted,
                    selectedLang,
                    onLanguageFilterClicked,
                    0,
                    { quesId -> onReportQuesClicked(quesId) },
                    topCoupon,
                    urgencyStrip,
                    onExploreGoalClicked,
                    listScroll,
                    scope,
                    viewAll,
                    scrollToViewAll,
                    paginationRelatedMcq,
                ).invoke(this, sectionIndex)
            }
        },
    )
}

/**
 * Plain reads. When called during composition, as GoalHeaderContent does, they subscribe the
 * reading composable to the holder.
 */
internal fun componentState(state: MutableState<ComponentStateItems?>): ComponentStateItems? {
    return state.value
}

internal fun coupon(state: MutableState<Coupon?>): Coupon? {
    return state.value
}

internal fun viewAllState(state: MutableState<Int>): Int {
    return state.value
}

/**
 * Writing a different value makes every composable that read the holder recompose.
 */
internal fun setViewAllState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun scrollState(state: MutableState<Int>): Int {
    return state.value
}

internal fun setScrollState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun paginationState(state: MutableState<Int>): Int {
    return state.value
}

internal fun setPaginationState(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * launch returns at once and the animated scroll runs in scope. With a rememberCoroutineScope
 * scope, the scroll is cancelled when the page leaves composition. index counts LazyColumn items,
 * and there is one item per section here.
 */
internal fun scrollOnViewAll(scrollState: LazyListState, scope: CoroutineScope, index: Int) {
    scope.launch { scrollState.animateScrollToItem(index) }
}
