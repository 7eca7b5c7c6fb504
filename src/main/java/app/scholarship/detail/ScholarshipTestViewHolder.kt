/*
 * Binds one scholarship test card and handles taps on it. bind records the test as boundTest,
 * copies scholarshipCurTime into curTime, then fills the title, details, timer, image, CTA label
 * and registered count before wiring the click listeners. A tap on the CTA runs handleTestClick,
 * which uses the test's state to choose between registering through an Rx request handled on the
 * main thread, opening the questions screen, or opening the test promo. A tap on the card opens
 * the detail screen. Request results repaint the card only while boundTest is still the same
 * object, because the holder may have been reused.
 */
package app.scholarship.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.LiveTestEvent
import app.analytics.events.PitchedProductEvent
import app.analytics.ContactForm
import app.analytics.SkillExploreActivityAttributes
import de.greenrobot.event.EventBus
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.scholarship_module.scholarshipTest.ScholarshipTestDetailActivity
import com.dornerio.tbapp.scholarship_module.scholarshipTest.survey.ScholarshipSurveyActivity
import scholarship.databinding.ScholarshipTestItemBinding
import scholarship.detail.VelviRaLauncher
import toast.ToastHelper
import scholarship.detail.ScholarshipTestDetailRepo
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * fromScreen defaults to an empty string and create does not pass it, so holders built through
 * create put an empty string into the analytics notes field.
 */
