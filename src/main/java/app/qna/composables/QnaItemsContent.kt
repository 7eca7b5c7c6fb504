/*
 * Renders one section of a question page inside a lazy list. The item index picks a string key
 * from the sections list, and a when-branch draws the matching content. All data and callbacks are
 * held up front: question details, test and quiz lists, related MCQs, and the search and report
 * handlers. Each invoke call therefore needs only the item scope and the index. Three
 * MutableState<Int> fields set how many rows the free tests, latest quizzes and related MCQ
 * sections show, and they are read during composition. showSolution gates the download banner and
 * the related MCQs, and it is passed on to the question and solution content.
 */
package app.qna.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SectionHeader
import commonui.SectionTitle
import app.ui.typography.TitleTextColor
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.models.questionAnswersPage.RelatedMcq
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.qna_module.R
import kotlinx.coroutines.CoroutineScope

// mask and mask2 carry the enclosing composable's change flags.
class QnaItemsContent(
    private val sections: List<String>,
    private val details: QuestionSpecificDetails,
    private val showSolution: Boolean,
    private val subject: String,
    mask: Int,
    private val temp: QnaNorveRaTemp?,
    private val freeTests: List<TestSeriesSectionTest>?,
    private val latestQuizzes: List<TestSeriesSectionTest>?,
    private val moreMcqs: List<RelatedMcq>,
    private val totalQuestions: Int,
    private val questionIndex: Int,
    private val showSearch: Boolean,
    private val searchLabel: String,
    private val onSearchClick: () -> Unit,
    mask2: Int,
    private val onReport: (String) -> Unit,
    private val stateQ: MutableState<Coupon?>,
    private val stateR: MutableState<ComponentStateItems?>,
    private val onNorveRa: (goalId: String, goalTitle: String) -> Unit,
    private val scrollState: LazyListState,
    private val scope: CoroutineScope,
    private val viewAllFree: MutableState<Int>,
    private val viewAllLatest: MutableState<Int>,
    private val viewAllMore: MutableState<Int>,
) {
    /**
     * Forwards to renderSection with the same arguments, so the object can be invoked once per
     * list item.
     */
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        renderSection(lazyItemScope, index)
    }

    @Composable
    fun renderSection(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside the sections list throws IndexOutOfBoundsException. A key that matches
        // no branch falls to the empty else and draws nothing. The branch strings are the same
        // strings listed in sectionKeys.
        when (sections[index]) {
            "DownloadQuestionsBanner" -> {
                val url = details.questionPdfDownload
                // The banner shows only when the download URL is non-null and non-empty and
                // showSolution is true. A null URL, an empty string or a hidden solution each skip
                // it.
                if (!url.isNullOrEmpty() && showSolution) {
                    // The non-null assertion relies on the same property having been checked just
                    // above.
                    DownloadContent(details.questionPdfDownload!!, subject)
                }
            }
            "Question" -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 20.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For example, totalQuestions 5 and questionIndex 2 give "Question: 3", while
                    // totalQuestions 1 or 0 show the plain "Question". A weight with fill false
                    // lets the title take at most the leftover width without stretching, so the
                    // icons on the right keep their room.
                    SectionTitle(
                        text = if (totalQuestions > 1) "Question: " + (questionIndex + 1) else "Question",
                        modifier = Modifier.wrapContentWidth().weight(1f, fill = false),
                        topPadding = 0.dp,
                        textColor = TitleTextColor,
                        bottomPadding = 0.dp,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_report_blue_grey),
                            contentDescription = stringResource(R.string.report),
                            // Report click without a visual indication
                            modifier = Modifier.composed {
                                // composed allows remember inside a modifier, so the same
                                // interaction source survives recompositions instead of being
                                // rebuilt each time.
                                val interactionSource = remember { MutableInteractionSource() }
                                clickable(interactionSource = interactionSource, indication = null) {
                                    // The report callback receives the current question's id.
                                    onReport(details.questionId)
                                }
                            },
                        )
                        // The search button and its 16 dp gap appear only when showSearch is true.
                        if (showSearch) {
                            Spacer(Modifier.width(16.dp))
                            // Keyed on onSearchClick, so a new ActionWrapper is created only when
                            // the click lambda itself changes.
                            SearchButton(searchLabel, remember(onSearchClick) { ActionWrapper(onSearchClick) })
                        }
                    }
                }
                // The question body sits below the header row, outside the Row.
                showQuestionDetails(details, showSolution)
            }
            "NorveRa" -> {
                // Fades in over 500 ms once temp becomes non-null. While temp is null, nothing is
                // shown for this section.
                AnimatedVisibility(
                    visible = temp != null,
                    enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                    content = { GoalHeaderContent(temp, stateQ, stateR, onNorveRa).invoke(this) },
                )
            }
            "DetailedSolution" -> {
                val answers = details.answers
                val detailedAnswer = details.detailedAnswer
                // The whole section, including its title, is skipped when there is no detailed
                // answer text.
                if (!detailedAnswer.isNullOrEmpty()) {
                    SectionTitle(
                        text = stringResource(R.string.detailed_solution),
                        topPadding = 10.dp,
                        textColor = TitleTextColor,
                        bottomPadding = 0.dp,
                    )
                    // For example, if the answer at correctAnswerIndex has prompt "B" and value
                    // "4", the summary reads "B. 4". With null or empty answers the summary is
                    // null. correctAnswerIndex must lie within answers, otherwise the list access
                    // throws.
                    val answer = if (answers.isNullOrEmpty()) {
                        null
                    } else {
                        "${answers[details.correctAnswerIndex].prompt}. ${answers[details.correctAnswerIndex].value}"
                    }
                    // Passes the download URL, which may be null here, and the detailed answer,
                    // which is known to be non-null from the check above.
                    SolutionContent(
                        answer,
                        details.questionPdfDownload,
                        subject,
                        details.detailedAnswer!!,
                        details.questionId,
                        showSolution,
                    )
                }
            }
            "FreeTests" -> {
                if (!freeTests.isNullOrEmpty()) {
                    val title = stringResource(R.string.free_tests)
                    // View all is offered only with more than two tests: 3 tests turn it on, 2 do
                    // not.
                    val viewAll = freeTests.size > 2
                    // The header gets the list state, the scope, this item's index and
                    // viewAllFree, which is the same count that limits the rows below.
                    SectionHeader(
                        title,
                        viewAll,
                        Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                        TitleTextColor,
                        ViewAllToggleAction(scrollState, scope, index, viewAllFree),
                    )
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        // take shows the first viewAllFree.value tests, or all of them when the
                        // value is at least the list size. A negative value makes take throw
                        // IllegalArgumentException.
                        freeTests.take(viewAllFree.value).forEach { test ->
                            TestsAndQuizzesHolder(test)
                        }
                    }
                }
            }
            "LatestQuizzes" -> {
                if (!latestQuizzes.isNullOrEmpty()) {
                    val title = stringResource(R.string.latest_quizess)
                    // Same rule as the free tests: more than two quizzes enable view all.
                    val viewAll = latestQuizzes.size > 2
                    // Uses ScrollToggleAction with its own state, viewAllLatest, so this section's
                    // row count is kept apart from the free tests.
                    SectionHeader(
                        title,
                        viewAll,
                        Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                        TitleTextColor,
                        ScrollToggleAction(scrollState, scope, index, viewAllLatest),
                    )
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        // Rows are limited by viewAllLatest.value under the same take rules as the
                        // free tests.
                        latestQuizzes.take(viewAllLatest.value).forEach { test ->
                            TestsAndQuizzesHolder(test, true)
                        }
                    }
                }
            }
            "MoreRelatedMcq" -> {
                // Related MCQs appear only while the solution is shown and at least one MCQ
                // exists.
                if (showSolution && moreMcqs.isNotEmpty()) {
                    val title = stringResource(R.string.more_related_mcqs)
                    // The threshold here is four, not two: 5 MCQs enable view all, 4 do not.
                    val viewAll = moreMcqs.size > 4
                    SectionHeader(
                        title,
                        viewAll,
                        Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                        TitleTextColor,
                        PaginationToggleAction(scrollState, scope, index, viewAllMore),
                    )
                    // showRelatedMcqs receives the full list plus the current count from
                    // viewAllMore, rather than a list already cut here.
                    showRelatedMcqs(moreMcqs, viewAllMore.value, Modifier.padding(top = 16.dp))
                }
            }
            else -> {
            }
        }
    }
}
