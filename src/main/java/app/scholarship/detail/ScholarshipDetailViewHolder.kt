/*
 * Renders one scholarship test banner inside a RecyclerView. It shows the title, a question,
 * duration, marks and language summary, reward text, and a call-to-action whose look and timing
 * text follow the test's live status. bind must run for each item: it copies the scholarship
 * current time into the test, resets and recomputes the holder flags, then fills details, CTA
 * state and click listeners in that order. A CTA tap is routed by test phase: registration before
 * the start through a repository call, and the questions or promo analysis screens once the test
 * has started. The course link opens either a goal screen or a course screen, depending on the
 * flag set during flag processing, and every analytics event goes through AnalyticsRouter with
 * test fields packed into generic payload classes.
 */
package app.scholarship.detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.params.SyriLinActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.scholarship_module.scholarshipTest.survey.ScholarshipSurveyActivity

import app.analytics.ChatMessageDetails
import app.analytics.ContactForm
import app.analytics.PlanState
import app.analytics.events.LiveTestEvent
import app.analytics.events.PitchedProductEvent
import app.analytics.events.ProductClickedEvent
import app.analytics.events.UserClickEvent
import de.greenrobot.event.EventBus
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import scholarship.databinding.BannerRegisterBinding
import scholarship.detail.VelviRaLauncher
import scholarship.detail.ScholarshipTestDetailRepo
import toast.ToastHelper as Toaster

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * fromScreen defaults to empty and create never passes one, so holders built through create put an
 * empty string into the notes field of the pitched-product payload.
 */
