package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.courses.AllPopularClasses
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RankPredictorItem
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionChipItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.MelvaVoData
import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import com.dornerio.tbapp.models.tests.analysis2.tests.SectionalItem
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.R
import java.text.DecimalFormat
import prefs.MySharedPreferences

/**
 * Builds the list items for a test's analysis and solutions screens from the responses held in the
 * private fields below. The item builders read those fields, so the fields must be set before a
 * builder is called.
 */
class WelnoNexRepo(private val mapper: TestBookSelectRepo) : BaseRepository() {
    private fun addRankPredictorItem(item: GetTestAnalysisData, analysisItems: MutableList<Any>) {
        if (item.data?.analysis?.rankMarksData.isNullOrEmpty()) return
        val userMarks = questionsResponse?.data?.analysis?.marks ?: return
        val testMaxMarks = item.data?.analysis?.maxMarks ?: return
        val rankMarks = HashMap<Double, Int>()
        val allMarks = HashSet<Double>()
        // Unlike userMarks, this is force-unwrapped. It cannot throw here, because a null marks
        // value already returned at the line above.
        val studentMarks = questionsResponse?.data?.analysis?.marks?.toFloat()!!
        item.data?.analysis?.rankMarksData!!.forEach {
            rankMarks[it.marks] = it.rank
            allMarks.add(it.marks)
        }
        val predictorItem = TestAnalysis2RankPredictorItem()
        val allMarksList = ArrayList(allMarks)
        allMarksList.sort()
        // The list cannot be empty here, because the early return above rules out an empty
        // rankMarksData. Equal marks from different entries collapse into one key, and the rank
        // kept is the last one seen.
        val startingMark = allMarksList[0].toFloat()
        val finishingMark = allMarksList[allMarksList.size - 1].toFloat()
        // The axis range is widened so the student's own marks always fall inside it. For example,
        // with ranked marks 20..80 and a user score of 90, the range becomes 20..90.
        predictorItem.setData(rankMarks, allMarksList, when {
            startingMark > userMarks -> userMarks
            else -> startingMark
        }, when {
            finishingMark < userMarks -> userMarks
            else -> finishingMark
        })
        predictorItem.testMaxMarks = item.data?.analysis?.maxMarks!!
        predictorItem.studentMarks = studentMarks
        predictorItem.studentRank = questionsResponse?.data?.analysis?.rank ?: 0

        // Raises maxMarks to studentMarks when the student's score is higher.
        predictorItem.maxMarks = when {
            studentMarks > predictorItem.maxMarks -> studentMarks
            else -> predictorItem.maxMarks
        }
        // A tooltip is shown only for repeat attempts. For attempt 1 or lower, the text stays
        // empty.
        predictorItem.infoTooltipText = if(attemptNumber > 1) {
            """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
                """.trimIndent()
        } else ""

        analysisItems.add(predictorItem)
    }

