/*
 * Holds one test from a test series section as the server sends it through Gson, plus many mutable
 * fields that other code fills in for display, search and tracking. Its state checks parse the
 * server-supplied curTime and compare it with the start, end and availability strings, so they
 * follow the server's clock rather than the device's. The target, target group and super group
 * lists can each be flattened into comma-joined title or ID strings. Equality and hashing cover
 * only a chosen subset of fields, and clone gives a shallow copy.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.Course
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.CutOffs
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.SpecificExam
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.testSeriesSections.models.SuperGroup
import com.dornerio.tbapp.models.testSeriesSections.models.TargetGroup
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.resource_module.R

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Keep
data class TestSeriesSectionTest(
    @SerializedName("title")
    val title: String,
    @SerializedName("availFrom")
    val availFrom: String,
    @SerializedName("availTill")
    val availTill: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("cutOffs")
    val cutOffs: CutOffs,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("sections")
    val sections: List<Section>?,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName(value = "id", alternate = ["_id"])
    val id: String,
    @SerializedName("isFree")
    var isFree: Boolean,
    @SerializedName("isLive")
    var isLive: Boolean,
    @SerializedName("questionCount")
    var questionCount: Int,
    @SerializedName("specificExams")
    val specificExams: List<SpecificExam>,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("totalMark")
    var totalMark: Float,
    @SerializedName("testSeriesIds")
    val testSeriesIds: List<String>?,
    @SerializedName("isTestDiscussionPresent")
    val isTestDiscussionPresent: Boolean,
    @SerializedName("hasSkippableSections")
    val hasSkippableSections: Boolean?,
    @SerializedName("target")
    val target: List<Target>,
    @SerializedName("targetGroup")
    val targetGroup: List<TargetGroup>,
    @SerializedName("targetSuperGroup")
    val superGroup: List<SuperGroup>,
    @SerializedName("languages")
    val languages: ArrayList<String>?,
    @SerializedName("servesOn")
    val servesOn: String,
    @SerializedName("isQuiz")
    var isTypeQuiz: Boolean,
    val isScholarship: Boolean,
    val analysisAfter: Long = 30L,
    @SerializedName("isAttempted")
    var isTestAttempted: Boolean,
    @SerializedName("isAnalysisGenerated")
    var isAnalysisGenerated: Boolean?,
    @SerializedName("servesFrom")
    var servesFrom: ArrayList<String>? = ArrayList<String>(),
    @SerializedName("hasAccess")
    val hasAccess: Boolean? = false,
    @SerializedName("purchaseInfo")
    val purchaseInfo: List<PurchaseInfo>,
    @SerializedName("reattemptPurchaseInfo")
    val reattemptPurchaseInfo: List<PurchaseInfo>?,
    @SerializedName("labelTags")
    var labelTags: ArrayList<LabelTags>?,
    var totalAttempts: Int = -1,
    @SerializedName("onClickPopup")
    var preventStartTestPopupData: PreventStartTestPopupData? = null,
    @SerializedName("onClickPopupForReattempt")
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData?,
    @SerializedName("isReattemptable")
    var isReattemptable: Boolean? = false,
    @SerializedName("attemptNo")
    var attemptsCompleted: Int? = 0,
    @SerializedName("maxAttemptsAllowed")
    var maxAttemptsAllowed: Int? = 0,
    var isResumableForNextAttempt: Boolean? = false,
    var status: String? = "",
    var daysToExpire: Int,
    var hoursToExpire: Int,
    var showFooter: Boolean = false,
    var showExamTags: Boolean = true,
    var isDescriptionVisible: Boolean = false,
    @SerializedName("summary")
    var submittedTest: SubmittedTest? = null,
    var cta: Int = R.string.unlock,
    var testSeries: TestSeries,
    var curTime: String,
    var isRegistered: Boolean = false,
    var testInfo: String? = "",
    var varMap: HashMap<String, Int>? = HashMap(),
    var isResumable: Boolean = false,
    var testInfoString: Int? = -1,
    var isAttemptedtestItem: Boolean = false,
    var parentProductCategory: String = "",
    var parentProductName: String = "",
    var parentProductId: String = "",
    var parentProductType: String = "",
    var module: String = "",
    var isParentFree: Boolean = false,
    var isParentInPass: Boolean = true,
    var testPrimaryExam: String = "",
    var testExamCategory: String = "",
    var testSection: String = "",
    var testSubSection: String = "",
    var testExpiry: String = "",
    var onTime: Boolean = false,
    var isLastItem: Boolean = false,
    var isSearchedItem: Boolean = false,
    var position: Int = 0,
    var searchPage: String? = "",
    var searchId: String? = "",
    var searchType: String? = "",
    var searchTerm: String = "",
    var type: String? = null,
    var daysToStart: Int,
    var endsIn: Int,
    var testType: String,
    var endsInDay: Int,
    var showTags: Boolean = false,
    var isSaved: Boolean = false,
    var screen: String = "",
    var courseName: String = "",
    var courseId: String = "",
    var cost: Int = 0,
    var oldCost: Int = 0,
    var scholarshipCurTime: String,
    var totalTests: Int = 0,
    @SerializedName("registeredCount")
    var registeredCount: Int = 0,
    @SerializedName("scholarshipId")
    var scholarshipId: String = "",
    @SerializedName("image")
    var image: String = "",
    var isNextTest: Boolean? = false,
    var from: String = "",
    var examName: String = "",
    var isSuper: Boolean = false,
    var goalId: String? = null,
    var goalTitle: String? = null,
    var subTitle: String? = null,
    var rewardTitle: String? = null,
    var isSkillCourse: Boolean = false
) : Cloneable {
    // These are the values of testType that isFreeTest, isQuiz and isTest compare against. The
    // comparison is exact and case-sensitive.
    companion object {
        const val QUIZ: String = "QUIZ"
        const val FREE_TEST: String = "FREE_TEST"
        const val TEST: String = "TEST"
        const val TYPE_SEARCH = "search"
    }

    // Object.clone copies the fields one by one without copying what they point to. The copy
    // shares its lists, varMap, testSeries, submittedTest and other objects with the original, so
    // a change to one of them shows in both.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): TestSeriesSectionTest {
        return super.clone() as TestSeriesSectionTest
    }

    // If testType matches none of the constants, this method, isQuiz and isTest all return false.
    fun isFreeTest(): Boolean {
        return testType == FREE_TEST
    }

    fun isQuiz(): Boolean {
        return testType == QUIZ
    }

    fun isTest(): Boolean {
        return testType == TEST
    }

    // The result is sticky: a submitted summary or a status of "completed" sets isTestAttempted to
    // true, and later calls keep returning true even if those fields change. For example,
    // submittedTest being non-null once is enough for every later call to return true.
    fun isAttempted(): Boolean {
        // isTestAttempted is checked first, so a flag that is already set ends the check early.
        this.isTestAttempted = this.isTestAttempted || submittedTest != null || status == "completed"
        return this.isTestAttempted
    }

    // Date.after is strict, so when curTime equals endTime the test does not yet count as ended.
    fun isTestEnded(): Boolean {
        val now = AppUtils.parseServerTime(curTime)
        val end = AppUtils.parseServerTime(endTime)
        return now.after(end)
    }

    // Returns true on every call and reads no field.
    fun canAccess(): Boolean {
        return true
    }

    // A test whose endTime fails validation never reports its result as out, because
    // getResultOutDate returns null for it.
    fun isResultOut(): Boolean {
        val now = AppUtils.parseServerTime(curTime)
        val resultOutDate = getResultOutDate()
        return if (resultOutDate != null) now.after(resultOutDate) else false
    }

    // Uses startTime, not availFrom, so a test can be available before it has started. A curTime
    // equal to startTime returns false.
    fun isTestStarted(): Boolean {
        val now = AppUtils.parseServerTime(curTime)
        val start = AppUtils.parseServerTime(startTime)
        return now.after(start)
    }

    // Compares against availTill, not endTime, so a test can be expired without having ended, or
    // the other way round.
    fun isExpired(): Boolean {
        val now = AppUtils.parseServerTime(curTime)
        val expiry = AppUtils.parseServerTime(availTill)
        return now.after(expiry)
    }

    // The window is open at both ends: curTime exactly equal to availFrom or to availTill gives
    // false.
    fun isAvailable(): Boolean {
        val now = AppUtils.parseServerTime(curTime)
        val start = AppUtils.parseServerTime(availFrom)
        val end = AppUtils.parseServerTime(availTill)
        // When curTime is past availTill, isExpired returns true and this method returns false.
        return now.after(start) && now.before(end)
    }

    // Joins the target titles with bare commas and no spaces. Targets titled "A" and "B" give
    // "A,B", and an empty list gives "".
    fun getTargetTitlesString(): String {
        var targetString = ""
        if (target != null && target.isNotEmpty()) {
            for (i in target.indices) {
                // Only the first element has no leading comma, so the string never starts or ends
                // with a separator.
                targetString += if (i > 0) {
                    "," + target[i].title
                } else {
                    target[i].title
                }
            }
        }
        return targetString
    }

    // Builds the same comma-joined form as getTargetTitlesString, but from each target's id.
    fun getTargetIDsString(): String {
        var targetString = ""
        if (target != null && target.isNotEmpty()) {
            for (i in target.indices) {
                targetString += if (i > 0) {
                    "," + target[i].id
                } else {
                    target[i].id
                }
            }
        }
        return targetString
    }

    // Follows the same joining rule over targetGroup titles. An empty list gives "".
    fun getTargetGroupTitlesString(): String {
        var targetGroupString = ""
        if (targetGroup != null && targetGroup.isNotEmpty()) {
            for (i in targetGroup.indices) {
                targetGroupString += if (i > 0) {
                    "," + targetGroup[i].title
                } else {
                    targetGroup[i].title
                }
            }
        }
        return targetGroupString
    }

    // Joins the targetGroup ids with commas in list order.
    fun getTargetGroupIDsString(): String {
        var targetGroupString = ""
        if (targetGroup != null && targetGroup.isNotEmpty()) {
            for (i in targetGroup.indices) {
                targetGroupString += if (i > 0) {
                    "," + targetGroup[i].id
                } else {
                    targetGroup[i].id
                }
            }
        }
        return targetGroupString
    }

    // Joins the titles of the list read from the "targetSuperGroup" key.
    fun getSuperGroupTitlesString(): String {
        var superGroupString = ""

        if (superGroup != null && superGroup.isNotEmpty()) {
            for (i in superGroup.indices) {
                superGroupString += if (i > 0) {
                    "," + superGroup[i].title
                } else {
                    superGroup[i].title
                }
            }
        }
        return superGroupString
    }

    // Joins the superGroup ids in the same comma-separated form as the other ID helpers.
    fun getSuperGroupIDsString(): String {
        var superGroupString = ""

        if (superGroup != null && superGroup.isNotEmpty()) {
            for (i in superGroup.indices) {
                superGroupString += if (i > 0) {
                    "," + superGroup[i].id
                } else {
                    superGroup[i].id
                }
            }
        }
        return superGroupString
    }

    // The result is out analysisAfter minutes after the test's end time.
    fun getResultOutDate(): Date? {
        // The endTime string is validated before it is parsed, so a missing or malformed end time
        // gives null and no parse is attempted. For example, an endTime of 10:00 with the default
        // analysisAfter of 30 gives 10:30.
        return if (AppUtils.isValidServerDate(endTime))
            DateUtils2.addDuration(AppUtils.parseServerTime(endTime), analysisAfter, TimeUnit.MINUTES)
        else
            null
    }

    // Only the fields listed below take part in equality. Others, such as languages, status,
    // isTestAttempted, labelTags and the search fields, are ignored, so two objects that differ
    // only in those fields count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so an instance of any subclass is never equal to a
        // TestSeriesSectionTest.
        if (TestSeriesSectionTest::class.java != other?.javaClass) return false
        other as TestSeriesSectionTest
        if (title != other.title) return false
        if (availFrom != other.availFrom) return false
        if (availTill != other.availTill) return false
        if (course != other.course) return false
        if (cutOffs != other.cutOffs) return false
        if (description != other.description) return false
        if (duration != other.duration) return false
        if (endTime != other.endTime) return false
        if (id != other.id) return false
        if (isFree != other.isFree) return false
        if (isLive != other.isLive) return false
        if (questionCount != other.questionCount) return false
        if (specificExams != other.specificExams) return false
        if (startTime != other.startTime) return false
        if (totalMark != other.totalMark) return false
        if (testSeriesIds != other.testSeriesIds) return false
        // Several of the fields compared from here on are mutable vars, such as showFooter,
        // isRegistered and isSaved. Changing one of them after the object is placed in a
        // hash-based collection changes its equality and hash.
        if (daysToExpire != other.daysToExpire) return false
        if (hoursToExpire != other.hoursToExpire) return false
        if (showFooter != other.showFooter) return false
        if (submittedTest != other.submittedTest) return false
        if (cta != other.cta) return false
        if (testSeries != other.testSeries) return false
        if (isRegistered != other.isRegistered) return false
        if (testInfo != other.testInfo) return false
        if (varMap != other.varMap) return false
        if (isResumable != other.isResumable) return false
        if (testInfoString != other.testInfoString) return false
        if (isLastItem != other.isLastItem) return false
        if (isSearchedItem != other.isSearchedItem) return false
        if (isSaved != other.isSaved) return false
        if (target != other.target) return false
        if (targetGroup != other.targetGroup) return false
        if (superGroup != other.superGroup) return false
        return isScholarship == other.isScholarship
    }

    // Uses the usual 31-multiplier fold over almost the same fields as equals, but leaves out
    // isSaved. Objects equal under equals still hash the same, since the hash reads only a subset
    // of the compared fields.
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + availFrom.hashCode()
        result = 31 * result + availTill.hashCode()
        result = 31 * result + course.hashCode()
        result = 31 * result + cutOffs.hashCode()
        result = 31 * result + description.hashCode()
        // Int fields such as duration are added directly rather than hashed. Overflow simply
        // wraps, which is harmless for a hash.
        result = 31 * result + duration
        result = 31 * result + endTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + questionCount
        result = 31 * result + specificExams.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + totalMark.hashCode()
        // Nullable fields add 0 when null, so a null value and an absent one give the same hash.
        result = 31 * result + (testSeriesIds?.hashCode() ?: 0)
        result = 31 * result + daysToExpire
        result = 31 * result + hoursToExpire
        result = 31 * result + showFooter.hashCode()
        result = 31 * result + (submittedTest?.hashCode() ?: 0)
        result = 31 * result + cta
        result = 31 * result + testSeries.hashCode()
        result = 31 * result + isRegistered.hashCode()
        result = 31 * result + (testInfo?.hashCode() ?: 0)
        result = 31 * result + (varMap?.hashCode() ?: 0)
        result = 31 * result + isResumable.hashCode()
        // A null testInfoString adds 0, while the default of -1 adds -1, so those two states hash
        // differently.
        result = 31 * result + (testInfoString ?: 0)
        result = 31 * result + isLastItem.hashCode()
        result = 31 * result + isSearchedItem.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + targetGroup.hashCode()
        result = 31 * result + superGroup.hashCode()
        result = 31 * result + isScholarship.hashCode()
        // Any field added to equals should also be folded in here, or in a subset of it, so that
        // equal objects keep the same hash.
        return result
    }
}