class ScholarshipTestViewHolder(private val context: Context,
                                private val binding: ScholarshipTestItemBinding,
                                private val fromScreen: String = "") :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Filled from the test's goalId on each CTA click and passed as goalId when opening the
     * test promo after an attempt.
     */
    private var goalId: String = ""
    /**
     * Must be true for isWithinWindow to report true; it starts false.
     */
    private var enabled: Boolean = false
    /**
     * Holds the test from the latest bind. Request callbacks compare against it by identity, so a
     * reused holder is not repainted with another test's CTA.
     */
    private var boundTest: TestSeriesSectionTest? = null

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ScholarshipTestViewHolder {
            val binding = DataBindingUtil.inflate<ScholarshipTestItemBinding>(
                    inflater, com.dornerio.tbapp.scholarship_module.R.layout.scholarship_test_item, viewGroup, false)

            return ScholarshipTestViewHolder(context, binding)
        }
    }

    /**
     * Called when the row holds a single test, so that the one card spans the screen width instead
     * of using its layout width.
     */
    private fun adjustItemWidth() {
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = UiUtils.getScreenWidth(itemView.context)
        binding.root.layoutParams = layoutParams
    }

    private fun logTestView(test: TestSeriesSectionTest) {
        TestSeriesCtaHelper.applyTestType(test, "TEST")
    }

    /**
     * Builds the details line as question count, minutes and marks joined by " | ", then the first
     * language. Example: 50, 60, 100 and [English] gives "50 qs | 60 mins | 100 marks | English",
     * with the three labels taken from string resources.
     */
    private fun bindTestInfo(test: TestSeriesSectionTest) {
        binding.testText.text = test.title
        val questions = "${test.questionCount} ${itemView.context.getString(R.string.qs)} | "
        val duration = "${test.duration} ${itemView.context.getString(R.string.mins)} | "
        val marks = "${test.totalMark} ${itemView.context.getString(R.string.marks)} | "
        val languages = test.languages
        if (languages != null && languages.isNotEmpty()) {
            val text = languages[0]
            // The remaining languages are read but only the first one is shown
            languages.indices.forEach { i ->
                if (i != 0) {
                    languages[i]
                }
            }
            binding.testDetailsText.text = "$questions$duration$marks$text"
        } else {
            // Without languages the trailing " | " after the marks is dropped
            binding.testDetailsText.text = "$questions$duration${marks.dropLast(3)}"
        }
    }

    /**
     * Before the start, the label counts from curTime to startTime; once the test has started, it
     * counts from curTime to endTime. The {time} placeholder in the resource string is replaced by
     * the result of formatHoursMinutes. bind sets curTime before this runs.
     */
    private fun bindTimer(test: TestSeriesSectionTest) {
        val startTimeDate = AppUtils.parseServerTime(test.startTime)
        val endTimeDate = AppUtils.parseServerTime(test.endTime)
        val curTimeDate = AppUtils.parseServerTime(test.curTime)
        if (test.isTestStarted()) {
            binding.timeText.text = itemView.context.getString(R.string.test_ends_in).replace(
                    "{time}",
                    AppUtils.formatHoursMinutes(curTimeDate, endTimeDate))
        } else {
            binding.timeText.text = itemView.context.getString(R.string.test_starts_in).replace(
                    "{time}",
                    AppUtils.formatHoursMinutes(curTimeDate, startTimeDate))
        }
    }

    /**
     * Loads the remote image with the live-test drawable as fallback. When there is no image, the
     * drawable is set directly, so a reused holder never keeps the previous test's picture.
     */
    private fun bindImage(test: TestSeriesSectionTest) {
        test.image?.let {
            UiUtils.loadImageWithScheme(context, binding.testIcon, it, R.drawable.ic_new_live_tests)
        }
        if (test.image == null) binding.testIcon.setImageResource(R.drawable.ic_new_live_tests)
    }

    private fun bindCta(test: TestSeriesSectionTest) {
        // The computed CTA is stored on the test; -1 means no CTA, and the label and icon are
        // cleared.
        test.cta = TestSeriesCtaHelper.getLiveCta(test)
        if (test.cta != -1) {
            binding.registerText.text = itemView.context.getString(test.cta)
            // The registered CTA gets a tick icon; every other CTA gets the arrow.
            if (test.cta == R.string.registered) {
                binding.registerIcon.setImageResource(R.drawable.ic_tick_blue)
            } else {
                binding.registerIcon.setImageResource(R.drawable.ic_arrow_blue_rounded)
            }
        } else {
            binding.registerText.text = ""
            binding.registerIcon.setImageDrawable(null)
        }
    }

    private fun bindRegisteredCount(test: TestSeriesSectionTest) {
        test.registeredCount.let { srn ->
            if(srn >= 1000) {
                binding.userCard.visibility = View.VISIBLE
                // Divides by 1000.0 and formats to one decimal in the default locale, so 1500
                // gives "1.5" before the user-count suffix.
                val registeredCount = "%.1f".format((srn / 1000.0).toFloat())
                binding.userText.text = "$registeredCount${context.getString(R.string.scholarship_user_count)}"
            } else {
                // The card is hidden here and made visible again for a later large count.
                binding.userCard.visibility = View.GONE
            }
        }
    }

    /**
     * Listeners are set again on each bind and capture this test. The label and the icon both run
     * handleTestClick, but only the card and the label post an EventBus event. The skill variant
     * of the event is posted when isSkillCourse is set.
     */
    private fun bindClickListeners(test: TestSeriesSectionTest) {
        binding.testItemCard.setOnDebouncedClickListener {
            openDetailActivity(test)
            if (test.isSkillCourse) {
                EventBus.getDefault().post(SkillExploreActivityAttributes("ScholarshipTestOpened", test.title))
            } else {
                EventBus.getDefault().post(SelectExploreEvent("ScholarshipTest", test.title))
            }
        }

        binding.registerText.setOnDebouncedClickListener {
            handleTestClick(test)
            // The event carries the label text read after handleTestClick. So when a registration
            // has just started, the text is the registering message rather than the earlier CTA.
            if (test.isSkillCourse) {
                EventBus.getDefault().post(SkillExploreActivityAttributes("ScholarshipTestOpened", binding.registerText.text.toString()))
            } else {
                EventBus.getDefault().post(SelectExploreEvent("ScholarshipTest", binding.registerText.text.toString()))
            }
        }

        binding.registerIcon.setOnDebouncedClickListener {
            handleTestClick(test)
        }
    }

    /**
     * Adds the window in minutes to the end time and compares the result with the current time.
     * Example: an end of 10:00 with a window of 30 checks 10:30. The result is true only when
     * compareDates does not return 1 and enabled is set.
     */
    private fun isWithinWindow(testEndTime: Date, window: Long): Boolean {
        return AppUtils.compareDates(DateUtils2.addDuration(testEndTime,
                window,
                TimeUnit.MINUTES),
                Date()) != 1 && enabled
    }

    /**
     * Hands the item's context and the params to VelviRaLauncher as one Pair; openTestPromo does
     * the same with promo params.
     */
    private fun launchTestQuestions(params: TestQuestionsActivityParams) {
        VelviRaLauncher.launch(Pair(itemView.context, params))
    }

    /**
     * The card shows the registering text at once, and the label is only replaced when a result
     * arrives.
     */
    private fun registerForTest(test: TestSeriesSectionTest) {
        val resources = itemView.context.resources
        val detailRepo = ScholarshipTestDetailRepo(resources)

        val resourceType = if (test.isTypeQuiz) "renroVel" else "liveTest"
        // Shown until the request completes; a failure restores the CTA label.
        binding.registerText.text = context.getString(R.string.registering)
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // views can be changed. The error path restores the CTA label only while this holder still
        // shows the same test, then passes the error on.
        detailRepo.fetchPaymentInfo(test.id, resourceType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onRegisterSuccess(test, this, it)
            }, {
                if (boundTest === test) {
                    bindCta(test)
                }
                onRegisterError(it)
            })
    }

    /**
     * Sets the test's CTA to registered and marks it registered, shows the SMS notice toast, and
     * repaints the card only if this holder still shows the same test. The survey opens only while
     * the user survey is not yet completed.
     */
    private fun onRegisterSuccess(test: TestSeriesSectionTest, scholarshipTestViewHolder: ScholarshipTestViewHolder, it: Any?) {
        test.cta = LiveStatusConstants.REGISTERED
        test.isRegistered = true
        val notifier = ToastHelper()
        notifier.showToast(scholarshipTestViewHolder.itemView.context,
                scholarshipTestViewHolder.itemView.context.getString(R.string.we_will_notify_you_on_sms), null)
        if (scholarshipTestViewHolder.boundTest === test) {
            scholarshipTestViewHolder.bindCta(test)
        }
        if(!AppPrefs.isUserSurveyCompleted()) {
            scholarshipTestViewHolder.openSurvey(test)
        }
    }

    /**
     * Starts the survey screen from the item's context, with the test id, title and scholarship id
     * as extras.
     */
    private fun openSurvey(test: TestSeriesSectionTest) {
        Intent(itemView.context, ScholarshipSurveyActivity::class.java).apply {
            putExtra("test_id", test.id)
            putExtra("test_name", test.title)
            putExtra("scholarship_id", test.scholarshipId)
            itemView.context.startActivity(this)
        }
    }

    private fun onRegisterError(it: Throwable) {

    }

    /**
     * Fills the params with the test id, the instructions flag, the test converted by
     * TestSeriesCtaHelper, its section (empty when null) and the test itself, then launches them.
     */
    private fun openTestQuestions(test: TestSeriesSectionTest, showInstructions: Boolean) {
        val params = TestQuestionsActivityParams()
        params.testId = test.id
        params.showInstructions = showInstructions
        params.test = TestSeriesCtaHelper.fromTestSeriesTest(test)
        params.category = test.testSection ?: ""
        params.testSeriesSectionTest = test
        launchTestQuestions(params)
    }

    private fun openTestPromo(params: TestPromoStartParams) {
        VelviRaLauncher.launch(Pair(itemView.context, params))
    }

    /**
     * "goalSubs" uses the goal id; every other value, including "skill" and "select", uses the
     * course id.
     */
    private fun getIdForSource(test: TestSeriesSectionTest, servesFrom: String): String? {
        return when (servesFrom) {
            "goalSubs" -> test.goalId
            else -> test.courseId
        }
    }

    /**
     * Any value other than the three known sources maps to an empty string.
     */
    private fun mapSourceType(servesFrom: String): String {
        return when (servesFrom) {
            "goalSubs" -> "super"
            "skill" -> "skill"
            "select" -> "select"
            else -> ""
        }
    }

    /**
     * Test values go into ContactForm fields whose names do not match their contents. For example,
     * city holds the course id, phone holds the target titles, region and title hold the start and
     * end times, and firstName holds the test id. email always carries the fixed "Scholarship
     * Details" label, and notes carries fromScreen.
     */
    private fun buildScholarshipDetails(test: TestSeriesSectionTest): ContactForm {
        val contactForm = ContactForm()
        val courseId = test.courseId.orEmpty()
        val courseName = test.courseName.orEmpty()
        val targetTitle = test.getTargetTitlesString()
        val targetGroup = test.getTargetGroupTitlesString()
        val superGroup = test.getSuperGroupTitlesString()
        val startTime = test.startTime.orEmpty()
        val endTime = test.endTime.orEmpty()
        val title = test.title.orEmpty()
        val id = test.id.orEmpty()
        contactForm.city = courseId
        contactForm.country = courseName
        contactForm.email = "Scholarship Details"
        contactForm.phone = targetTitle
        contactForm.postalCode = targetGroup
        contactForm.street = superGroup
        contactForm.region = startTime
        contactForm.title = endTime
        contactForm.lastName = title
        contactForm.firstName = id
        contactForm.nickname = test.title
        contactForm.notes = fromScreen

        // Only the first servesFrom entry is used; with none, middleName and streetLine2 stay
        // unset. Example: "goalSubs" gives middleName "super" and streetLine2 the goal id.
        val servesFrom = test.servesFrom?.getOrNull(0)
        if (servesFrom != null) {
            contactForm.middleName = mapSourceType(servesFrom)
            contactForm.streetLine2 = getIdForSource(test, servesFrom) ?: ""
        }

        return contactForm
    }

    /**
     * Chooses an action by the test's stage. Before the start, an unregistered test sends a Select
     * event, plus a registration event for scholarships, and is then registered; a registered test
     * does nothing. Between start and end, an attempted test opens the promo and an unattempted
     * one opens the questions with instructions. After the end, until the result is out, and after
     * that until expiry, only an attempted test opens the promo. Unavailable or expired tests do
     * nothing.
     */
    private fun handleTestClick(test: TestSeriesSectionTest) {
        // A null goalId leaves the goal id empty.
        this.goalId = test.goalId ?: ""
        if (test.isAvailable()) {
            if (!test.isTestStarted()) {
                if (!test.isRegistered) {
                    AnalyticsRouter.trackEvent(LiveTestEvent(test, "Select"), context)
                    if(test.isScholarship) {
                        val scholarshipVisitedProps = buildScholarshipDetails(test)
                        AnalyticsRouter.trackEvent(PitchedProductEvent(scholarshipVisitedProps,
                            "scholarship_test_registered"), context)
                    }
                    registerForTest(test)

                }
            } else if (!test.isTestEnded()) {
                // Each promo launch uses the goalId set at the top of this method, and uses
                // analysisAfter as the minute window for isWithinWindow.
                if (test.isAttempted()) {
                    val testEndTimeDate = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(TestPromoStartParams(
                        test.id,
                        -1,
                        isWithinWindow(testEndTimeDate, test.analysisAfter),
                        testEndTimeDate,
                        test.testType,
                        test.course.id,
                        test.title,
                        isScholarshipTest = true,
                        scholarshipId = test.scholarshipId,
                        goalId = goalId)
                    )
                } else {
                    openTestQuestions(test, true)
                }
            } else if (!test.isResultOut()) {
                if (test.isAttempted()) {
                    val testEndTimeDate = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(TestPromoStartParams(
                        test.id,
                        -1,
                        isWithinWindow(testEndTimeDate, test.analysisAfter),
                        testEndTimeDate,
                        test.testType,
                        test.course.id,
                        test.title,
                        isScholarshipTest = true,
                        scholarshipId = test.scholarshipId,
                        goalId = goalId)
                    )
                }
            } else if (!test.isExpired()) {
                if (test.isAttempted()) {
                    val testEndTimeDate = AppUtils.parseServerTime(test.endTime)
                    openTestPromo(TestPromoStartParams(
                        test.id,
                        -1,
                        isWithinWindow(testEndTimeDate, test.analysisAfter),
                        testEndTimeDate,
                        test.testType,
                        test.course.id,
                        test.title,
                        isScholarshipTest = true,
                        scholarshipId = test.scholarshipId,
                        goalId = goalId)
                    )
                }
            }
        }
    }

    /**
     * boundTest is replaced first, so late callbacks from this holder's earlier requests see the
     * new test and skip repainting. curTime must be copied before bindTimer reads it.
     */
    fun bind(test: TestSeriesSectionTest) {
        boundTest = test
        test.curTime = test.scholarshipCurTime

        // totalTests is filled in by the list holder from the size of the row's list.
        if (test.totalTests == 1) {
            adjustItemWidth()
        }

        // Calls applyTestType with the "TEST" label on each bind, before the CTA is computed
        // from the test's state.
        logTestView(test)
        bindTestInfo(test)
        bindTimer(test)
        bindImage(test)
        bindCta(test)
        bindRegisteredCount(test)
        bindClickListeners(test)
    }

    /**
     * The fromScreen extra carries the analytics session id, not this holder's fromScreen value.
     * The goal id and goal title are passed as stored and may be null.
     */
    private fun openDetailActivity(test: TestSeriesSectionTest) {
        Intent(itemView.context, ScholarshipTestDetailActivity::class.java).apply {
            putExtra("test_id", test.id)
            putExtra("test_name", test.title)
            putExtra("scholarship_id", test.scholarshipId)
            putExtra("fromScreen", AnalyticsRouter.getSessionId())
            putExtra("goal_id", test.goalId)
            putExtra("goal_title", test.goalTitle)
            itemView.context.startActivity(this)
        }
    }
}