    private fun addPremiumClassesSection(analysisItems: MutableList<Any>, data: RecommendResponse?) {
        // The heading and the classes list are added together or not at all, so the heading never
        // appears without classes under it.
        if (data == null || data.data.items == null || data.data.items?.premiumClasses.isNullOrEmpty()) return

        analysisItems.add(HeadingItem(com.dornerio.tbapp.resource_module.R.string.improve_your_score_with, false, null))
        analysisItems.add(AllPopularClasses(data.data.items?.premiumClasses))
    }
    private fun addSectionalDetails(item: GetTestAnalysisData, list: MutableList<Any>, franchiseId: String?) {
        val sectionDetails = ArrayList<Any>()
        val decimalFormat = DecimalFormat("0.#")
        // This throws if questionsResponse is null. The caller must load it first.
        val scoredScore = questionsResponse!!.data.analysis?.marks
        val totalScore = item.data?.analysis?.maxMarks
        val outOfTotalScoreStr = "${decimalFormat.format(scoredScore)}/${decimalFormat.format(totalScore)}"
        questionsResponse?.data?.sections?.forEach {
            if (it.isPersonality) return@forEach
            val sectionsFilledStudentScore = it.score
            val totalSectionsMaxMarks = it.totalMarks
            // A negative section score hides the percentage: studentRank becomes null, and the
            // flag passed as isSectionalCutOffAvailable is true.
            val isMarkedValuesAsNegative = (sectionsFilledStudentScore < 0f)
            val scoredMarksInString = decimalFormat.format(it.score)
            val totalMarksInString = decimalFormat.format(totalSectionsMaxMarks)
            val sectionalScores = HashMap<String, Float>()
            val sectionalCutoffs = HashMap<String, CutOffsItem>()
            var isSectionWise = false
            // isSectionWise becomes true as soon as examCutOffs.sectional has any entry, even one
            // that does not match this section.
            item.data?.examCutOffs?.sectional?.forEach { sectional ->
                if (sectional.sNo != null && sectional.sNo == it.sectionNo) {
                    sectional.cutOffs?.forEach { cutOff ->
                        if (cutOff.lowerBound != null && cutOff.upperBound != null && cutOff.category != null) {
                            sectionalCutoffs[cutOff.category!!] = cutOff
                            // Midpoint of the cut-off range as a fraction of the section's total marks
                            sectionalScores[cutOff.category!!] =
                                    (((cutOff.lowerBound!! + cutOff.upperBound!!) / 2) / totalSectionsMaxMarks)
                        }
                    }
                }
                isSectionWise = true
            }
            val studentScore = when {
                !isMarkedValuesAsNegative -> {
                    ((sectionsFilledStudentScore / totalSectionsMaxMarks) * 100).toInt()
                }
                else -> null
            }
            sectionDetails.add(
                    SectionalAnalysisSectionDetailsItem(
                            sectionHeader = it.title,
                            isMarksBasedAnalysis = isSectionWise,
                            studentScore = scoredMarksInString,
                            higherScore = totalMarksInString,
                            studentRank = studentScore,
                            sectionCutoffScore = sectionalScores,
                            isSectionalCutOffAvailable = isMarkedValuesAsNegative,
                            type = "type_score",
                            sectionalCutoffs = sectionalCutoffs,
                            category = MySharedPreferences.getCategory() ?: "General"
                    )
            )
        }
        val cutOffs = ArrayList<CutOffsItem>()
        val examCutOffs = item.data?.examCutOffs?.overAll
        examCutOffs?.cutOffs?.forEach {
            cutOffs.add(it)
        }
        // No summary card is added when every section is a personality section or there are no
        // sections.
        if (sectionDetails.isNotEmpty()) {
            val isManuallyCalculated = questionsResponse?.data?.let { it.noOverallAnalysis } ?: false
            list.add(SectionalAnalysisItem(
                    type = "type_score",
                    outOfTotalScoreStr = outOfTotalScoreStr,
                    arraySectionalAnalysisSectionDetailsItem = sectionDetails,
                    cutOffs = cutOffs,
                    isOverallScoreExists = isManuallyCalculated,
                    studentScore = decimalFormat.format(scoredScore),
                    higherScore = decimalFormat.format(totalScore)
            ))
        }

    }

    private fun attachSectionalCutoffs(response: QuestionsResponse?, list: MutableList<Any>, sId: String?, sectionalItems: List<SectionalItem>?) {
        sectionalItems?.forEach { sectionalItem ->
            response?.data?.sections?.forEach { sectionsItem ->
                if (sectionsItem.sectionNo == sectionalItem.sNo) {
                    sectionsItem.sectionalCutoffItem = sectionalItem
                }
            }
        }
        response?.data?.sections?.forEach {
            // A section with no time of its own inherits the test's total allotted time.
            if(it.totalTimeAllotted == 0f){
                it.totalTimeAllotted = response!!.data!!.totalTimeAllotted
            }
            // Every section, personality ones included, is appended as its own list entry after
            // the summary items.
            list.add(it)
        }
    }

