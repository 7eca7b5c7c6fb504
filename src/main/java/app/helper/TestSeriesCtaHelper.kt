/*
 * Fills in display state on a TestSeriesSectionTest: which button string resource (CTA) it shows,
 * its expiry counts and footer flag, and an info line built from a template. initTest runs these
 * steps in a fixed order. Expiry is computed before the footer check that reads it, and
 * buildVarMap comes last. It stores a placeholder map and a raw info string, and buildTestInfo
 * later expands them with a Context. The CTA methods return -1 where no string resource applies.
 * The companion also holds access checks, section lookups and converters to the common Test model.
 */
package app.helper

import android.content.Context
import app.prefs.AppPrefs
import app.utils.StringUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.resource_module.R
import java.util.Calendar

class TestSeriesCtaHelper {
    companion object helper {
        private val tbPassType = "TBPass"
        private val individualType = "Individual"
        private val bothType = "Both"
        private val globalPassType = "globalPass"

        /**
         * Order matters here. A free test always goes to getFreeCta, even when it is live; only
         * tests that are not free are split by isLive.
         */
        fun updateCta(item: TestSeriesSectionTest) {
            item.cta = when {
                item.isFree -> getFreeCta(item)
                item.isLive -> getUnlockOrLiveCta(item)
                else -> getNonLiveCta(item)
            }
        }


        /**
         * Differs from updateCta only for tests that are neither free nor live. With withExpiry
         * false they get unlock_test whatever their access or submission state.
         */
        fun updateCtaWithExpiry(item: TestSeriesSectionTest, withExpiry: Boolean = true) {
            item.cta = when {
                item.isFree -> getFreeCta(item)
                item.isLive -> getUnlockOrLiveCta(item)
                !withExpiry -> R.string.unlock_test
                // Live tests were already taken by the branch above, so !isLive holds here and an
                // expired test gets view_results.
                item.isExpired() -> if (!item.isLive) R.string.view_results else -1
                else -> R.string.view_results
            }
        }

        fun applyCurTime(test: TestSeriesSectionTest, curTime: String) {
            test.curTime = curTime
        }

        fun updateExpiry(test: TestSeriesSectionTest) {
            val availTillDate = AppUtils.parseServerTime(test.availTill)
            val curDate = DateUtils2.now()
            // If either time is null, for example when availTill cannot be parsed, the previous
            // daysToExpire and hoursToExpire stay as they were.
            if (availTillDate == null || curDate == null) return
            // Days come from the same hour count divided by 24, so 48 hours gives 2 days.
            test.daysToExpire = DateUtils2.hoursBetween(curDate, availTillDate) / 24
            test.hoursToExpire = DateUtils2.hoursBetween(curDate, availTillDate)
        }

        fun updateEndsInDay(testSeriesSectionTest: TestSeriesSectionTest) {
            // Counts against the device clock from Calendar, not the test's curTime, unlike
            // updateDaysToStart.
            testSeriesSectionTest.endsInDay =
                AppUtils.daysBetween(
                    AppUtils.parseServerTime(testSeriesSectionTest.endTime),
                    Calendar.getInstance().time
                )
        }

        /**
         * The order of steps matters: updateExpiry must run before updateFooterVisibility, which
         * reads daysToExpire. buildTestInfo is not called here, because it needs a Context.
         */
        fun initTest(testSeriesSectionTest: TestSeriesSectionTest, curTime: String) {
            applyCurTime(testSeriesSectionTest, curTime)
            updateCta(testSeriesSectionTest)
            // Every test set up through initTest gets the fixed type "TEST".
            applyTestType(testSeriesSectionTest, "TEST")
            updateShowExamTags(testSeriesSectionTest, false)
            updateExpiry(testSeriesSectionTest)
            updateFooterVisibility(testSeriesSectionTest)
            // curTime is applied a second time with the same value, just before the info text is
            // built.
            applyCurTime(testSeriesSectionTest, curTime)
            buildVarMap(testSeriesSectionTest)
        }

        fun updateShowExamTags(testSeriesSectionTest: TestSeriesSectionTest, value: Boolean) {
            testSeriesSectionTest.showExamTags = value
        }

        fun updateFooterVisibility(test: TestSeriesSectionTest) {
            // Only ever sets the flag to true, and a test above 15 days keeps its earlier value. A
            // daysToExpire of 15 shows the footer, 16 does not, and negative counts also qualify.
            if (test.daysToExpire <= 15) test.showFooter = true
        }

        fun updateDaysToStart(liveTest: TestSeriesSectionTest) {
            val startTime = AppUtils.parseServerTime(liveTest.startTime)
            val curTime = AppUtils.parseServerTime(liveTest.curTime)
            // Uses the server-supplied curTime stored on the test, so the result does not depend
            // on the device clock.
            liveTest.daysToStart = AppUtils.daysBetween(startTime, curTime)
        }


        // Ranks of 1000 or more are shown in thousands (rank = 5000 --> 5.0K)
        fun buildTestInfo(context: Context, testSeriesSectionTest: TestSeriesSectionTest) {
            // Without a varMap nothing is built, so buildVarMap must run first; an empty map
            // keeps testInfo as it is unless the screen is QUIZ.
            val varMap = testSeriesSectionTest.varMap ?: return
            // If testInfo is null and neither branch below applies, it is written back as an empty
            // string.
            var tmpInfo = testSeriesSectionTest.testInfo ?: ""
            // Quiz screens ignore varMap and any existing testInfo. Their text comes from
            // quizInfo_unattempted, filled with the question count and duration.
            if (testSeriesSectionTest.screen == "QUIZ") {
                val quizStr = context.getString(R.string.quizInfo_unattempted)
                tmpInfo = StringUtils.replace(
                    quizStr,
                    "{totalQs}",
                    testSeriesSectionTest.questionCount.toString(),
                    false
                )
                tmpInfo = StringUtils.replace(
                    tmpInfo,
                    "{minutes}",
                    testSeriesSectionTest.duration.toString(),
                    false
                )
            } else if (varMap.size > 0) {
                val testInfo = testSeriesSectionTest.testInfo
                if (testInfo != null) {
                    tmpInfo = testInfo
                    // Each token is swapped for its resource text. For "25 var1 30 var2 100 var3",
                    // var1 becomes the question_qs string, and so on.
                    for ((key, value) in varMap) {
                        tmpInfo =
                            StringUtils.replace(tmpInfo, key, context.getString(value), false)
                    }
                }
                val rank = testSeriesSectionTest.submittedTest?.rank

                // Rank 5000 gives 5000 / 1000.0 = 5.0, shown as "5.0K"; 1234 gives "1.2K".
                // String.format uses the default locale, so the decimal separator can differ.
                // Below 1000 the rank replaces itself and nothing changes.
                rank?.apply {
                    var rankStr: String
                    if (this >= 1000) {
                        rankStr = String.format("%.1f", this / 1000.0f)
                        rankStr = "${rankStr}K"
                    } else {
                        rankStr = this.toString()
                    }
                    // The match is on the rank's digits anywhere in tmpInfo, not on a named
                    // placeholder.
                    tmpInfo = StringUtils.replace(tmpInfo, this.toString(), rankStr, false)
                }
            }
            testSeriesSectionTest.testInfo = tmpInfo
        }

        fun buildVarMap(testSeriesSectionTest: TestSeriesSectionTest) {
            // Maps each placeholder token in the raw info string to the string resource id that
            // buildTestInfo substitutes for it.
            val varMap = HashMap<String, Int>()
            var testInfoStr: String? = null
            // Live tests that are available and all non-live tests get the same counts template.
            // Only live tests outside their availability window get a date range instead.
            if (testSeriesSectionTest.isLive) {
                if (testSeriesSectionTest.isAvailable()) {
                    val questionCount =
                        testSeriesSectionTest.questionCount
                    val duration = testSeriesSectionTest.duration
                    val totalMarks =
                        testSeriesSectionTest.totalMark
                    varMap["var1"] = R.string.question_qs
                    varMap["var2"] = R.string.mins_dot
                    varMap["var3"] = R.string.marks
                    testSeriesSectionTest.testInfoString = R.string.testInfo_unattempted
                    // With 25 questions, 30 minutes and 100 marks this gives "25 var1 30 var2 100
                    // var3".
                    testInfoStr = questionCount.toString() + " " +
                            "var1" + " " +
                            duration + " " +
                            "var2" + " " +
                            totalMarks + " " +
                            "var3"
                } else {
                    // Both ends of the availability window are parsed from server time strings and
                    // formatted with a 12-hour clock pattern.
                    val formattedFrom = AppUtils.formatWithPattern(
                        AppUtils.parseServerTime(testSeriesSectionTest.availFrom),
                        "MMM dd, yyyy hh:mm a"
                    )
                    val formattedTill = AppUtils.formatWithPattern(
                        AppUtils.parseServerTime(testSeriesSectionTest.availTill),
                        "MMM dd, yyyy hh:mm a"
                    )
                    testSeriesSectionTest.testInfoString = R.string.testInfo_live_unavailable_unattempted
                    // formatWithPattern never gives null (a date that fails to parse throws there),
                    // so the range always has both ends.
                    testInfoStr = formattedFrom?.let { it + " " + "to" + " " + formattedTill }
                }
            } else {
                val questionCount =
                    testSeriesSectionTest.questionCount
                val duration = testSeriesSectionTest.duration
                val totalMarks =
                    testSeriesSectionTest.totalMark
                varMap["var1"] = R.string.question_qs
                varMap["var2"] = R.string.mins_dot
                varMap["var3"] = R.string.marks
                testSeriesSectionTest.testInfoString = R.string.testInfo_unattempted
                testInfoStr = questionCount.toString() + " " +
                        "var1" + " " +
                        duration + " " +
                        "var2" + " " +
                        totalMarks + " " +
                        "var3"
            }
            testSeriesSectionTest.varMap = varMap
            // The live unavailable branch leaves varMap empty, so buildTestInfo skips replacement
            // and keeps testInfo.
            testSeriesSectionTest.testInfo = testInfoStr
        }

        fun applyTestType(testSeriesSectionTest: TestSeriesSectionTest, testType: String) {
            testSeriesSectionTest.testType = testType
        }

        /**
         * An active pass grants access to every test here, whereas hasTestAccess below does not
         * consult the pass. In both methods a null hasAccess counts as no access.
         */
        fun isAccessible(testSeriesSectionTest: TestSeriesSectionTest): Boolean {
            return (testSeriesSectionTest.isFree
                    || AppPrefs.isPassActive() || testSeriesSectionTest.hasAccess == true)
        }

        fun hasTestAccess(
            testSeries: TestSeries,
            testSeriesSectionTest: TestSeriesSectionTest
        ): Boolean {
            return testSeriesSectionTest.isFree || testSeriesSectionTest.hasAccess == true
        }

        fun getRemainingTime(testSeriesSectionTest: TestSeriesSectionTest): String {
            // Measures from the test's stored curTime to its endTime rather than from the device
            // clock, and converts the result with toString.
            return AppUtils.formatHoursMinutes(
                AppUtils.parseServerTime(testSeriesSectionTest.curTime),
                AppUtils.parseServerTime(testSeriesSectionTest.endTime)
            ).toString()
        }

        /**
         * Live free tests go to getLiveCta with no access check. Non-live free tests that have
         * expired get -1.
         */
        fun getFreeCta(item: TestSeriesSectionTest): Int {
            return if (item.isLive) {
                getLiveCta(item)
            } else if (item.isExpired()) {
                -1
            } else {
                // && binds before ||, so a non-null submittedTest on its own is enough for
                // view_results.
                if (item.submittedTest != null || item.status == "completed" && !item.isExpired()) {
                    // test is completed or submitted
                    R.string.view_results
                } else if (item.isResumable) {
                    // Quiz screens get quiz wording; every other screen gets test wording.
                    if (item.screen == "QUIZ") R.string.resume_quiz else R.string.resume_test
                } else if (item.isAvailable()) {
                    if (item.screen == "QUIZ") R.string.start_quiz else R.string.start_test
                } else -1
            }
        }


        private fun getUnlockOrLiveCta(test: TestSeriesSectionTest): Int {
            // hasAccess is nullable; null is treated like false and shows unlock_test.
            return if (test.hasAccess == true) getLiveCta(test) else R.string.unlock_test
        }



        private fun getNonLiveCta(test: TestSeriesSectionTest): Int {
            // A submitted test shows results before access is checked, so this holds even without
            // access.
            return if (test.submittedTest != null) R.string.view_results
            else if (test.hasAccess == true) {
                when {
                    test.isResumable -> R.string.resume_test
                    test.isAvailable() -> R.string.start_test
                    else -> -1
                }
            } else R.string.unlock_test
        }


        /**
         * Walks the live test's lifecycle in order. Before start it shows register or registered.
         * During the test it shows start_now, or check_status once attempted. After the end it
         * shows check_status to attempted users until results are out. After that it shows
         * view_results if attempted and not expired. An unavailable test and every other case get
         * -1.
         */
        fun getLiveCta(item: TestSeriesSectionTest): Int {
            return if (item.isAvailable())
                if (!item.isTestStarted())
                    if (item.isRegistered) R.string.registered else R.string.register
                else if (!item.isTestEnded())
                    if (item.isAttempted()) R.string.check_status else R.string.start_now
                else if (!item.isResultOut())
                    if (item.isAttempted()) R.string.check_status else -1
                else if (!item.isExpired() && item.isAttempted()) R.string.view_results
                else -1
            else -1
        }

        fun getSectionAt(testSeriesRespnose: TestSeriesSectionsResponses, index: Int): Section {
            return getSection(testSeriesRespnose.testSeriesResponse.testSeries, index)
        }

        fun getSection(testSeries: TestSeries, index: Int): Section {
            // An element that is not a Section throws ClassCastException, and an index outside the
            // list throws.
            return testSeries.details.sections[index] as Section
        }

        /**
         * Returns the position of the first Section, or 0 when none exists. So [Section] and []
         * both give 0, and [header, Section] gives 1.
         */
        fun indexOfFirstSection(sectionItems: ArrayList<Any>): Int {
            var index = 0
            for (item in sectionItems) {
                if (item is Section) {
                    return index
                }
                index++
            }
            return 0
        }

        fun getTimeSinceStart(testSeriesSectionTest: TestSeriesSectionTest): String {
            // Same source as getRemainingTime, but measures between curTime and startTime.
            return AppUtils.formatHoursMinutes(
                AppUtils.parseServerTime(testSeriesSectionTest.curTime),
                AppUtils.parseServerTime(testSeriesSectionTest.startTime)
            ).toString()
        }


        /**
         * Converters to the common [Test] model
         */
        fun fromYearWiseTest(yearWiseTest: IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test): Test {
            // Only title, id and isFree are copied; every other Test field keeps its default.
            return Test().apply {
                title = yearWiseTest.title
                id = yearWiseTest.id
                // !! throws NullPointerException when the response has no isFree value.
                isFree = yearWiseTest.isFree!!
            }
        }

        fun fromTestSeriesTest(testSeriesSectionTest: TestSeriesSectionTest): Test {
            return Test().apply {
                title = testSeriesSectionTest.title
                id = testSeriesSectionTest.id
                isFree = testSeriesSectionTest.isFree
            }
        }

    }
}