class ScholarshipDetailViewHolder(
    private val binding: BannerRegisterBinding,
    private val fromScreen: String = ""
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the layout with attachToParent set to false, because RecyclerView attaches item
         * views itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ScholarshipDetailViewHolder {
            val binding = DataBindingUtil.inflate<BannerRegisterBinding>(
                inflater,
                com.dornerio.tbapp.scholarship_module.R.layout.scholarship_detail_include,
                viewGroup,
                false
            )
            return ScholarshipDetailViewHolder(binding)
        }
    }

    /**
     * These flags live on the holder, not the test, and processTestFlags resets them on every
     * bind before reading the test.
     */
    private var isZalteTia = false
    /**
     * Read only by isAnalysisAvailable, so it always reflects the test from the most recent bind.
     */
    private var analysisGenerated = false
    /**
     * Overwritten on every CTA tap in handleTestClick and read only by the promo launches in that
     * same call.
     */
    private var goalId = ""

    /**
     * These three values are captured once from the freshly inflated layout so bindCtaState can
     * restore them; without them a recycled holder that showed the registered style would keep the
     * green background and tick for an unregistered test.
     */
    private val defaultCtaBackground = binding.bannerItem.scholarshipRegisterCl.background
    private val defaultCtaTextColors = binding.bannerItem.registerCtaTv.textColors
    private val defaultTickVisibility = binding.bannerItem.registerTickIv.visibility

    // region Test Flag Processing
    private fun processTestFlags(test: TestSeriesSectionTest) {
        isZalteTia = false
        analysisGenerated = false
        // Only the first servesFrom entry is examined, and a null or empty list leaves the holder
        // non-super. "goalSubs" also mutates the model by setting isSuper and relabels the course
        // link.
        test.servesFrom?.getOrNull(0)?.let { servesFrom ->
            if (servesFrom == "goalSubs") {
                test.isSuper = true
                isZalteTia = true
                binding.registerItem.viewCourseText.text = 
                    itemView.context.getString(R.string.explore_zaltetia)
            }
        }
        
        // A null isAnalysisGenerated leaves it false.
        test.isAnalysisGenerated?.let { analysisGenerated = it }
        
        TestSeriesCtaHelper.applyTestType(test, "TEST")
    }
    
    // endregion

    // region Test-Specific Logic
    private fun openScholarShipSurvey(test: TestSeriesSectionTest) {
        // The extras use plain string keys, and the survey screen has to read them with the same
        // keys.
        val intent = Intent(itemView.context, ScholarshipSurveyActivity::class.java)
        intent.putExtra("test_id", test.id)
        intent.putExtra("test_name", test.title)
        intent.putExtra("scholarship_id", test.scholarshipId)

        itemView.context.startActivity(intent)
    }

    /**
     * The time check and analysisGenerated from the last bind must both pass. For example, an end
     * of 10:00 with analysisAfter 30 gives a start of 10:30, which is compared with now; any
     * compare result other than 1 passes.
     */
    private fun isAnalysisAvailable(testEndDate: Date, analysisAfter: Long): Boolean {
        val analysisStartTime = DateUtils2.addDuration(testEndDate, analysisAfter, TimeUnit.MINUTES)
        val currentTime = Date()
        return AppUtils.compareDates(analysisStartTime, currentTime) != 1 && analysisGenerated
    }

    private fun openTestQuestions(testSeriesSectionTest: TestSeriesSectionTest, showInstruction: Boolean) {
        val testId = testSeriesSectionTest.id
        // A null testSection becomes an empty category rather than null.
        val category = testSeriesSectionTest.testSection ?: ""
        val test = TestSeriesCtaHelper.fromTestSeriesTest(testSeriesSectionTest)
        val testQuestionsParams = TestQuestionsActivityParams().apply {
            this.testId = testId
            this.showInstructions = showInstruction
            this.test = test
            this.category = category
        }
        // The raw section test is attached after the apply block, next to the converted test built
        // by TestSeriesCtaHelper.
        testQuestionsParams.testSeriesSectionTest = testSeriesSectionTest
        startTestQuestions(testQuestionsParams)
    }

    /**
     * Both launch helpers pass the holder's context paired with the params to the same launcher.
     */
    private fun openTestPromo(params: TestPromoStartParams) {
        VelviRaLauncher.launch(itemView.context to params)
    }

    private fun startTestQuestions(params: TestQuestionsActivityParams) {
        VelviRaLauncher.launch(itemView.context to params)
    }
    // endregion

    // region Binding - CTA (Call-to-Action) State
    private fun bindCtaState(test: TestSeriesSectionTest) {
        // Determine CTA state based on test availability and status
        test.cta = TestSeriesCtaHelper.getLiveCta(test)

        // daysDiff counts days from start to now; 0 selects a countdown text and any other value
        // selects a date text.
        val startDate = AppUtils.parseServerTime(test.startTime)
        val endDate = AppUtils.parseServerTime(test.endTime)
        val currentDate = Date()
        val daysDiff = AppUtils.daysBetween(startDate, currentDate)
        // Every CTA bind posts these reload events, including binds from scrolling and after
        // registration. The sticky post stays on the default bus for subscribers that register
        // later.
        EventBus.getDefault().postSticky(ClassToReload.SUPER_LANDING_FRAGMENT)
        EventBus.getDefault().post(RefreshFragment(ClassToReload.SELECT_FRAGMENT))

        binding.bannerItem.scholarshipRegisterCl.background = defaultCtaBackground
        binding.bannerItem.registerTickIv.visibility = defaultTickVisibility
        binding.bannerItem.registerCtaTv.setTextColor(defaultCtaTextColors)

        // cta holds a string resource id, and any id not matched below falls to the else state.
        when (test.cta) {
            R.string.registered -> {
                // Only the registered state sets the green background and tick, and only the
                // fallback state sets isClickable to false. Background, tick and text color are
                // reset to their inflated defaults before each state is applied.
                binding.bannerItem.scholarshipRegisterCl.background = itemView.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.bg_button_green_e4feef_4dp)
                }
                binding.bannerItem.registerTickIv.visibility = View.VISIBLE
                binding.bannerItem.registerCtaTv.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.bright_green)
                )
                
                // The tick image is set on every registered bind, so the drawable does not depend
                // on what the recycled view last showed.
                binding.bannerItem.registerTickIv.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_scholarship_tick_dark)
                )
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(test.cta)
                
                // If the test starts today, "{time}" becomes the hours and minutes from now to the
                // start; otherwise it becomes the short date and time of the raw startTime.
                if (daysDiff == 0) {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_starts_in).replace(
                        "{time}", AppUtils.formatHoursMinutes(currentDate, startDate)
                    )
                } else {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_starts_on).replace(
                        "{time}", AppUtils.formatShortDateTime(test.startTime)
                    )
                }
            }
            // The register state keeps the restored default background, tick and text color, and
            // changes only the label and timing text.
            R.string.register -> {
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(test.cta)
                if (daysDiff == 0) {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_starts_in).replace(
                        "{time}", AppUtils.formatHoursMinutes(currentDate, startDate)
                    )
                } else {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_starts_on).replace(
                        "{time}", AppUtils.formatShortDateTime(test.startTime)
                    )
                }
            }
            R.string.start_now -> {
                // Unlike the states above, this one counts days from now to the end, so a test
                // ending today shows an hours-minutes countdown to the end.
                val daysEndDiff = AppUtils.daysBetween(currentDate, endDate)
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(test.cta)
                if (daysEndDiff == 0) {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_ends_in).replace(
                        "{time}", AppUtils.formatHoursMinutes(currentDate, endDate)
                    )
                } else {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.test_ends_on).replace(
                        "{time}", AppUtils.formatShortDateTime(test.endTime)
                    )
                }
            }
            R.string.check_status -> {
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(test.cta)
                binding.bannerItem.scholarshipRegisterCl.setBackgroundResource(R.drawable.bg_round_dodger_5)
                
                // Both branches fill the result_out_in template; a result due today gets hours and
                // minutes, a later one also gets days.
                if (AppUtils.daysBetween(currentDate, test.getResultOutDate()) == 0) {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.result_out_in).replace(
                        "{time}", AppUtils.formatHoursMinutes(currentDate, test.getResultOutDate())
                    )
                } else {
                    binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.result_out_in).replace(
                        "{time}", AppUtils.formatDaysHoursMinutes(currentDate, test.getResultOutDate())
                    )
                }
            }
            R.string.view_results -> {
                binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.scholarship_test_over)
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(test.cta)
                // The result-facing states use the dodger background, replacing the default that
                // was restored above.
                binding.bannerItem.scholarshipRegisterCl.setBackgroundResource(R.drawable.bg_round_dodger_5)
            }
            else -> {
                // The fallback shows a fixed results-declared label and greys the button out,
                // whatever cta value led here.
                binding.bannerItem.testTimingTv.text = itemView.context.getString(R.string.scholarship_test_over)
                binding.bannerItem.registerCtaTv.text = itemView.context.getString(R.string.results_declared)
                binding.bannerItem.scholarshipRegisterCl.setBackgroundResource(R.drawable.bg_grey_rounded_corner_button)
                binding.bannerItem.scholarshipRegisterCl.isClickable = false
            }
        }
    }
    // endregion

    // region Binding - Test Details
    private fun bindTestDetails(test: TestSeriesSectionTest) {
        // Super tests show their own title and subtitle; other tests show the course name, and the
        // subtitle view is written only for super tests.
        if (isZalteTia) {
            binding.registerItem.scholarshipTitleText.text = test.title
            binding.registerItem.winScholarshipText.text = test.subTitle
        } else {
            binding.registerItem.scholarshipTitleText.text = test.courseName
        }
        
        // "{number_of_people}" is replaced with the registered count as plain digits.
        binding.registerItem.scholarshipUserText.text = itemView.context.getString(R.string.user_registered)
            .replace("{number_of_people}", test.registeredCount.toString())

        // Each piece ends with a "  |  " separator, so the pieces can be joined directly.
        val questionsQuatity: String = "${test.questionCount} ${itemView.context.getString(R.string.qs)}  |  "
        val time: String = "${test.duration} ${itemView.context.getString(R.string.mins)}  |  "
        val maxScore: String = "${test.totalMark} ${itemView.context.getString(R.string.marks)}  |  "
        // When there is no language, dropLast(3) trims the last separator; for example "90 Marks
        // |  " becomes "90 Marks  ", which drops the bar and the spaces after it but keeps the two
        // before it.
        if (test.languages?.isNotEmpty() == true) {
            val language: String = test.languages?.get(0).toString()
            // Further languages are read but only the first one is shown
            test.languages?.indices?.forEach { i ->
                if (i != 0) {
                    test.languages?.get(i)
                }
            }
            binding.bannerItem.testInfoTv.text = "$questionsQuatity$time$maxScore$language"
        } else {
            binding.bannerItem.testInfoTv.text = "$questionsQuatity$time${maxScore.dropLast(3)}"
        }

        // Super tests show the reward title; others show the worth text with "{amount}" replaced
        // by cost.
        if (isZalteTia) {
            binding.registerItem.freeText.text = test.rewardTitle
        } else {
            binding.registerItem.freeText.text =
                itemView.context.getString(R.string.worth_rs_free).replace("{amount}", test.cost.toString())
        }
    }
    // endregion

    // region Click Listeners
    private fun bindClickListeners(test: TestSeriesSectionTest) {
        // Listeners are set again on every bind and replace the previous ones, so each lambda
        // captures the test currently bound.
        binding.bannerItem.scholarshipRegisterCl.setOnDebouncedClickListener {
            handleTestClick(test)
        }
        
        // Both analytics events are sent before any navigation, whichever branch follows.
        binding.registerItem.viewCourseText.setOnDebouncedClickListener {
            sendSelectCourseEvent(test.courseId, test.courseName, test.cost, test.oldCost)
            sendSelectCourseGlobalEvent(test.courseId, test.courseName)

            // isSuper reads the flag set by processTestFlags during the latest bind.
            if (isSuper()) {
                val purchaseInfo = test.purchaseInfo

                // The first purchaseInfo entry of type "goalSubs" supplies the goal id; when none
                // matches or the list is empty, the goal id saved in AppPrefs is used.
                val id = if (purchaseInfo.isNotEmpty()) {
                    val selectedZalteTia = purchaseInfo.firstOrNull { 
                        it?.type.equals("goalSubs")
                    }
                    selectedZalteTia?.id ?: AppPrefs.getSelectedGoalId()
                } else {
                    AppPrefs.getSelectedGoalId()
                }

                // The goal screen opens unless the id is null and the goal title is also null or
                // empty, so it can open with a null id when a title exists, or with an empty title
                // when an id exists.
                if ((id == null && test.goalTitle.isNullOrEmpty()).not()) {
                    val params = SyriLinActivityParams(
                        goalId = id, 
                        goalTitle = test.goalTitle ?: ""
                    )
                    VelviRaLauncher.launch(binding.root.context to params)
                }
            } else {
                // Non-super tests open the course screen with a fixed "Scholarship Detail" source
                // instead of the holder's fromScreen.
                val params = VelviRaStartParams(
                    courseId =  test.courseId,
                    isDeeplink = false,
                    fromScreen = "Scholarship Detail"
                )
                VelviRaLauncher.launch(binding.root.context to params)
            }
        }
    }

    private fun handleTestClick(test: TestSeriesSectionTest) {
        // A goalId missing on the test leaves the goal id empty for the promo launches below.
        goalId = test.goalId ?: ""
        
        // goalId is stored before this check, so an unavailable test still updates it but triggers
        // nothing else.
        if (!test.isAvailable()) return
        
        // Phases are checked in order and the first match wins. Before the start, only
        // unregistered users register. While the test runs, attempted users get the promo and
        // others get the questions with instructions. After the end, attempted users get the promo
        // until the test expires, and expired tests do nothing.
        when {
            !test.isTestStarted() -> {
                if (!test.isRegistered) {
                    AnalyticsRouter.trackEvent(LiveTestEvent(test, "Scholarship Detail"), itemView.context)
                    if (test.isScholarship) {
                        AnalyticsRouter.trackEvent(
                            PitchedProductEvent(buildAnalyticsParams(test), "scholarship_test_registered"), 
                            itemView.context
                        )
                    }
                    registerForTest(test)
                }
            }
            !test.isTestEnded() -> {
                if (test.isAttempted()) {
                    // The parsed end time is both the base of the analysis window and the promo's
                    // endTime.
                    val analyzeFrom = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(
                        TestPromoStartParams(
                            testId = test.id,
                            -1,
                            IsFullAnalysis = isAnalysisAvailable(analyzeFrom, test.analysisAfter),
                            endTime = analyzeFrom,
                            type = test.testType,
                            courseId = test.course.id,
                            testName = test.title,
                            isScholarshipTest = true,
                            scholarshipId = test.scholarshipId,
                            goalId = goalId
                        )
                    )
                } else {
                    // Unattempted running tests open the questions screen with instructions shown.
                    openTestQuestions(test, true)
                }
            }
            !test.isResultOut() -> {
                if (test.isAttempted()) {
                    val analyzeFrom = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(
                        TestPromoStartParams(
                            testId = test.id,
                            -1,
                            IsFullAnalysis = isAnalysisAvailable(analyzeFrom, test.analysisAfter),
                            endTime = analyzeFrom,
                            type = test.testType,
                            courseId = test.course.id,
                            testName = test.title,
                            isScholarshipTest = true,
                            scholarshipId = test.scholarshipId,
                            goalId = goalId
                        )
                    )
                }
            }
            // Like the two branches above, this launch passes the goal id.
            !test.isExpired() -> {
                if (test.isAttempted()) {
                    val analyzeFrom = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(
                        TestPromoStartParams(
                            testId = test.id,
                            -1,
                            IsFullAnalysis = isAnalysisAvailable(analyzeFrom, test.analysisAfter),
                            endTime = analyzeFrom,
                            type = test.testType,
                            courseId = test.course.id,
                            testName = test.title,
                            isScholarshipTest = true,
                            scholarshipId = test.scholarshipId,
                            goalId = goalId
                        )
                    )
                }
            }
        }
    }
    // endregion

    // region Event Tracking
    private fun buildAnalyticsParams(test: TestSeriesSectionTest): ContactForm {
        val params = ContactForm()
        
        // Test fields are carried in ContactForm fields whose names do not match their content,
        // such as the course id in city. Downstream readers must use the same mapping.
        params.apply {
            city = test.courseId ?: ""
            country = test.courseName ?: ""
            // email always carries the fixed screen label, whatever the test.
            email = "Scholarship Details"
            phone = test.getTargetTitlesString() ?: ""
            postalCode = test.getTargetGroupTitlesString() ?: ""
            street = test.getSuperGroupTitlesString() ?: ""
            region = test.startTime ?: ""
            title = test.endTime ?: ""
            lastName = test.title ?: ""
            firstName = test.id ?: ""
            nickname = test.title
            // notes carries fromScreen, which is empty for holders made by create.
            notes = fromScreen
        }
        
        // middleName and streetLine2 are set only when servesFrom has a first entry; otherwise
        // they keep ContactForm's defaults.
        test.servesFrom?.getOrNull(0)?.let { servesFrom ->
            params.middleName = mapServesFromToType(servesFrom)
            params.streetLine2 = getCourseKey(test, servesFrom).orEmpty()
        }
        
        return params
    }

    /**
     * Unknown servesFrom values map to an empty type.
     */
    private fun mapServesFromToType(servesFrom: String): String {
        return when (servesFrom) {
            "goalSubs" -> "super"
            "select" -> "select"
            "skill" -> "skill"
            else -> ""
        }
    }

    private fun getCourseKey(test: TestSeriesSectionTest, servesFrom: String): String? {
        // Super tests are keyed by goal id and all others by course id.
        return if (servesFrom == "goalSubs") test.goalId.toString() else test.courseId
    }

    private fun sendSelectCourseEvent(id: String?, name: String?, cost: Int, oldCost: Int) {
        val planState = PlanState().apply {
            hint = name
            source = id
            medium = "SelectCourse"
            // sessionCount takes adapterPosition, which RecyclerView reports as NO_POSITION (-1)
            // when the holder is not bound to an adapter position.
            sessionCount = adapterPosition
            score = cost
            rank = oldCost
            note = "Scholarship Details"
            campaign = "SelectCourses"
        }
        AnalyticsRouter.trackEvent(ProductClickedEvent(planState), itemView.context)
    }

    private fun sendSelectCourseGlobalEvent(id: String?, name: String?) {
        // The course id is embedded after "~" in both the message type and the message id.
        val chatMessageDetails = ChatMessageDetails().apply {
            chatId = "SelectCourseGlobal"
            messageType = "SelectCourseGlobal~$id"
            senderName = name.orEmpty()
            messageBody = "SelectCourseInternal"
            messageId = "SelectCourseInternal~$id"
        }
        AnalyticsRouter.trackEvent(UserClickEvent(chatMessageDetails), itemView.context)
    }
    // endregion

    // region API Calls
    private fun registerForTest(test: TestSeriesSectionTest) {
        // A new repository is created for each registration, using the item view's resources.
        val repo = ScholarshipTestDetailRepo(itemView.context.resources)
        // Quiz tests register under the "renroVel" section and all others under "liveTest".
        val testSection = if (test.isTypeQuiz) "renroVel" else "liveTest"
        // The label shows the registering text until the call completes. On error the CTA state
        // is bound again so the user can retry.
        binding.bannerItem.registerCtaTv.text = itemView.context.getString(R.string.registering)

        // The fetchPaymentInfo call performs the registration request. It runs on the io scheduler
        // and both callbacks run on the main thread, so they can update views directly.
        repo.fetchPaymentInfo(test.id, testSection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // bindCtaState below overwrites cta with TestSeriesCtaHelper.getLiveCta before
                // reading it, so the isRegistered change is what persists on the model.
                test.cta = LiveStatusConstants.REGISTERED
                test.isRegistered = true

                Toaster().showToast(
                    context = itemView.context,
                    text = itemView.context.getString(R.string.we_will_notify_you_on_sms),
                    null
                )

                bindCtaState(test)
                // The survey opens only after a successful registration and only while AppPrefs
                // reports it as not completed.
                if (!AppPrefs.isUserSurveyCompleted()) {
                    openScholarShipSurvey(test)
                }
            }, {
                // Registration errors restore the CTA state
                bindCtaState(test)
            })
    }
    // endregion

    fun bind(test: TestSeriesSectionTest) {
        // The scholarship current time is copied into curTime before any of the time-dependent
        // status checks below run.
        test.curTime = test.scholarshipCurTime
        // Flags must be processed first: bindTestDetails reads isZalteTia, and
        // handleTestClick's analysis check reads analysisGenerated.
        processTestFlags(test)

        bindTestDetails(test)

        bindCtaState(test)

        bindClickListeners(test)
    }

    /**
     * Exposes the binding so callers can reach the views directly.
     */
    fun getBinding(): BannerRegisterBinding {
        return binding
    }

    /**
     * Reflects the test from the most recent bind; before the first bind it is false.
     */
    fun isSuper(): Boolean {
        return isZalteTia
    }
}