    private fun addSectionChips(list: MutableList<Any>, melvaVoData: MutableList<Any>) {
        if (list.isNotEmpty()) {
            val arraySectionChipItem = ArrayList<SectionChipItem>()
            var sectionChipItem: SectionChipItem

            list.forEach {
                when (it) {
                    is SectionalAnalysisItem -> {
                        when (it.type) {
                            "type_rank_percentile" -> {
                                // The fixed ids 101 to 103 identify the summary chips. Section
                                // chips use sectionNo, so section numbers are assumed not to clash
                                // with these ids.
                                sectionChipItem = SectionChipItem(
                                        sectionName = mapper.resources.getString(R.string.percentile_rank),
                                        sectionId = 101,
                                        type = "type_rank_percentile")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                            "type_tscore" -> {
                                sectionChipItem = SectionChipItem(
                                        sectionName = mapper.resources.getString(R.string.tscore),
                                        sectionId = 102,
                                        type = "type_tscore")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                            "type_score" -> {
                                sectionChipItem = SectionChipItem(
                                        sectionName = mapper.resources.getString(R.string.score),
                                        sectionId = 103,
                                        type = "type_score")
                                arraySectionChipItem.add(sectionChipItem)
                            }
                        }
                    }

                    is SectionsItem -> {
                        sectionChipItem = SectionChipItem(
                                type = "type_section_card",
                                sectionName = it.title,
                                sectionId = it.sectionNo)
                        arraySectionChipItem.add(sectionChipItem)
                    }
                    else -> SectionChipItem(sectionName = "", sectionId = -1, type = "")
                }
            }
            var infoTooltipText = if(attemptNumber > 1) {
                """
                       Rank in Attempt $attemptNumber is the rank you
                       would have obtained in Attempt 1
                       based on the score of Attempt $attemptNumber
                """.trimIndent()
            } else ""
            // The whole item list and its chips go out as one MelvaVoData. An empty list
            // adds nothing.
            melvaVoData.add(MelvaVoData(list, arraySectionChipItem,
                    0, attemptNumber, infoTooltipText))
        }
    }

    private fun populateAnalysisItems(item: GetTestAnalysisData, list: MutableList<Any>, franchiseId: String?) {
        val analysisItems = ArrayList<Any>()
        questionsResponse?.let {
            if (it.data?.isAsm == true) addSectionalTScore(it, analysisItems, franchiseId)
        }

        // The percentile sections are added only when sectionalResult is present and non-empty. A
        // null percentileResponse or a null list skips the block, because the safe call gives null
        // and let never runs.
        percentileResponse?.data?.sectionalResult?.isNullOrEmpty()?.let {
            if (!it) addPercentileSections(percentileResponse!!, analysisItems, franchiseId)
        }
        // The order decides the screen order: T-score first, then percentile, then the score
        // summary, then one entry per section. addSectionChips walks the list in this order, so
        // the chips follow the same sequence.
        addSectionalDetails(item, analysisItems, franchiseId)

        attachSectionalCutoffs(questionsResponse, analysisItems, franchiseId, item.data?.examCutOffs?.sectional)

        addSectionChips(analysisItems, list)

    }

    private fun addSectionNavItem(list: MutableList<Any>, sectionsItem: SectionsItem, norraRio: NorraRioListResponse?) {
        var partialCorrectCount: Int? = 0
        var isMCQ = false
        val title = sectionsItem.title
        // A section without responses gets no drawer item.
        if (!sectionsItem.responses.isNullOrEmpty()) {
            var count = 0
            var positive = 0
            var negative = 0
            var skip = 0
            var overTime = 0
            var bookmark = 0
            // partialCorrect starts at 0, so it stays non-null through the loop.
            var partialCorrect = partialCorrectCount
            sectionsItem.responses!!.forEach { responsesItem ->
                count++
                when (responsesItem.answer.studentResStatus) {
                    "Correct" -> positive++
                    "Incorrect" -> negative++
                    "Overtime" -> overTime++
                    "Unattempted" -> skip++
                    "Partially Correct" -> partialCorrect = partialCorrect?.plus(1)
                    else -> skip++
                }
                // Each response counts as bookmarked if its question id is in the saved list.
                if (norraRio?.data?.qids != null) {
                    if (norraRio?.data?.qids!!.contains(responsesItem.question.id)) {
                        bookmark++
                    }
                }
                // One mamcq question anywhere in the section makes the whole section count partial
                // answers.
                if (responsesItem.question.type == "mamcq") {
                    isMCQ = true
                }
            }
            val score: Int
            if (isMCQ) {
                val partialCount = partialCorrect ?: partialCorrectCount!!
                // The share of attempted questions, as a whole percent. Skipped questions are
                // excluded. For example, with 6 correct, 2 incorrect and 2 skipped out of 10, the
                // score is 80.
                score = (partialCount + positive + negative + overTime) * 100 / count
                partialCorrect = partialCount
            } else {
                score = (positive + negative + overTime) * 100 / count
            }
            // Non-MCQ sections pass null, so no partial-correct count is shown for them.
            partialCorrectCount = if (isMCQ) partialCorrect else null
            list.apply {
                add(
                        TestSolutionNavDrawerSectionItem(
                                sectionTitle = title,
                                score = score,
                                bookmark = bookmark,
                                positive = positive,
                                negative = negative,
                                partialCorrect = partialCorrectCount,
                                skip = skip,
                                isCurrent = false
                        ))
            }
        }
    }

    private var percentileResponse: PercentileSectionResponse? = null
    private var questionsResponse: QuestionsResponse? = null
    private var feedbacks: Feedbacks? = null
    private var sectionTitles: List<String>? = null
    private var attemptNumber: Int = 0

}
