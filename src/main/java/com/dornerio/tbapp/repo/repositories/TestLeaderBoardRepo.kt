/*
 * Builds the test leaderboard screen as an ordered list of mixed row items. getLeaderBoardData
 * fetches the merit list and the test's reattempt purchase info in parallel on the IO dispatcher,
 * then passes both to buildLeaderboardItems. That method lays out the rows in a fixed order: an
 * optional reattempt card, attempt chips and a note when more than one attempt exists, a top-3
 * card, and then the remaining rank rows. The private helpers turn API entries into rank rows and
 * append chip and note items to the same shared list.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.LeaderboardAttemptInfoData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.leaderboard.GetLeaderBoardData
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardTop3Item
import com.dornerio.tbapp.models.tests.leaderboard.LeaderboardItem
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import app.api.ResponseMapper
import app.prefs.AppPrefs

import java.text.DecimalFormat

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TestLeaderBoardRepo : BaseRepository() {

    /**
     * Both network calls below use this service.
     */
    private val testAnalysisService =
        retrofit.create(ResponseMapper::class.java)

    /**
     * Returns the built list. Both requests start before either is awaited, so they run together.
     * A failure in either one propagates out of withContext.
     */
    suspend fun getLeaderBoardData(
        testId: String,
        selectedAttempt: Int,
        isCurrentTestReattemptable: Boolean,
        testState: TestState?,
        reattemptResumeStateData: ReattemptResumeStateData?,
        testPdfEbookId: String
    ) = withContext(ioDispatcher) {

        val leaderBoardDeferred = async {
            testAnalysisService.getMeritList(
                testId = testId,
                attemptNo = selectedAttempt
            )
        }

        val testAnalysisDeferred = async {
            // The projection asks only for testDetails.reattemptPurchaseInfo, the one field of
            // this response read below.
            testAnalysisService.getTestAnalysis(
                testId = testId,
                projection = "{\"testDetails\":{\"reattemptPurchaseInfo\": 1}}",
                parentId = "",
                parentType = "",
                lessonId = "",
                attemptNo = selectedAttempt
            )
        }

        val leaderBoardData = leaderBoardDeferred.await()
        val testAnalysisData = testAnalysisDeferred.await()

        // A null analysis payload at any level gives a null purchaseInfoList, which the builder
        // treats as empty.
        buildLeaderboardItems(
            testState = testState,
            leaderBoardResponse = leaderBoardData,
            testId = testId,
            selectedAttempt = selectedAttempt,
            isCurrentTestReattemptable = isCurrentTestReattemptable,
            reattemptResumeStateData = reattemptResumeStateData,
            purchaseInfoList = testAnalysisData.data?.testDetails?.reattemptPurchaseInfo,
            pdfID = testPdfEbookId
        )
    }

    /**
     * The order of additions fixes the order in which rows appear on screen. Rows appear only when
     * their data is present, so an empty input gives an empty list.
     */
    fun buildLeaderboardItems(
        testState: TestState?,
        leaderBoardResponse: GetLeaderBoardData,
        testId: String,
        selectedAttempt: Int,
        isCurrentTestReattemptable: Boolean,
        reattemptResumeStateData: ReattemptResumeStateData?,
        purchaseInfoList: List<PurchaseInfo?>?,
        pdfID: String
    ): List<Any> {

        val bottomList = mutableListOf<Any>()

        val topItemList = mutableListOf<LeaderBoardRankItem>()
        val bottomItemList = mutableListOf<LeaderBoardRankItem>()

        // Each flag becomes true if any purchase entry has that type. Null entries match neither
        // type and are skipped.
        var isGlobalPassValid = false
        var isTalneVikValid = false
        for (pi in purchaseInfoList.orEmpty()) {
            if (pi?.type == "globalPass") {
                isGlobalPassValid = true
                continue
            }
            if (pi?.type == "talneVik") {
                isTalneVikValid = true
                continue
            }
        }

        val testStateData = testState?.data
        /**
         * Reattemptable Test card
         */
        if (testStateData?.isReattemptable == true) {
            bottomList.add(
                ReattemptTestCardItem(
                    testName = "",
                    testId = testId,
                    attemptsCompleted = testStateData.attemptsCompleted,
                    maxAllowedAttempts = testStateData.maxAllowedAttempts,
                    isReattemptResumable = reattemptResumeStateData?.isResumable ?: false,
                    preventStartReattemptPopUp = reattemptResumeStateData?.preventStartTestPopupDataForReattempt,
                    userHasTalneVik = AppPrefs.isTalneVikValid(),
                    showPassPitch = isGlobalPassValid,
                    showProPitch = isTalneVikValid,
                    pdfID = pdfID,
                )
            )
        }
        // Chips and the note are added only from two completed attempts up. For 3 attempts with
        // attempt 2 selected, the chips read 3, 2, 1 with 2 marked.
        if ((testStateData?.attemptsCompleted ?: 0) > 1) {
            addAttemptChips(testStateData?.attemptsCompleted ?: 0, bottomList, selectedAttempt)
            addAttemptNote(testStateData?.attemptsCompleted ?: 0, bottomList, selectedAttempt)
        }

        // The first three ranks go into the top-3 card, the rest are listed below it
        val leaderboardItems = leaderBoardResponse.data
        leaderboardItems?.forEachIndexed { index, leaderboardItem ->
            if (index < 3) {
                topItemList.add(leaderboardItem.toRankItem(false, false, false))
                return@forEachIndexed
            }
            // When the list has exactly four entries, index 3 is the only row below the card, so
            // it is flagged as both first and last. Otherwise it is flagged as first.
            if (index == 3) {
                if (leaderboardItems.size == 4)
                    bottomItemList.add(leaderboardItem.toRankItem(false, false, true))
                else
                    bottomItemList.add(leaderboardItem.toRankItem(true, false, false))
                return@forEachIndexed
            }
            // For 10 entries, indices 0 to 2 fill the card, 3 is first, 9 is last and 4 to 8 are
            // plain.
            if (index == leaderboardItems.size - 1) {
                bottomItemList.add(leaderboardItem.toRankItem(false, true, false))
                return@forEachIndexed
            }

            bottomItemList.add(leaderboardItem.toRankItem(false, false, false))
        }

        if (topItemList.isNotEmpty()) {
            bottomList.add(LeaderBoardTop3Item(topItemList))
        }

        if (bottomItemList.isNotEmpty()) {
            bottomList.addAll(bottomItemList)
        }

        return bottomList
    }

    /**
     * The parameters map onto isFirst, isLast and isFirstAndLast in that order. Marks are
     * formatted with at most two decimals, so 45.678 becomes "45.68" and 40.0 becomes "40".
     */
    private fun LeaderboardItem.toRankItem(
        drawDivider: Boolean,
        isLast: Boolean,
        isTie: Boolean
    ) = LeaderBoardRankItem(
        name = this.name,
        marksSecured = DecimalFormat("#.##").format(this.marks),
        totalMarks = this.totalMarks,
        dpUrl = this.dp,
        rank = this.rank,
        isFirst = drawDivider,
        isLast = isLast,
        isFirstAndLast = isTie
    )

    private fun addAttemptChips(
        attemptsCompleted: Int,
        bottomList: MutableList<Any>,
        selectedAttempt: Int
    ) {
        val reattemptNoList = mutableListOf<Any>()
        (attemptsCompleted downTo 1).forEach {
            reattemptNoList.add(
                AttemptChipItem(
                    attemptNo = it,
                    isSelected = it == selectedAttempt,
                    forScreen = "Leaderboard",
                )
            )
        }
        val item2 = AttemptsChipsData(reattemptNoList)
        bottomList.add(item2)
    }

    private fun addAttemptNote(
        attemptsCompleted: Int,
        bottomList: MutableList<Any>,
        selectedAttempt: Int
    ) {
        // The same fixed text is shown whichever attempt is selected. selectedAttempt is not read
        // here.
        val note =
            "Leaderboard is generated on the basis of Attempt 1 of the students."
        val item3 =
            LeaderboardAttemptInfoData(
                attemptsCompleted = attemptsCompleted,
                displayText = note
            )
        bottomList.add(item3)
    }
}
